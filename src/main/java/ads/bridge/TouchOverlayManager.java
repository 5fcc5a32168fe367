package ads.bridge;

import android.view.MotionEvent;

/**
 * Keeps the last touch seen on the app's views, for the device data sent with events.
 */
public final class TouchOverlayManager {
    private static TouchOverlayManager instance;

    private Touch lastTouch = new Touch(0f, 0f, 0f, 0f);

    /** One touch: where it was, how hard and how large. */
    public static final class Touch {
        private final float x;
        private final float y;
        private final float pressure;
        private final float size;

        public Touch(float x, float y, float pressure, float size) {
            this.x = x;
            this.y = y;
            this.pressure = pressure;
            this.size = size;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public float getPressure() {
            return pressure;
        }

        public float getSize() {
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
        lastTouch = new Touch(event.getX(), event.getY(), event.getPressure(), event.getSize());
    }

    public synchronized Touch getLastTouch() {
        return lastTouch;
    }
}
