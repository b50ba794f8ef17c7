package yt.deephost.onesignalpush.data;

import android.content.Context;
import android.content.SharedPreferences;

/** This app's OneSignal settings, kept in SharedPreferences so that they outlive the screen. */
public class Config {
    private final SharedPreferences preferences;

    public Config(Context context) {
        this.preferences = context.getSharedPreferences("OnesignalPush", Context.MODE_PRIVATE);
    }

    public void setOnesignalAppId(String appId) {
        preferences.edit().putString("appId", appId).apply();
    }

    public String getOnesignalAppId() {
        return preferences.getString("appId", "");
    }

    public void setSmallIcon(String name) {
        preferences.edit().putString("smallIcon", name).apply();
    }

    public String getSmallIcon() {
        return preferences.getString("smallIcon", "");
    }

    /** The player id that the subscription listener stored; empty until one has come. */
    public void setUserId(String userId) {
        preferences.edit().putString("userId", userId).apply();
    }

    public String getUserId() {
        return preferences.getString("userId", "");
    }

    public void setSubscribed(boolean subscribed) {
        preferences.edit().putBoolean("subscribed", subscribed).apply();
    }

    public boolean isSubscribed() {
        return preferences.getBoolean("subscribed", false);
    }
}
