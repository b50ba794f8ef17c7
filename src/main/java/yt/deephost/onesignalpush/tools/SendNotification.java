/*
 * Builds a OneSignal create-notification message as a JSON object and posts it through the SDK.
 * Each public send method calls send, and they differ only in the target key and value: a segment
 * list, player ids, or a filter array. Success and failure both pass the response JSON text to
 * sendNotificationResponse, so the event handler can tell them apart only by the content.
 */
package yt.deephost.onesignalpush.tools;

import com.onesignal.OneSignal;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import yt.deephost.onesignalpush.OnesignalPush;

/** Builds the Send blocks' messages, sends them through OneSignal and raises sendNotificationResponse. */
public class SendNotification {
    private final OnesignalPush push;

    public SendNotification(OnesignalPush push) {
        this.push = push;
    }

    public void sendToAllUsers(String title, String description, String actionUrl, String backgroundUrl, String actionButtonTitle, String secondActionButtonUrl, String rewardCode, String sound) {
        send("included_segments", List.of("All"), title, description, actionUrl, backgroundUrl, actionButtonTitle, secondActionButtonUrl, rewardCode, sound);
    }

    public void sendToSubscribers(String title, String description, String actionUrl, String backgroundUrl, String actionButtonTitle, String secondActionButtonUrl, String rewardCode, String sound) {
        send("included_segments", List.of("Subscribed Users"), title, description, actionUrl, backgroundUrl, actionButtonTitle, secondActionButtonUrl, rewardCode, sound);
    }

    public void sendToPlayer(String title, String description, String playerId, String actionUrl, String backgroundUrl, String actionButtonTitle, String secondActionButtonUrl, String rewardCode, String sound) {
        // List.of rejects null, so a null playerId throws NullPointerException before anything is
        // sent.
        send("include_player_ids", List.of(playerId), title, description, actionUrl, backgroundUrl, actionButtonTitle, secondActionButtonUrl, rewardCode, sound);
    }

    public void sendToPlayers(String title, String description, List<String> playerIds, String actionUrl, String backgroundUrl, String actionButtonTitle, String secondActionButtonUrl, String rewardCode, String sound) {
        // The player id list is placed in the message as it is given; JSONObject turns it into a
        // JSON array.
        send("include_player_ids", playerIds, title, description, actionUrl, backgroundUrl, actionButtonTitle, secondActionButtonUrl, rewardCode, sound);
    }

    public void sendToFilters(String title, String description, JSONArray filters, String actionUrl, String backgroundUrl, String actionButtonTitle, String secondActionButtonUrl, String rewardCode, String sound) {
        send("filters", filters, title, description, actionUrl, backgroundUrl, actionButtonTitle, secondActionButtonUrl, rewardCode, sound);
    }

    /** One tag filter; SendToFilters reads its text back. */
    public JSONObject getTagFilter(String key, String relation, String value) {
        // Map.of rejects nulls, so any null part throws. For example, ("level", "<", "3") gives an
        // object with field "tag", key "level", relation "<" and value "3".
        return new JSONObject(Map.of("field", "tag", "key", key, "relation", relation, "value", value));
    }

    /** The two parts of a schedule, such as a date and a time, as one text. */
    public String scheduleTime(String title, String lastTime) {
        // Joins the two parts with one space, e.g. "a" and "b" give "a b"; a null part becomes
        // "null".
        return title + " " + lastTime;
    }

    private void send(String targetKey, Object target, String title, String description, String actionUrl, String backgroundUrl, String actionButtonTitle, String secondActionButtonUrl, String rewardCode, String sound) {
        Map<String, Object> message = new HashMap<>();
        // Reads the app id from Config on every send; it is empty until setOnesignalAppId has been
        // called.
        message.put("app_id", push.config.getOnesignalAppId());
        message.put(targetKey, target);
        // The heading and content are sent in the "en" language only; Map.of throws on a null
        // title or description.
        message.put("headings", Map.of("en", title));
        message.put("contents", Map.of("en", description));
        message.put("url", actionUrl);
        message.put("big_picture", backgroundUrl);
        // A button is added only when its title is not empty, and it opens secondActionButtonUrl
        // rather than actionUrl.
        if (!actionButtonTitle.isEmpty()) {
            message.put("buttons", List.of(Map.of("id", "action_button", "text", actionButtonTitle, "url", secondActionButtonUrl)));
        }
        // The reward code travels in the data object, which the receiving device gets back as the
        // notification's additional data.
        message.put("data", Map.of("reward_code", rewardCode));
        message.put("android_sound", sound);
        // The JSONObject(Map) constructor turns the nested Maps and Lists into JSON objects and
        // arrays.
        OneSignal.postNotification(new JSONObject(message), new OneSignal.PostNotificationResponseHandler() {
            @Override
            public void onSuccess(JSONObject response) {
                push.sendNotificationResponse(response.toString());
            }

            @Override
            public void onFailure(JSONObject response) {
                push.sendNotificationResponse(response.toString());
            }
        });
    }
}
