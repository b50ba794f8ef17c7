// Stand-in for the OneSignal SDK (a push service with its own server, which cannot be had here):
// only the calls the project makes. It keeps this device's state in memory and answers from it.
package com.onesignal;

/** A notification about to show while the app is in the foreground; complete() says whether it shows. */
public class OSNotificationReceivedEvent {
    private final OSNotification notification;

    OSNotificationReceivedEvent(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }

    /** Shows the given notification, or nothing when it is null. */
    public void complete(OSNotification toShow) {
        if (toShow != null) {
            OneSignal.display(toShow);
        }
    }
}
