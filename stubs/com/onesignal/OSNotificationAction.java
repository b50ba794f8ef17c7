// Stand-in for the OneSignal SDK (a push service with its own server, which cannot be had here):
// only the calls the project makes. It keeps this device's state in memory and answers from it.
package com.onesignal;

/** What the user tapped on a notification: its body, or one of its buttons. */
public class OSNotificationAction {
    public enum ActionType { Opened, ActionTaken }

    private final String actionId;

    OSNotificationAction(String actionId) {
        this.actionId = actionId;
    }

    public ActionType getType() {
        return actionId == null ? ActionType.Opened : ActionType.ActionTaken;
    }

    public String getActionId() {
        return actionId;
    }
}
