/*
 * Custom View that draws a page indicator for a ViewPager. setViewPager registers this view as the
 * pager's listener and reads the page count and current page. onPageScrolled and onPageSelected
 * then update currentPage and pageOffset and ask for a redraw. onDraw centres the dots in the
 * padded area and draws the selected dot on top at a position interpolated by the offset, and
 * onMeasure asks for exactly enough room for the dots and gaps. The page count is re-read only in
 * setViewPager and onPageSelected, so adapter changes show up only on those calls.
 */
package show.tenten.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of a ViewPager. The selected dot is drawn in full colour and slides
 * between dots while the pager is being dragged; the others are drawn faded.
 */
public class InkPageIndicator extends View implements ViewPager.OnPageChangeListener {

    /**
     * 0x66 out of 0xFF, about 40% opacity.
     */
    public static final int UNSELECTED_ALPHA = 0x66;

    public final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * In pixels: 8 dp and 12 dp, converted with the screen density in the constructor.
     */
    public float dotDiameter;
    public float gap;

    public ViewPager viewPager;
    public int pageCount;
    public int currentPage;
    /**
     * From 0 up to but not including 1: how far the pager has moved from currentPage toward the
     * next page.
     */
    public float pageOffset;

    public InkPageIndicator(Context context) {
        this(context, null);
    }

    public InkPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InkPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        dotDiameter = 8 * density;
        gap = 12 * density;
        selectedPaint.setColor(0xFFFFFFFF);
        unselectedPaint.setColor(0xFFFFFFFF);
        // setAlpha must come after setColor, because setColor replaces the alpha with the colour's
        // own 0xFF.
        unselectedPaint.setAlpha(UNSELECTED_ALPHA);
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaches from the previous pager so that it no longer drives this view.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        PagerAdapter adapter = viewPager.getAdapter();
        // With no adapter yet, the count is 0 and onDraw draws nothing.
        pageCount = adapter != null ? adapter.getCount() : 0;
        currentPage = viewPager.getCurrentItem();
        pageOffset = 0f;
        // requestLayout is needed as well as invalidate, because the measured width depends on
        // pageCount.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 3 pages at density 2 gives 3*16 + 2*24 = 96 px plus padding. Math.max keeps the
        // gap count at 0 when there are no pages.
        int desiredWidth = (int) Math.ceil(getPaddingLeft() + getPaddingRight()
                + pageCount * dotDiameter + Math.max(0, pageCount - 1) * gap);
        int desiredHeight = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + dotDiameter);
        // resolveSize honours an EXACTLY or AT_MOST spec from the parent, so the view can end up
        // narrower than the dots need.
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageCount == 0) {
            return;
        }
        float radius = dotDiameter / 2f;
        float totalWidth = pageCount * dotDiameter + (pageCount - 1) * gap;
        // Centres the row horizontally in the padded area. If the view is narrower than the row,
        // left falls below the padding and the dots spill over both sides.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - totalWidth) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;

        for (int i = 0; i < pageCount; i++) {
            // Dot centres sit one dotDiameter + gap apart, starting half a dot in from left.
            canvas.drawCircle(left + radius + i * (dotDiameter + gap), centerY, radius, unselectedPaint);
        }
        // The selected dot sits between the current page and the next one, by the scroll offset.
        float selectedX = left + radius + (currentPage + pageOffset) * (dotDiameter + gap);
        // Drawn last so that it covers the faded dot beneath it.
        canvas.drawCircle(selectedX, centerY, radius, selectedPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // While dragging, ViewPager reports the leftmost visible page as position, so the offset
        // moves the selected dot toward position + 1.
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Re-reads the count on each selection so that a changed adapter is picked up.
        if (viewPager != null && viewPager.getAdapter() != null) {
            pageCount = viewPager.getAdapter().getCount();
        }
        currentPage = position;
        pageOffset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
