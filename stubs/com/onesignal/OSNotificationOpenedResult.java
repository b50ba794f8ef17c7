// Stand-in for the OneSignal SDK (a push service with its own server, which cannot be had here):
// only the calls the project makes. It keeps this device's state in memory and answers from it.
package com.onesignal;

import org.json.JSONException;
import org.json.JSONObject;

/** A notification that the user opened, and how. */
public class OSNotificationOpenedResult {
    private final OSNotification notification;
    private final OSNotificationAction action;

    OSNotificationOpenedResult(OSNotification notification, OSNotificationAction action) {
        this.notification = notification;
        this.action = action;
    }

    public OSNotification getNotification() {
        return notification;
    }

    public OSNotificationAction getAction() {
        return action;
    }

    public JSONObject toJSONObject() {
        try {
            return new JSONObject().put("notification", notification.toJSONObject())
                    .put("action", new JSONObject().put("type", action.getType()).putOpt("actionId", action.getActionId()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
