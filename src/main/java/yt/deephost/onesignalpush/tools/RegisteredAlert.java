/*
 * Building a RegisteredAlert immediately shows a modal dialog asking the user to add the
 * Registered Component to the project.
 */
package yt.deephost.onesignalpush.tools;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import yt.deephost.onesignalpush.libs.OkClickListener;

public class RegisteredAlert {

    public RegisteredAlert(Activity context) {
        AlertDialog alert = new AlertDialog.Builder(context).create();
        alert.setTitle("Registered Component");
        alert.setMessage("Please add Registered Component in your Project");
        // Back presses and taps outside the dialog will not dismiss it, so the OK button handler
        // is the only way out.
        alert.setCancelable(false);
        alert.setButton(AlertDialog.BUTTON_NEGATIVE, "OK", new OkClickListener(context));
        alert.show();
    }
}
