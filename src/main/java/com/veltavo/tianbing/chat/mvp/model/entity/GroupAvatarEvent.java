package com.veltavo.tianbing.chat.mvp.model.entity;

/** Posted on the event bus when a group's avatar changed. */
public class GroupAvatarEvent {
}
