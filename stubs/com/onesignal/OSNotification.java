// Stand-in for the OneSignal SDK (a push service with its own server, which cannot be had here):
// only the calls the project makes. It keeps this device's state in memory and answers from it.
package com.onesignal;

import org.json.JSONException;
import org.json.JSONObject;

/** A notification delivered to this device, read from the message it was sent as. */
public class OSNotification {
    private final String notificationId;
    private final JSONObject message;

    OSNotification(String notificationId, JSONObject message) {
        this.notificationId = notificationId;
        this.message = message;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getTitle() {
        return english("headings");
    }

    public String getBody() {
        return english("contents");
    }

    public String getLaunchURL() {
        return message.optString("url");
    }

    public String getSound() {
        return message.optString("android_sound");
    }

    public JSONObject getAdditionalData() {
        return message.optJSONObject("data");
    }

    JSONObject getMessage() {
        return message;
    }

    public JSONObject toJSONObject() {
        try {
            return new JSONObject(message.toString()).put("notificationId", notificationId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private String english(String field) {
        JSONObject texts = message.optJSONObject(field);
        return texts == null ? "" : texts.optString("en");
    }
}
