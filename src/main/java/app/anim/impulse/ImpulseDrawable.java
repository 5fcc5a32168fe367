/*
 * Extends GradientDrawable so that the gradient's radius and colour stops can change while the
 * drawable is on screen. When layers is above one, draw paints the same gradient several times at
 * growing scales. Each setter stores its value, pushes it into the parent drawable where that
 * applies, and asks for a redraw. draw then reads offset, layers and steps to decide how many
 * scaled copies to paint. Several alias setters forward to the same three properties, so callers
 * using different attribute names end up in one place.
 */
package app.anim.impulse;

import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;

/**
 * A gradient drawable whose colour stops and radius can be moved while it is shown, so a ring or
 * glow can travel outward. It is radial unless set otherwise. With more than one layer, the ring
 * is repeated outward, each copy one step (offset / steps) further out.
 */
public class ImpulseDrawable extends GradientDrawable {

    /**
     * The raw radius last given to setOffset. draw also uses it as the base length for each
     * layer's scale factor.
     */
    public float offset;
    public int layers = 1;
    public int steps = 1;
    public float[] stops;

    public ImpulseDrawable(Orientation orientation, int[] colors) {
        super(orientation, colors);
        setGradientType(RADIAL_GRADIENT);
    }

    @Override
    public void setColors(int[] colors) {
        // Stops that still match the colour count are kept.
        if (stops != null && colors != null && stops.length == colors.length) {
            super.setColors(colors, stops);
        } else {
            super.setColors(colors);
        }
    }

    /**
     * The relative positions (0..1) of the colours; the count must match the colours.
     */
    public void setStops(float[] stops) {
        this.stops = stops;
        int[] colors = getColors();
        // The stops are applied only when both counts match. Otherwise the array is still stored,
        // and a later setColors call with the matching count applies it.
        if (colors != null && stops != null && colors.length == stops.length) {
            super.setColors(colors, stops);
        }
    }

    public void setPositions(float[] positions) {
        setStops(positions);
    }

    public void setOffsets(float[] offsets) {
        setStops(offsets);
    }

    /**
     * The radius of the gradient in pixels.
     */
    public void setOffset(float offset) {
        this.offset = offset;
        // The radius is clamped to at least 1 pixel, so a zero or negative offset still leaves a
        // valid radius. The field keeps the unclamped value.
        setGradientRadius(Math.max(offset, 1f));
        invalidateSelf();
    }

    public void setOffset(int offset) {
        setOffset((float) offset);
    }

    public void setRadius(int radius) {
        setOffset((float) radius);
    }

    public void setSize(float radius) {
        setOffset(radius);
    }

    public void setLayers(int layers) {
        this.layers = Math.max(1, layers);
        invalidateSelf();
    }

    public void setRepeatCount(int repeatCount) {
        setLayers(repeatCount);
    }

    public void setSteps(int steps) {
        this.steps = Math.max(1, steps);
        invalidateSelf();
    }

    public void setSegments(int segments) {
        setSteps(segments);
    }

    @Override
    public void draw(Canvas canvas) {
        // A non-positive offset would make the scale below divide by zero or shrink the ring, so
        // that case falls back to one plain draw.
        if (layers <= 1 || offset <= 0) {
            super.draw(canvas);
            return;
        }
        // Each further ring is the same gradient scaled about the centre, one step larger.
        float step = offset / steps;
        float centerX = getBounds().exactCenterX();
        float centerY = getBounds().exactCenterY();
        for (int i = 0; i < layers; i++) {
            // With offset 40, steps 4 and layers 3, step is 10 and the scales are 40/40 = 1.0,
            // 50/40 = 1.25 and 60/40 = 1.5.
            float scale = (offset + i * step) / offset;
            int save = canvas.save();
            canvas.scale(scale, scale, centerX, centerY);
            super.draw(canvas);
            canvas.restoreToCount(save);
        }
    }
}
