/*
 * Creates a fresh platform countdown on every start, forwards its ticks and finish to the abstract
 * callbacks, and tracks in alive whether one is running. start and cancel are synchronized, and
 * start always cancels the previous countdown first, so at most one platform timer is held at a
 * time.
 */
package app.helpers;

import android.os.CountDownTimer;

/**
 * A countdown like android.os.CountDownTimer that can be started again after it ends or is
 * cancelled, and tells whether it is running.
 */
public abstract class CountdownTimer {

    public final long millisInFuture;
    public final long countDownInterval;

    public CountDownTimer timer;
    public boolean alive;

    public CountdownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public synchronized CountdownTimer start() {
        // Stops any running countdown, so a restart never leaves two timers ticking into the same
        // callbacks.
        cancel();
        alive = true;
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                CountdownTimer.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Cleared before the callback, so onFinish sees isAlive() as false and may call
                // start() again.
                alive = false;
                CountdownTimer.this.onFinish();
            }
        }.start();
        return this;
    }

    public synchronized void cancel() {
        alive = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public boolean isAlive() {
        return alive;
    }
}
