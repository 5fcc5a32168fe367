/*
 * Draws a divider along the right and bottom edges of every RecyclerView child, forming a grid of
 * lines. getItemOffsets reserves the divider's intrinsic width to the right of each item and its
 * intrinsic height below it, and onDraw then paints into that space. drawHorizontal places a
 * full-width strip at each child's decorated bottom, and drawVertical places a full-height strip
 * at each decorated right edge. Nothing is drawn while there is no drawable or no layout manager.
 */
package app.divider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    // Drawable to use as a divider.
    public Drawable divider;

    // Reused rect for the decorated bounds of each child.
    public final Rect bounds = new Rect();

    // Attributes this class requires.
    public static final int[] ATTRS = {
            android.R.attr.listDivider
    };

    /**
     * Creates a dumb default ItemDecoration to draw dividers between items,
     * using the system's default list divider drawable.
     * <p>
     * Each item gets a divider along its right and bottom edges.
     *
     * @param context The context that will be used to fetch the styles.
     */
    public DividerItemDecoration(Context context) {
        // Reads the theme's list divider; a theme without one leaves divider null, which disables
        // both drawing and offsets until setDrawable is called.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        if (divider == null) {
            Log.w("DividerItem", "@android:attr/listDivider was not set in the theme used for this "
                    + "DividerItemDecoration. Please set that attribute all call setDrawable()");
        }
        a.recycle();
    }

    /**
     * Sets the Drawable for this divider.
     *
     * @param drawable Drawable that should be used as a divider.
     */
    public void setDrawable(Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        divider = drawable;
    }

    public final void drawVertical(Canvas c, RecyclerView parent) {
        // The canvas is saved so that restore undoes the padding clip below and later decorations
        // are not affected.
        c.save();

        final int top, bottom;
        // With clipToPadding the strips stop at the padding and drawing is clipped to it;
        // otherwise they span the whole parent.
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            c.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
            // Adding translationX makes the strip follow a child that is animating sideways.
            // Example: a decorated right edge of 200 and an intrinsic width of 2 give a strip from
            // 198 to 200, which is exactly the gap getItemOffsets reserved.
            final int right = bounds.right + Math.round(child.getTranslationX());
            final int left = right - divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
        c.restore();
    }

    public final void drawHorizontal(Canvas c, RecyclerView parent) {
        c.save();

        final int left, right;
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            c.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // Uses the decorated bottom including margins plus translationY, so the strip sits in
            // the reserved bottom gap and moves with animated items.
            final int bottom = bounds.bottom + Math.round(child.getTranslationY());
            final int top = bottom - divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
        c.restore();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // drawVertical calls getLayoutManager() directly, so drawing is skipped when there is
        // none.
        if (parent.getLayoutManager() == null || divider == null) {
            return;
        }
        // Bottom strips are drawn before right strips, so the right strips paint over the
        // crossings.
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Every item, including those in the last row and column, gets the same right and bottom
        // inset.
        outRect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
    }
}
