// Stand-in for the OneSignal SDK (a push service with its own server, which cannot be had here):
// only the calls the project makes. It keeps this device's state in memory and answers from it.
package com.onesignal;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device side and the server side in one: setAppId registers this device (a player id and a
 * push token, heard by the subscription observers), and postNotification works out whether this
 * device, the only one known here, is among a message's recipients and delivers it.
 */
public final class OneSignal {
    public enum LOG_LEVEL { NONE, VERBOSE }

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    public interface OSNotificationWillShowInForegroundHandler {
        void notificationWillShowInForeground(OSNotificationReceivedEvent event);
    }

    public interface OSGetTagsHandler {
        /** tags is null when the device is not registered. */
        void tagsAvailable(JSONObject tags);
    }

    public interface PostNotificationResponseHandler {
        void onSuccess(JSONObject response);

        void onFailure(JSONObject response);
    }

    private static final String OPENED = "com.onesignal.stub.OPENED";
    private static final String CHANNEL = "onesignal_default";
    // keeps these notifications apart from the app's own
    private static final String TAG = "onesignal";

    private static LOG_LEVEL logLevel = LOG_LEVEL.NONE;
    private static Context appContext;
    private static String appId;
    private static String playerId;
    private static String pushToken;
    private static String externalUserId;
    private static final Map<String, String> tags = new HashMap<>();
    private static final List<OSSubscriptionObserver> observers = new ArrayList<>();
    private static OSNotificationOpenedHandler openedHandler;
    private static OSNotificationWillShowInForegroundHandler foregroundHandler;
    // Android notification id -> what it shows
    private static final Map<Integer, OSNotification> shown = new HashMap<>();
    private static int nextAndroidId = 1;

    private OneSignal() {
    }

    /**
     * visualLevel is ignored here. In the real SDK it sets the level at which log messages are
     * also shown in the app as alert dialogs. Here only VERBOSE writes anything, to Logcat, while
     * the real SDK also logs at the levels in between.
     */
    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {
        logLevel = logCatLevel;
    }

    private static void log(String message) {
        if (logLevel == LOG_LEVEL.VERBOSE) {
            Log.v("OneSignal", message);
        }
    }

    /** A new application is a new run of the app on this device, which starts from a fresh state. */
    public static void initWithContext(Context context) {
        Context app = context.getApplicationContext();
        if (app == appContext) {
            return;
        }
        appContext = app;
        appId = playerId = pushToken = externalUserId = null;
        tags.clear();
        observers.clear();
        shown.clear();
        // A tap on a shown notification or one of its buttons comes back here.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                OSNotification notification = shown.get(intent.getIntExtra("androidId", 0));
                if (notification != null && openedHandler != null) {
                    openedHandler.notificationOpened(new OSNotificationOpenedResult(notification,
                            new OSNotificationAction(intent.getStringExtra("actionId"))));
                }
            }
        }, new IntentFilter(OPENED), Context.RECEIVER_NOT_EXPORTED);
    }

    /** Registers this device with the app, as the server answers: later, on the main thread. */
    public static void setAppId(String newAppId) {
        appId = newAppId;
        if (appContext == null || newAppId == null || newAppId.isEmpty()) {
            return;
        }
        // The player id and push token are random UUIDs made in this process. In the real SDK,
        // OneSignal's server issues the player id and the push service supplies the token.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (playerId != null) {
                return;
            }
            playerId = UUID.randomUUID().toString();
            pushToken = UUID.randomUUID().toString().replace("-", "");
            log("registered as " + playerId);
            OSSubscriptionStateChanges changes = new OSSubscriptionStateChanges(new OSSubscriptionState(playerId, pushToken));
            for (OSSubscriptionObserver observer : new ArrayList<>(observers)) {
                observer.onOSSubscriptionChanged(changes);
            }
        });
    }

    public static void addSubscriptionObserver(OSSubscriptionObserver observer) {
        observers.add(observer);
    }

    public static void removeSubscriptionObserver(OSSubscriptionObserver observer) {
        observers.remove(observer);
    }

    /**
     * Tags are kept only in memory for this process. The real SDK sends them to OneSignal's
     * server.
     */
    public static void sendTag(String key, String value) {
        tags.put(key, value);
    }

    public static void deleteTag(String key) {
        tags.remove(key);
    }

    /**
     * The handler runs at once on the calling thread, with the in-memory tags. The real SDK
     * fetches the tags from OneSignal's server and calls back later.
     */
    public static void getTags(OSGetTagsHandler handler) {
        handler.tagsAvailable(playerId == null ? null : new JSONObject(tags));
    }

    public static void setExternalUserId(String id) {
        externalUserId = id;
    }

    public static void removeExternalUserId() {
        externalUserId = null;
    }

    /** The external user id this device is known by, or null. */
    public static String getExternalUserId() {
        return externalUserId;
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        openedHandler = handler;
    }

    public static void setNotificationWillShowInForegroundHandler(OSNotificationWillShowInForegroundHandler handler) {
        foregroundHandler = handler;
    }

    public static void clearOneSignalNotifications() {
        NotificationManager manager = appContext.getSystemService(NotificationManager.class);
        for (int androidId : shown.keySet()) {
            manager.cancel(TAG, androidId);
        }
        shown.clear();
    }

    /**
     * Answers with the new notification's id and its number of recipients, or with the errors, and
     * delivers it when it targets this device.
     */
    public static void postNotification(JSONObject message, PostNotificationResponseHandler handler) {
        // No request is made. The real SDK posts the message to OneSignal's REST API and hands the
        // server's answer to the handler asynchronously. Here the result is worked out against
        // this one device, and the handler runs before this method returns.
        List<String> errors = new ArrayList<>();
        if (appId == null || !appId.equals(message.optString("app_id"))) {
            errors.add("app_id not found");
        }
        OSNotification notification = new OSNotification(UUID.randomUUID().toString(), message);
        if (notification.getBody().isEmpty()) {
            errors.add("Notifications must have English language content");
        }
        boolean targeted = targetsThisDevice(message, errors);
        try {
            if (!errors.isEmpty()) {
                handler.onFailure(new JSONObject().put("errors", new JSONArray(errors)));
                return;
            }
            handler.onSuccess(new JSONObject().put("id", notification.getNotificationId()).put("recipients", targeted ? 1 : 0));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        log("sent " + notification.getNotificationId() + (targeted ? " to this device" : " to no one"));
        if (targeted) {
            if (foregroundHandler != null) {
                foregroundHandler.notificationWillShowInForeground(new OSNotificationReceivedEvent(notification));
            } else {
                display(notification);
            }
        }
    }

    private static boolean targetsThisDevice(JSONObject message, List<String> errors) {
        JSONArray players = message.optJSONArray("include_player_ids");
        JSONArray segments = message.optJSONArray("included_segments");
        JSONArray filters = message.optJSONArray("filters");
        boolean subscribed = playerId != null;
        if (players != null) {
            return subscribed && contains(players, playerId);
        }
        if (segments != null) {
            // This device is in the segments of every subscribed device.
            return subscribed && (contains(segments, "All") || contains(segments, "Subscribed Users"));
        }
        if (filters == null) {
            errors.add("You must include which players, segments, or tags you wish to send this notification to.");
            return false;
        }
        // Filters are ANDed; an {"operator": "OR"} entry starts another group.
        boolean anyGroup = false;
        boolean group = true;
        for (int i = 0; i < filters.length(); i++) {
            JSONObject filter = filters.optJSONObject(i);
            if (filter != null && "OR".equals(filter.optString("operator"))) {
                anyGroup |= group;
                group = true;
            } else {
                group &= tagMatches(filter, errors);
            }
        }
        return subscribed && (anyGroup || group);
    }

    private static boolean contains(JSONArray array, String value) {
        for (int i = 0; i < array.length(); i++) {
            if (value.equals(array.optString(i))) {
                return true;
            }
        }
        return false;
    }

    private static boolean tagMatches(JSONObject filter, List<String> errors) {
        if (filter == null || !"tag".equals(filter.optString("field"))) {
            errors.add("Invalid filter: " + filter);
            return false;
        }
        String have = tags.get(filter.optString("key"));
        String value = filter.optString("value");
        switch (filter.optString("relation")) {
            case "=":
                return value.equals(have);
            case "!=":
                return !value.equals(have);
            case "exists":
                return have != null;
            case "not_exists":
                return have == null;
            case ">":
            case "<":
                try {
                    int order = have == null ? 0 : Double.compare(Double.parseDouble(have), Double.parseDouble(value));
                    return filter.optString("relation").equals(">") ? order > 0 : order < 0;
                } catch (NumberFormatException e) {
                    return false;
                }
            default:
                errors.add("Invalid relation: " + filter.optString("relation"));
                return false;
        }
    }

    /** Shows a notification through Android's notification manager, its buttons as actions. */
    static void display(OSNotification notification) {
        NotificationManager manager = appContext.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        int androidId = nextAndroidId++;
        Notification.Builder builder = new Notification.Builder(appContext, CHANNEL)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getBody())
                .setAutoCancel(true)
                .setContentIntent(opened(androidId, null));
        JSONArray buttons = notification.getMessage().optJSONArray("buttons");
        for (int i = 0; buttons != null && i < buttons.length(); i++) {
            JSONObject button = buttons.optJSONObject(i);
            builder.addAction(new Notification.Action.Builder(null, button.optString("text"),
                    opened(androidId, button.optString("id"))).build());
        }
        shown.put(androidId, notification);
        manager.notify(TAG, androidId, builder.build());
    }

    private static PendingIntent opened(int androidId, String actionId) {
        // The identifier keeps the body's and each button's intents apart.
        Intent intent = new Intent(OPENED).setPackage(appContext.getPackageName()).setIdentifier(androidId + "/" + actionId)
                .putExtra("androidId", androidId).putExtra("actionId", actionId);
        return PendingIntent.getBroadcast(appContext, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
