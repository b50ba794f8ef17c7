/*
 * Wraps the OneSignal push SDK as an App Inventor non-visible component. Its block-facing methods
 * forward to OneSignal, to a Config store, or to a SendNotification sender built around this
 * component. Initialization happens in two stages: InitializeSDK stores the app id in config and
 * schedules DelayedInitTask one second later, while initOneSignal reads that stored id, so the id
 * has to be stored first. startTimer restarts a RetryCountdownTimer from retryDelayMs, and the
 * retry state lives in public fields. SDK callbacks and helper classes report back through the
 * event methods at the end, which raise App Inventor events through EventDispatcher.
 */
package yt.deephost.onesignalpush;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.ReplForm;
import com.google.appinventor.components.runtime.util.YailList;
import com.onesignal.OSNotification;
import com.onesignal.OSSubscriptionObserver;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import yt.deephost.onesignalpush.data.Config;
import yt.deephost.onesignalpush.libs.SubscriptionListener;
import yt.deephost.onesignalpush.libs.NotificationOpenListener;
import yt.deephost.onesignalpush.libs.DelayedInitTask;
import yt.deephost.onesignalpush.libs.RetryCountdownTimer;
import yt.deephost.onesignalpush.libs.TagsCallback;
import yt.deephost.onesignalpush.libs.PermissionCallback;
import yt.deephost.onesignalpush.libs.NotificationPrompt;
import yt.deephost.onesignalpush.tools.NotificationHelper;
import yt.deephost.onesignalpush.tools.SendNotification;

public class OnesignalPush extends AndroidNonvisibleComponent {
    private Activity activity;
    private Context appContext;
    public Config config;
    private ComponentContainer container;
    public CountDownTimer countDownTimer;
    /**
     * Both flags start true and InitializeSDK sets them true again; nothing in this class sets
     * them false.
     */
    public boolean initialized = true;
    public boolean isRepl;
    public int maxRetries = 10;
    /**
     * The component keeps this one observer instance for its whole lifetime, so initOneSignal
     * removes and re-adds the same object on every call.
     */
    private OSSubscriptionObserver observer = new SubscriptionListener(this);
    public OnesignalPush push;
    /**
     * showInForeground starts false, so foreground notifications are suppressed until
     * ForegroundHandler(true) is called.
     */
    public boolean ready = true, showInForeground;
    public int retryCount = 0;
    public int retryDelayMs = 5000;
    public SendNotification sender;

    public OnesignalPush(ComponentContainer componentContainer) {
        super(componentContainer.$form());
        this.appContext = componentContainer.$context();
        this.activity = componentContainer.$context();
        this.container = componentContainer;
        this.push = this;
        this.config = new Config(this.appContext);
        this.sender = new SendNotification(this);
        // In the REPL, no notification handlers are registered with OneSignal, so
        // notificationOpened and notificationWillShowInForeground are not raised from here.
        if (container.$form() instanceof ReplForm) this.isRepl = true;
        if (!this.isRepl) {
            OneSignal.setNotificationOpenedHandler(new NotificationOpenListener(this));
            // The notification shows only when ForegroundHandler allowed it.
            OneSignal.setNotificationWillShowInForegroundHandler(event -> {
                OSNotification n = event.getNotification();
                // The event is raised for every foreground notification before the show decision,
                // whatever showInForeground holds.
                notificationWillShowInForeground(n.getLaunchURL(), n.getBody(), n.toJSONObject().toString(), n.getNotificationId(), n.getSound(), n.getTitle());
                event.complete(showInForeground ? n : null);
            });
        }

    }

    public void ClearOneSignalNotifications() {
        OneSignal.clearOneSignalNotifications();
    }

    public void DeleteTag(String key) {
        OneSignal.deleteTag(key);
    }

    public void ExternalUserId(String userId) {
        OneSignal.setExternalUserId(userId);
    }

    /**
     * Whether a notification that arrives while the app is in the foreground is shown.
     */
    public void ForegroundHandler(boolean will) {
        this.showInForeground = will;
    }

    public void GetTags() {
        OneSignal.getTags(new TagsCallback(this));
    }

    /**
     * initOneSignal takes the app id from config, not from this argument, so the id is stored
     * before the delayed task is posted to this thread's looper one second later.
     */
    public void InitializeSDK(String appId) {
        this.initialized = true;
        this.ready = true;
        this.config.setOnesignalAppId(appId);
        new Handler(Looper.myLooper()).postDelayed(new DelayedInitTask(this), 1000);
        // The prompt is built only when an activity is available, and isRepl is passed through to
        // it.
        if (activity != null) new NotificationPrompt("OnesignalPush Notification", activity, isRepl, false);
    }

    public void PostNotification() {
        NotificationHelper.showNotification(container.$context(), "Post Notification", "Request Permission");
    }

    public void RequestNotification() {
        // Below API 33 there is no runtime notification permission, so the method does nothing and
        // PermissionCallback is never created.
        if (Build.VERSION.SDK_INT >= 33) {
            container.$form().askPermission("android.permission.POST_NOTIFICATIONS", new PermissionCallback(this));
        }
    }

    public String ScheduleTime(String title, String lastTime) {
        return sender.scheduleTime(title, lastTime);
    }

    public void SendTag(String key, String value) {
        OneSignal.sendTag(key, value);
    }

    public void SendToAllUsers(String title, String description, String actionUrl, String backgroundUrl, String actionButtonTitle, String secondActionButtonUrl, String rewardCode, String sound) {
        this.sender.sendToAllUsers(title, description, actionUrl, backgroundUrl, actionButtonTitle, secondActionButtonUrl, rewardCode, sound);
    }

    /**
     * An empty list sends nothing. Every element is cast to String and parsed as a JSON object.
     * One unparsable element aborts the whole send, and sendNotificationResponse reports its error.
     */
    public void SendToFilters(String title, String description, List filterList, String actionUrl, String backgroundUrl, String actionButtonTitle, String secondActionButtonUrl, String rewardCode, String sound) {
        try {
            if (!filterList.isEmpty()) {
                JSONArray jsonArray = new JSONArray();
                for (Object obj : filterList) {
                    jsonArray.put(new JSONObject((String) obj));
                }
                this.sender.sendToFilters(title, description, jsonArray, actionUrl, backgroundUrl, actionButtonTitle, secondActionButtonUrl, rewardCode, sound);

            }
        } catch (JSONException e) {
            e.printStackTrace();
            // JSONObject.quote escapes the message into a JSON string, so a message containing a
            // double quote still yields valid JSON such as {"errors":["..."]}.
            sendNotificationResponse("{\"errors\":[" + JSONObject.quote(e.getMessage()) + "]}");
        }
    }

    public void SendToPlayer(String title, String description, String playerId, String actionUrl, String backgroundUrl, String actionButtonTitle, String secondActionButtonUrl, String rewardCode, String sound) {
        this.sender.sendToPlayer(title, description, playerId, actionUrl, backgroundUrl, actionButtonTitle, secondActionButtonUrl, rewardCode, sound);
    }

    public void SendToPlayers(String title, String description, YailList playerIds, String actionUrl, String backgroundUrl, String actionButtonTitle, String secondActionButtonUrl, String rewardCode, String sound) {
        // The YailList is turned into a String array and copied into a new ArrayList before it is
        // handed to the sender.
        this.sender.sendToPlayers(title, description, new ArrayList(Arrays.asList(playerIds.toStringArray())), actionUrl, backgroundUrl, actionButtonTitle, secondActionButtonUrl, rewardCode, sound);
    }

    public void SendToSubscribers(String title, String description, String actionUrl, String backgroundUrl, String actionButtonTitle, String secondActionButtonUrl, String rewardCode, String sound) {
        this.sender.sendToSubscribers(title, description, actionUrl, backgroundUrl, actionButtonTitle, secondActionButtonUrl, rewardCode, sound);
    }

    public void SmallIcon(String name) {
        this.config.setSmallIcon(name);
    }

    public String UserId() {
        return this.config.getUserId();
    }

    public final void startTimer() {
        // Cancelling the previous timer first keeps at most one retry countdown running. Each call
        // starts a fresh timer with the current retryDelayMs, which is 5000 ms unless changed.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        this.countDownTimer = new RetryCountdownTimer(this, this.retryDelayMs);
        this.countDownTimer.start();
    }

    public final void initOneSignal(int retry) {
        // Logcat output is set to verbose, and in-app visual log alerts are turned off.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(container.$context());
        OneSignal.setAppId(this.config.getOnesignalAppId());
        Log.i("Onesignal_Push", "OneSignal : InitializeSDK : " + retry);
        // Removing the observer before adding it means repeated calls leave one registration of it
        // rather than stacking copies.
        OneSignal.removeSubscriptionObserver(this.observer);
        OneSignal.addSubscriptionObserver(this.observer);
    }

    public String addFilterTags(String key, String relation, String value) {
        return this.sender.getTagFilter(key, relation, value).toString();
    }

    public boolean checkPostNotification() {
        boolean granted = true;
        // Before API 33 notifications need no runtime grant, so the result stays true. From 33 on,
        // it reflects the current POST_NOTIFICATIONS grant.
        if (Build.VERSION.SDK_INT >= 33) {
            granted = container.$context().checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;
        }
        return granted;
    }

    public boolean isSubscribed() {
        return config.isSubscribed();
    }

    // Events
    public void notificationOpened(String json, String userId, String externalId, String additionalData, String type, String message) {
        EventDispatcher.dispatchEvent(this, "notificationOpened", json, userId, externalId, additionalData, type, message);
    }

    public void notificationWillShowInForeground(String actionUrl, String description, String json, String notificationId, String sound, String title) {
        EventDispatcher.dispatchEvent(this, "notificationWillShowInForeground", actionUrl, description, json, notificationId, sound, title);
    }

    /**
     * Both lists are dispatched as given; no conversion to YailList happens here.
     */
    public void onGetTags(List jsonArray, List errorList) {
        EventDispatcher.dispatchEvent(this, "onGetTags", jsonArray, errorList);
    }

    public void onNotification(boolean state) {
        EventDispatcher.dispatchEvent(this, "onNotification", state);
    }

    public void onOnesignalSubscribed(String onesignalId, boolean state, String token) {
        EventDispatcher.dispatchEvent(this, "onOnesignalSubscribed", onesignalId, state, token);
    }

    public void sendNotificationResponse(String result) {
        EventDispatcher.dispatchEvent(this, "sendNotificationResponse", result);
    }

    /**
     * This clears the external id that ExternalUserId sets.
     */
    public void removeExternalUserId() {
        OneSignal.removeExternalUserId();
    }
}
