/*
 * Keeps the most recent touch in a process-wide singleton. onTouch builds a new immutable Touch
 * from a MotionEvent, and getLastTouch hands it out. Both run under the instance lock, so readers
 * on other threads always get a whole touch. Before any touch arrives, it reports all zeros.
 */
package ads.bridge;

import android.view.MotionEvent;

/**
 * Keeps the last touch seen on the app's views, for the device data sent with events.
 */
public final class TouchOverlayManager {
    private static TouchOverlayManager instance;

    private Touch lastTouch = new Touch(0, 0, 0L, 0L);

    /** One touch: where it was (pixels), how hard and how large (thousandths). */
    public static final class Touch {
        private final int x;
        private final int y;
        private final long pressure;
        private final long size;

        public Touch(int x, int y, long pressure, long size) {
            this.x = x;
            this.y = y;
            this.pressure = pressure;
            this.size = size;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public long getPressure() {
            return pressure;
        }

        public long getSize() {
            return size;
        }
    }

    private TouchOverlayManager() {
    }

    public static synchronized TouchOverlayManager getInstance() {
        if (instance == null) {
            instance = new TouchOverlayManager();
        }
        return instance;
    }

    public synchronized void onTouch(MotionEvent event) {
        // Coordinates are truncated toward zero. Pressure and size are scaled by 1000 and rounded,
        // so pressure 0.4567 becomes 457 and size 0.05 becomes 50.
        lastTouch = new Touch((int) event.getX(), (int) event.getY(),
                Math.round(event.getPressure() * 1000), Math.round(event.getSize() * 1000));
    }

    public synchronized Touch getLastTouch() {
        return lastTouch;
    }
}
