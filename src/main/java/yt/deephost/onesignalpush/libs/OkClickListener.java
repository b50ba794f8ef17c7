package yt.deephost.onesignalpush.libs;

import android.app.Activity;
import android.content.DialogInterface;

/** The OK button of RegisteredAlert: closes the activity it was given. */
public class OkClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public OkClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
