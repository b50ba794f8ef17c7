package yt.deephost.onesignalpush.libs;

import android.os.CountDownTimer;

import yt.deephost.onesignalpush.OnesignalPush;

/** Once the delay is over, starts OneSignal again while no user id has come, up to maxRetries times. */
public class RetryCountdownTimer extends CountDownTimer {
    private final OnesignalPush push;

    public RetryCountdownTimer(OnesignalPush push, long delayMs) {
        super(delayMs, delayMs);
        this.push = push;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (push.UserId().isEmpty() && push.retryCount < push.maxRetries) {
            push.retryCount++;
            push.initOneSignal(push.retryCount);
            push.startTimer();
        }
    }
}
