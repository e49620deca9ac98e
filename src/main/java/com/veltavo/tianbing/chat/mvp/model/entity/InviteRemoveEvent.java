package com.veltavo.tianbing.chat.mvp.model.entity;

/** Posted on the event bus when a group's members changed. */
public class InviteRemoveEvent {
}
