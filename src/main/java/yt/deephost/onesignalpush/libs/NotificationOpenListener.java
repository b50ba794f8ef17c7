/*
 * Passes each opened notification, or each tap on one of its buttons, to push.notificationOpened
 * as text fields: the whole result as JSON, the stored and external user ids, the additional data,
 * the action type and the body.
 */
package yt.deephost.onesignalpush.libs;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import yt.deephost.onesignalpush.OnesignalPush;

/** Raises notificationOpened when the user opens a notification or taps one of its buttons. */
public class NotificationOpenListener implements OneSignal.OSNotificationOpenedHandler {
    private final OnesignalPush push;

    public NotificationOpenListener(OnesignalPush push) {
        this.push = push;
    }

    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
        OSNotification notification = result.getNotification();
        // String.valueOf makes missing additional data arrive as "null".
        push.notificationOpened(result.toJSONObject().toString(), push.UserId(), OneSignal.getExternalUserId(),
                String.valueOf(notification.getAdditionalData()), result.getAction().getType().toString(), notification.getBody());
    }
}
