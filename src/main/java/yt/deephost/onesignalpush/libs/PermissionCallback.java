/*
 * Forwards only the granted flag to push.onNotification; the permission name is dropped, so every
 * answer raises the same event.
 */
package yt.deephost.onesignalpush.libs;

import com.google.appinventor.components.runtime.PermissionResultHandler;

import yt.deephost.onesignalpush.OnesignalPush;

/** Raises onNotification with whether the notification permission was granted. */
public class PermissionCallback implements PermissionResultHandler {
    private final OnesignalPush push;

    public PermissionCallback(OnesignalPush push) {
        this.push = push;
    }

    @Override
    public void HandlePermissionResponse(String permission, boolean granted) {
        push.onNotification(granted);
    }
}
