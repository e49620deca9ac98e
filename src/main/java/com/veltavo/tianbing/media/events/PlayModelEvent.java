/*
 * Has no fields, so a receiver can act only on the event's type.
 */
package com.veltavo.tianbing.media.events;

public class PlayModelEvent {
}
