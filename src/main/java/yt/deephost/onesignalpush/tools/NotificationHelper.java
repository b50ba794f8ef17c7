/*
 * Posts a local notification on the OnesignalPush channel and creates that channel on every call,
 * which Android treats as a no-op once the channel exists. The small icon is found by looking up
 * the stored SmallIcon name as a drawable in the app's package.
 */
package yt.deephost.onesignalpush.tools;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import yt.deephost.onesignalpush.data.Config;

/** Posts local notifications, with the SmallIcon block's drawable when one is set. */
public class NotificationHelper {
    private static final String CHANNEL = "OnesignalPush";
    /**
     * Static counter, so each notification in a process gets a new id and none replaces another;
     * it starts again at 1 in a new process.
     */
    private static int nextId = 1;

    public static void showNotification(Context context, String title, String text) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        String iconName = new Config(context).getSmallIcon();
        // An empty name, or a name with no matching drawable, gives 0 and falls back to the info
        // icon, e.g. "ic_bell" without a drawable of that name shows ic_dialog_info.
        int icon = iconName.isEmpty() ? 0 : context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
        manager.notify(nextId++, new Notification.Builder(context, CHANNEL)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .build());
    }
}
