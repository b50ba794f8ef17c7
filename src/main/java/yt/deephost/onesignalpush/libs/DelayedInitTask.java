package yt.deephost.onesignalpush.libs;

import yt.deephost.onesignalpush.OnesignalPush;

/** Starts OneSignal, and the retry countdown while no user id has come. */
public class DelayedInitTask implements Runnable {
    private final OnesignalPush push;

    public DelayedInitTask(OnesignalPush push) {
        this.push = push;
    }

    @Override
    public void run() {
        push.initOneSignal(push.retryCount);
        if (push.UserId().isEmpty()) {
            push.startTimer();
        }
    }
}
