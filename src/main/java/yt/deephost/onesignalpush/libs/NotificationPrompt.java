package yt.deephost.onesignalpush.libs;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

/**
 * Asks the activity for the permission to post notifications where Android needs one (13 and up)
 * and it is not granted yet. The request is the same in the companion and with either flag.
 */
public class NotificationPrompt {
    private static final String PERMISSION = "android.permission.POST_NOTIFICATIONS";
    private static final int REQUEST_CODE = 2001;

    public NotificationPrompt(String title, Activity activity, boolean isRepl, boolean force) {
        if (Build.VERSION.SDK_INT >= 33 && activity.checkSelfPermission(PERMISSION) != PackageManager.PERMISSION_GRANTED) {
            Log.i(title, "Asking for " + PERMISSION);
            activity.requestPermissions(new String[] {PERMISSION}, REQUEST_CODE);
        }
    }
}
