/*
 * Places planet views on three concentric circular orbits and keeps them circling. When the
 * adapter reports inserted items, each holder is created, bound, tagged onto its view, given a
 * band (lastPosition) and a free slot on it (currentPosition), then scaled and faded in; reported
 * removals start a fade-out that detaches the view at its end. bandCntr and bandCntrMax hold each
 * band's used and allowed places, cps holds each band's circle built on layout, and one 40-second
 * loop started on attach moves every settled child along its circle. Holders in their intro
 * (isSelected) or fading out (isAnimating) are moved by their own animators instead. Items already
 * in the adapter when it is set get no view; only later insert notifications add them.
 */
package show.tenten.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import show.tenten.R;
import show.tenten.ui.adapter.PlanetAdapter;

import timber.log.Timber;

public class SolarSystemLayout extends FrameLayout {

    /**
     * Length of one full orbit, used by the master loop and by the fade-out path animator.
     */
    public static final long ROUND_RURATION = 40_000L;
    /**
     * Base of the intro's path position; the intro sweeps the last 1 - 0.8 = 0.2 of an orbit, see
     * startInAnimation.
     */
    public static final float SCALE_MIN_SIZE = 0.8f;
    public static final long START_INTRO_DELAY = 1000L;

    /**
     * Index 0 is the outermost band (areas[0] = 1). Counts are kept within 0..bandCntrMax by
     * increment; the default capacities add up to 17 places.
     */
    public int[] bandCntr = new int[] {0, 0, 0};
    public int[] bandCntrMax = new int[] {9, 5, 3};
    public float[] areas = new float[]{1f, 0.75f, 0.5f};
    /**
     * Stays null until the first layout with changed bounds, and every position update checks for
     * that before drawing.
     */
    public PathMeasure[] cps = new PathMeasure[bandCntr.length];
    /**
     * Collects animators as they are created so onDestroy can strip and cancel them; entries are
     * not taken out when an animator ends.
     */
    public List<ValueAnimator> animators = new ArrayList<>();
    public int padding;
    public PlanetAdapter adapter;
    public ValueAnimator pathAnimatorAfter;
    /**
     * 1 gives the third band no capacity; 2 also makes getFreeBandIdxRandom try a random band
     * first, while any other value fills bands in order.
     */
    public int state;

    public RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);

            // Creates one view per reported position, e.g. positionStart 3 and itemCount 2 bind
            // positions 3 and 4.
            for(int i = positionStart; i < itemCount+positionStart; i++) {
                Timber.d("registerAdapterDataObserver create item: " + i);
                PlanetAdapter.ViewHolder vh = (PlanetAdapter.ViewHolder) adapter.createViewHolder(SolarSystemLayout.this, adapter.getItemViewType(i));
                adapter.onBindViewHolder(vh, i);
                // The tag is how every loop over children gets back to the holder; the slot scan
                // in addView reads it without a null check.
                vh.itemView.setTag(vh);
                addView(vh);
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);

            Timber.e("registerAdapterDataObserver onItemRangeRemoved positionStart:" + positionStart + " itemCount:" + itemCount);
            // Children are looked up by the adapter position among those not fading out, so this
            // only matches when that child order still follows the adapter order.
            for(int i = positionStart; i < itemCount+positionStart; i++) {
                // Always looks up positionStart, because the holder just removed is now fading and
                // skipped, so the next item moves into that index; removing 2 items from position
                // 2 takes the third settled child twice over.
                removeView(getPlacedHolder(positionStart));
            }
        }
    };
    /**
     * Only the most recently started intro and fade-out sets are kept here; onDestroy reaches the
     * others through animators.
     */
    public AnimatorSet animationIn;
    public AnimatorSet animatorOut;

    public SolarSystemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SolarSystemLayout(Context context) {
        super(context);
        init();
    }

    public SolarSystemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The old adapter's observer is dropped before the new one is registered; null just detaches.
     * Views already placed are kept.
     */
    public void setAdapter(PlanetAdapter adapter) {
        if(this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }

        if(adapter == null) {
            this.adapter = null;
            return;
        }

        this.adapter = adapter;

        //the adapter is told the max number of items the layout can show
        adapter.setMaxSize(getMaxSize());
        adapter.registerAdapterDataObserver(observer);
    }

    /**
     * Sum of the band capacities, e.g. 9 + 5 + 3 = 17, or 14 once state 1 sets the third band to
     * 0.
     */
    public long getMaxSize() {

        long err = 0;
        for(int e : bandCntrMax) {
            err = err + e;
        }

        return err;
    }

    public PlanetAdapter getAdapter() {
        return adapter;
    }

    /**
     * setState runs while no adapter is set yet, so only the capacities change here.
     */
    private void init() {
        padding = getResources().getDimensionPixelOffset(R.dimen.solar_padding);

        setState(2);
    }

    private void addView(PlanetAdapter.ViewHolder holder) {
        if(holder == null) {
            return;
        }

        //place it on a free band at a free position
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // A fresh FrameLayout params keeps the item's size; centre gravity gives a fixed layout
        // origin that setX/setY later move onto the orbit.
        LayoutParams p = new LayoutParams(params.width, params.height);
        p.gravity = Gravity.CENTER;

        int idx = getFreeBandIdxRandom();
        if(idx == -1) {
            Timber.e("startAnimation: error idx: " + idx);
            return;
        }
        // The band is counted before a slot is found, and counted back down below when no slot is
        // free.
        increment(idx, true);
        holder.lastPosition = idx;
        // Speed multiplier applied at every position update; 1 keeps the planet in step with one
        // orbit per loop.
        holder.orbitAngle = 1f;

        // One entry per slot of the chosen band; a band of capacity 0, reachable through the
        // all-full fallback, ends here and the item gets no view.
        PlanetAdapter.ViewHolder[] arr = new PlanetAdapter.ViewHolder[bandCntrMax[idx]];
        if(arr.length <= 0) {
            Timber.e("SOMETHING IS TERRIBLE WRONG HERE!!!!");
            return;
        }

        // Marks the slots taken by settled children on the same band; fading children are left
        // out, so their slots can be reused at once.
        for(int i = 0; i < getChildCount(); i++) {
            PlanetAdapter.ViewHolder inner = (PlanetAdapter.ViewHolder)getChildAt(i).getTag();
            if(holder.lastPosition == inner.lastPosition && !inner.isAnimating) {
                int pos = inner.currentPosition;
                if(pos >= 0 && pos < arr.length) {
                    arr[pos] = inner;
                }
            }
        }

        //find free pos with random
        Random ra = new Random();
        // A random slot is tried first and, if taken, the lowest empty one; e.g. capacity 5 with
        // slots 0 and 2 taken and nr = 2 picks slot 1.
        int nr = ra.nextInt(arr.length);
        if(arr[nr] != null) {
            for(int i = 0; i < arr.length; i++) {
                if(arr[i] == null) {
                    holder.currentPosition = i;
                    break;
                }
            }
        } else {
            holder.currentPosition = nr;
        }

        // Only a negative currentPosition counts as no slot; when every slot is taken the loop
        // above assigns nothing.
        if(holder.currentPosition < 0) {
            Timber.d("addView: no free spot found");
            increment(idx, false);
            return;
        }

        Timber.d("addView: " + bandCntr[0] + " - " + bandCntr[1] + " - " + bandCntr[2] + " idx:" + idx + " holder.nr: " + holder.currentPosition);
        // Passing a View and params calls FrameLayout's addView, not this holder overload.
        addView(holder.itemView, p);

        startInAnimation(holder);
    }

    private int getFreeAmount(int idx) {
        return bandCntrMax[idx] - bandCntr[idx];
    }

    /**
     * Counts only tagged children that are not fading, in child order; e.g. children A, B
     * (fading), C give C for position 1. Returns null when there are fewer.
     */
    private PlanetAdapter.ViewHolder getPlacedHolder(int position) {
        int n = 0;
        for(int i = 0; i < getChildCount(); i++) {
            PlanetAdapter.ViewHolder vh = (PlanetAdapter.ViewHolder)getChildAt(i).getTag();
            if(vh != null && !vh.isAnimating) {
                if(n == position) {
                    return vh;
                }
                n++;
            }
        }
        return null;
    }

    /**
     * The band count drops at once, so its place can be refilled while this view still fades; the
     * view itself is detached when the fade ends.
     */
    private void removeView(PlanetAdapter.ViewHolder holder) {
        if(holder == null) {
            return;
        }

        int reduceIdx = holder.lastPosition;
        // A negative band means the holder was never counted, so there is nothing to give back.
        if(reduceIdx >= 0) {
            increment(reduceIdx, false);
        }
        Timber.d("removeView: " + bandCntr[0] + " - " + bandCntr[1] + " - " + bandCntr[2] + " idx:" + holder.lastPosition + " holder.nr: " + holder.currentPosition);

        startEndAnimation(holder);
    }

    /**
     * In state 2 one random band is tried; then the first band with room from the outermost; when
     * all are full a random band is still returned, so -1 never comes back.
     */
    private int getFreeBandIdxRandom() {

        if(state == 2) {
            //place to random band
            Random r = new Random();
            int id = r.nextInt(bandCntr.length);
            if(isFree(id)) {
                return id;
            }
        }

        for(int i = 0; i < bandCntr.length; i++) {
            if(isFree(i)) {
                return i;
            }
        }

        Timber.d("getFreeBandIdxRandom nothing is free, so use random");
        Random r = new Random();
        return r.nextInt(bandCntr.length);
    }

    private boolean isFree(int idx) {
        return getFreeAmount(idx) > 0;
    }

    /**
     * Clamps the count to 0..bandCntrMax[idx], e.g. a count of 9 on a 9-place band stays 9 when
     * incremented.
     */
    private void increment(int idx, boolean plus) {
        if(plus) {
            bandCntr[idx]++;
        } else {
            bandCntr[idx]--;
        }

        if (bandCntr[idx] < 0) {
            bandCntr[idx] = 0;
        }

        if(bandCntr[idx] > bandCntrMax[idx]) {
            bandCntr[idx] = bandCntrMax[idx];
        }
    }

    /**
     * Calls without exactly three values are ignored. The given array is stored as the capacities;
     * placed views and current counts stay as they are.
     */
    public void changePlanetSystem(int...maxCnt) {

        if (maxCnt == null || maxCnt.length != 3) {
            return;
        }

        this.bandCntrMax = maxCnt;
        // the adapter keeps no more items than the bands can place
        if (adapter != null) {
            adapter.setMaxSize(getMaxSize());
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Paths are rebuilt only when the bounds change, since they depend on width, height and
        // padding.
        if (changed) {
            updateCircularPaths();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach creates a new master loop; detach only cancels the current one.
        startAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    /**
     * One endless, linear 0-to-1 loop per 40 s; each frame places every settled child at that
     * fraction of its orbit, offset by its slot.
     */
    private void startAnimation() {
        pathAnimatorAfter = ValueAnimator.ofFloat(0f, 1f);
        pathAnimatorAfter.setDuration(ROUND_RURATION);
        pathAnimatorAfter.setRepeatCount(ValueAnimator.INFINITE);
        pathAnimatorAfter.setInterpolator(new LinearInterpolator());
        pathAnimatorAfter.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            float[] point = new float[2];

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // All paths are built together in one loop, so the last one being set means all
                // are.
                if (cps[cps.length - 1] == null) {
                    Timber.e("CPS is null, cannot run animation");
                    return;
                }

                float fraction = animation.getAnimatedFraction();

                for(int i = 0; i < getChildCount(); i++) {
                    View v = getChildAt(i);
                    PlanetAdapter.ViewHolder vh = (PlanetAdapter.ViewHolder)v.getTag();
                    if(vh != null && vh.lastPosition >= 0 && vh.lastPosition < cps.length) {

                        // Intro and fade-out animators position these holders themselves; moving
                        // them here too would make them jump between two positions.
                        if(!vh.isAnimating && !vh.isSelected) {
                            updateViewRotation(fraction * vh.orbitAngle, vh, point);
                        }
                    } else {
                        Timber.e("Child has no view holder or CPS is null");
                    }
                }
            }
        });

        animators.add(pathAnimatorAfter);
        pathAnimatorAfter.start();
    }

    private void stopAnimation() {
        if(pathAnimatorAfter != null) {
            pathAnimatorAfter.cancel();
        }
    }

    /**
     * Circles are centred in the view and sized from the width only, e.g. width 1000 and padding
     * 50 give radii 450, 337.5 and 225. Even bands run clockwise and the middle band
     * counter-clockwise.
     */
    private void updateCircularPaths() {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float maxRadius = (getWidth() - padding - padding) / 2f;
        for (int i = 0; i < cps.length; i++) {
            float radius = maxRadius * areas[i];
            Path path = new Path();
            path.moveTo(centerX, centerY);
            Path.Direction _direction = i % 2 == 0 ? Path.Direction.CW : Path.Direction.CCW;
            path.addCircle(centerX, centerY, radius, _direction);

            Timber.d(i + ": x: " + centerX + " y: " + centerY + " _direction: " + _direction + " radius1: " + radius);
            cps[i] = new PathMeasure(path, true);
        }
    }

    /**
     * Spreads slots evenly by adding currentPosition / capacity to the fraction, e.g. slot 2 of 5
     * at fraction 0.9 gives (0.9 + 0.4) % 1 = 0.3 of the circle, and then centres the view on that
     * point.
     */
    private void updateViewRotation(
            float fraction, PlanetAdapter.ViewHolder holder, float[] point) {

        int bandMax = bandCntrMax[holder.lastPosition];
        float offset = bandMax > 0 ? (float)holder.currentPosition / (float)bandMax : 0f;
        float part = (fraction + offset) % 1f;
        cps[holder.lastPosition].getPosTan(cps[holder.lastPosition].getLength() * part, point, null);
        holder.itemView.setX(point[0] - holder.itemView.getWidth() / 2);
        holder.itemView.setY(point[1] - holder.itemView.getHeight() / 2);
    }

    /**
     * State 1 switches to capacities 9, 5, 0 and any other value to 9, 5, 3, and the adapter's
     * maximum follows through changePlanetSystem.
     */
    public void setState(int newState) {
        state = newState;

        if(newState == 1) {
            changePlanetSystem(9,5, 0);
        } else {
            changePlanetSystem(9,5, 3);
        }
    }

    public Integer getState() {
        return state;
    }

    /**
     * Cancels the master loop, the last intro and fade-out sets and every collected animator, then
     * detaches the adapter. In the loop listeners are cleared before cancel, so cancel callbacks
     * of those animators do not run.
     */
    public void onDestroy() {
        stopAnimation();

        if(pathAnimatorAfter != null) {
            pathAnimatorAfter.removeAllUpdateListeners();
            pathAnimatorAfter.removeAllListeners();
            pathAnimatorAfter = null;
        }

        if(animationIn != null) {
            animationIn.cancel();
            animationIn.removeAllListeners();
            animationIn = null;

        }

        if(animatorOut != null) {
            animatorOut.cancel();
            animatorOut.removeAllListeners();
            animatorOut = null;

        }

        if(animators != null) {
            for(int i = 0; i < animators.size(); i++) {
                ValueAnimator inner = animators.get(i);

                if(inner != null) {
                    inner.removeAllUpdateListeners();
                    inner.removeAllListeners();
                    inner.cancel();
                }
            }
            animators.clear();
        }

        setAdapter(null);
    }

    /**
     * removeView here is the holder overload, which counts each band down and starts its fade; the
     * item list is then cleared without notifying the observer, and removeAllViews detaches every
     * child at once. Needs an adapter to be set.
     */
    public void reset() {
        for(int i = 0; i < getChildCount(); i++) {
            PlanetAdapter.ViewHolder vh = (PlanetAdapter.ViewHolder)getChildAt(i).getTag();
            if(vh != null) {
                removeView(vh);
            }
        }

        getAdapter().getItems().clear();
        removeAllViews();
    }

    /**
     * Does nothing before the master loop exists. isSelected keeps the master loop off the planet
     * until the set ends or is cancelled, and alpha 0 hides it during the start delay.
     */
    public void startInAnimation(PlanetAdapter.ViewHolder holder) {

        if (pathAnimatorAfter == null) {
            return;
        }

        holder.isSelected = true;
        holder.itemView.setAlpha(0f);

        // Read again when the path animator actually starts, after START_INTRO_DELAY, so the intro
        // lines up with the loop at that moment.
        final float[] fraction = {pathAnimatorAfter.getAnimatedFraction()};

        final int duration = (int) 1200f;

        ValueAnimator pathAnimator = ValueAnimator.ofFloat(0f, 1f);
        pathAnimator.setDuration(duration);
        pathAnimator.setRepeatCount(0);
        pathAnimator.setInterpolator(new DecelerateInterpolator());
        pathAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                fraction[0] = pathAnimatorAfter.getAnimatedFraction();
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        pathAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            float[] point = new float[2];

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                if (cps[cps.length - 1] == null) {
                    Timber.e("CPS is null, cannot run animation");
                    return;
                }

                // With the integer part dropped, the planet goes from fraction[0] + 0.83 to
                // fraction[0] + 1.03; e.g. 0.1 runs from 0.93 to 0.13, where the master loop is
                // after 1200 / 40000 = 0.03 more, so the handover is seamless for orbitAngle 1.
                float f = (float) SCALE_MIN_SIZE + (animation.getAnimatedFraction() * (1f-SCALE_MIN_SIZE)) + (fraction[0] + 0.03f);

                updateViewRotation((f - (int) f) * holder.orbitAngle, holder, point);
            }
        });

        animators.add(pathAnimator);


        // The float products give 960 ms of scaling and a 239 ms delay, so the scale ends just as
        // the 1200 ms path does; the fade-in lasts 96 ms.
        int partSetScale = (int) (duration * 0.8f);
        int partSetAlpha = (int) (duration * (1f - 0.8f));

        float maxScale = 1.0f;
        // Band 1 planets grow to 1.25 and band 2 planets to 0.9; slots 0 and 5 are then shrunk by
        // 0.8, e.g. band 1 slot 0 ends at 1.0.
        switch (holder.lastPosition) {
            case 1:
                maxScale = 1.25f;
                break;
            case 2:
                maxScale = 0.9f;
                break;
        }

        if(holder.currentPosition % 5 == 0) {
            maxScale = maxScale * 0.8f;
        }

        //Planet Scale animation
        ObjectAnimator growX = ObjectAnimator.ofFloat(holder.itemView, "scaleX", 0f, maxScale).setDuration(partSetScale);
        ObjectAnimator growY = ObjectAnimator.ofFloat(holder.itemView, "scaleY", 0f, maxScale).setDuration(partSetScale);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f).setDuration((long) (partSetScale * 0.1f));
        alphaAnimator.setStartDelay(partSetAlpha);
        growX.setStartDelay(partSetAlpha);
        growY.setStartDelay(partSetAlpha);
        // A tension of 1.9 lets the planet grow past maxScale before settling back.
        growX.setInterpolator(new OvershootInterpolator(1.9f));
        growY.setInterpolator(new OvershootInterpolator(1.9f));

        animators.add(alphaAnimator);
        animators.add(growY);
        animators.add(growX);

        animationIn = new AnimatorSet();
        animationIn.setStartDelay(START_INTRO_DELAY);
        animationIn.play(pathAnimator).with(alphaAnimator).with(growX).with(growY);
        animationIn.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Handing the planet back to the master loop on end or cancel keeps it from
                // staying frozen.
                holder.isSelected = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                holder.isSelected = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animationIn.start();
    }

    public void startEndAnimation(PlanetAdapter.ViewHolder holder) {
        // isAnimating keeps the holder out of the master loop, the slot scan and getPlacedHolder.
        holder.isAnimating = true;

        //fadeout and remove view
        final float fraction = pathAnimatorAfter != null ? pathAnimatorAfter.getAnimatedFraction() : 0f;
        ValueAnimator pathAnimator = ValueAnimator.ofFloat(0f, 1f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(holder.itemView, "alpha", 1f, 0f).setDuration(600);
        alphaAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                pathAnimator.cancel();
                // Stopping the path first ends position updates; the View argument calls
                // ViewGroup's removeView, not the holder overload.
                removeView(holder.itemView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                pathAnimator.cancel();
                removeView(holder.itemView);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animators.add(alphaAnimator);

        pathAnimator.setDuration(ROUND_RURATION);
        pathAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // Over the 40 s run the planet begins at about 2.4 times the loop's speed and slows; the
        // 600 ms fade removes it long before that ends.
        pathAnimator.setInterpolator(new DecelerateInterpolator(1.2f));
        pathAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            float[] point = new float[2];

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                if (cps[cps.length - 1] == null) {
                    Timber.e("CPS is null, cannot run animation");
                    return;
                }

                float f = animation.getAnimatedFraction() + fraction;
                f = f-(int)f;

                updateViewRotation(f * holder.orbitAngle, holder, point);
            }
        });

        animators.add(pathAnimator);
        // Replaces the previous fade-out set in this field; earlier sets keep running.
        animatorOut = new AnimatorSet();
        animatorOut.playTogether(pathAnimator, alphaAnimator);
        animatorOut.start();
    }

}
