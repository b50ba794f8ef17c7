// Stand-in for the OneSignal SDK (a push service with its own server, which cannot be had here):
// only the calls the project makes. It keeps this device's state in memory and answers from it.
package com.onesignal;

/** Hears the device's push subscription change. */
public interface OSSubscriptionObserver {
    void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges);
}
