/*
 * Stand-in for the Easemob chat SDK's EMNotifierEvent (com.easemob), which no registry serves: an
 * event type with its data (one EMMessage for a new message, a List of them for offline ones).
 */
package com.easemob;

public class EMNotifierEvent {
    private final Event event;
    private final Object data;

    public EMNotifierEvent(Event event, Object data) {
        this.event = event;
        this.data = data;
    }

    public Event getEvent() {
        return event;
    }

    public Object getData() {
        return data;
    }

    public enum Event {
        EventNewMessage,
        EventOfflineMessage
    }
}
