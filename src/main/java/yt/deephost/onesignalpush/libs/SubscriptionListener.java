/*
 * Reads only the state that OneSignal changed to, and saves its user id and subscribed flag in
 * Config before raising the event, so Config already holds the new values when
 * onOnesignalSubscribed runs.
 */
package yt.deephost.onesignalpush.libs;

import com.onesignal.OSSubscriptionObserver;
import com.onesignal.OSSubscriptionState;
import com.onesignal.OSSubscriptionStateChanges;

import yt.deephost.onesignalpush.OnesignalPush;

/** Stores the new subscription state for UserId and isSubscribed, then raises onOnesignalSubscribed. */
public class SubscriptionListener implements OSSubscriptionObserver {
    private final OnesignalPush push;

    public SubscriptionListener(OnesignalPush push) {
        this.push = push;
    }

    @Override
    public void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges) {
        OSSubscriptionState state = stateChanges.getTo();
        push.config.setUserId(state.getUserId());
        push.config.setSubscribed(state.isSubscribed());
        // The push token goes only to the event and is never stored in Config.
        push.onOnesignalSubscribed(state.getUserId(), state.isSubscribed(), state.getPushToken());
    }
}
