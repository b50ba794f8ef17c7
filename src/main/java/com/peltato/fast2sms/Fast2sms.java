/*
 * Sends an SMS request as one HTTP GET built from the caller's arguments and reports the outcome
 * through two App Inventor events. sendSMS does the network call on a new background thread. It
 * then hands the result to the UI thread with activity.runOnUiThread, where SmsSent or
 * FailedToSendSms is dispatched. The activity field is set once in the constructor and is the only
 * state shared between the calling thread and the background thread.
 */
package com.peltato.fast2sms;

import android.app.Activity;
import android.net.Uri;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;

import java.net.HttpURLConnection;
import java.net.URL;

@DesignerComponent(
        version = 1,
        description = "",
        category = ComponentCategory.EXTENSION,
        nonVisible = true,
        iconName = ""
)
@SimpleObject(external = true)
@UsesPermissions(permissionNames = "android.permission.INTERNET")
public class Fast2sms extends AndroidNonvisibleComponent {

    private Activity activity;


    public Fast2sms(ComponentContainer container) {
        super(container.$form());
        // Kept for runOnUiThread, which the background thread needs so it can raise events on the
        // UI thread.
        activity = container.$context();
    }

    @SimpleEvent(description = "SMS Sent Event")
    public void SmsSent() {
        EventDispatcher.dispatchEvent(this, "SmsSent");
    }

    @SimpleEvent(description = "Failed to Send SMS Event")
    public void FailedToSendSms(String response) {
        EventDispatcher.dispatchEvent(this, "FailedToSendSms", response);
    }

    @SimpleFunction(description = "Send an SMS using Fast2SMS API")
    public void sendSMS(final String authorization, final String route, final String variablesValues, final String numbers, final boolean flash) {
        // Android forbids network I/O on the main thread, so the request runs on its own thread
        // and sendSMS returns at once, before any event fires.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Every argument is URL-encoded into the query, so each value reaches the server
                // unchanged.
                // The system property fast2sms.url points the request at another server.
                String apiUrl = System.getProperty("fast2sms.url", "https://www.fast2sms.com/dev/bulkV2") + "?authorization=" + Uri.encode(authorization) +
                        "&route=" + Uri.encode(route) + "&variables_values=" + Uri.encode(variablesValues) +
                        "&numbers=" + Uri.encode(numbers);

                // The boolean becomes a flash flag of 1 or 0, appended after the encoded
                // parameters.
                if (flash) {
                    apiUrl += "&flash=1";
                } else {
                    apiUrl += "&flash=0";
                }

                try {
                    HttpURLConnection urlConnection = (HttpURLConnection) new URL(apiUrl).openConnection();
                    urlConnection.setRequestMethod("GET");

                    // getResponseCode sends the request and waits for the status line; the
                    // response body is never read.
                    int responseCode = urlConnection.getResponseCode();
                    urlConnection.disconnect();

                    // Only status 200 counts as success; any other code, such as 201 or 400,
                    // raises FailedToSendSms with a fixed message instead of the server's reply.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SmsSent();
                            }
                        });
                    } else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FailedToSendSms("Error sending HTTP request.");
                            }
                        });
                    }
                } catch (final Exception e) {
                    // In case of failure
                    e.printStackTrace();
                    // Covers malformed URLs and I/O errors; the exception message, which may be
                    // null, is passed to the event.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            FailedToSendSms(e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }
}
