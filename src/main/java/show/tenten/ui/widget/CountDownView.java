/*
 * Renders a button with slanted text whose background is a two-layer LayerDrawable: a gradient
 * shadow sits below a solid rounded content shape. Its look changes to a target described by
 * Params, which is built with ParamsBuilder. morph applies a target at once. morphWithAnimation
 * reads the current values and the target's, then runs one AnimatorSet whose update listeners call
 * the same private setters (setContentInset, setContentColor, setCornerRadius) and write the same
 * layout params. Both entry points share the morphingAnimation field: a running set blocks a new
 * morph unless the caller asks to cancel it, and the latest Params is stored even when the morph
 * is refused.
 */
package show.tenten.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.animation.RectEvaluator;
import app.anim.impulse.ImpulseDrawable;

import androidx.appcompat.widget.AppCompatButton;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import java.util.ArrayList;
import java.util.List;

import show.tenten.R;

public class CountDownView extends AppCompatButton {
    /**
     * Duration in milliseconds for the size, inset and color animators; the text color animator
     * runs for twice this.
     */
    public static final int MORPH_DURATION_MS = 300;

    /**
     * Stop positions for the three shadow colors, one per entry of the color array; this radial
     * set is used at creation and after an animated morph ends on a square target.
     */
    public static final float[] RADIAL_SHADOW_POSITIONS = new float[] { 0, 0.6f, 0.98f };
    /**
     * Stop positions used while a non-square target is reached, when the shadow is switched to a
     * linear gradient.
     */
    public static final float[] LINEAR_SHADOW_POSITIONS = new float[] { 0, 0.6f, 1 };

    /**
     * Target appearance for a morph: colors, corner radius, layout width and height, content
     * inset, shadow elevation, text, rotation in degrees and a Typeface style.
     */
    public static class Params {
        public int backgroundColor;
        public int textColor;
        public float cornerRadius;
        public int width;
        public int height;
        public Rect contentInset;
        public int elevation;
        public String text;
        public float rotation;
        public int textStyle;

        public int getBackgroundColor() {
            return backgroundColor;
        }

        @Override
        public String toString() {
            return "Params{" +
                    "backgroundColor=" + backgroundColor +
                    ", textColor=" + textColor +
                    ", cornerRadius=" + cornerRadius +
                    ", width=" + width +
                    ", height=" + height +
                    ", contentInset=" + contentInset +
                    ", elevation=" + elevation +
                    ", text='" + text + '\'' +
                    ", rotation=" + rotation +
                    ", textStyle=" + textStyle +
                    '}';
        }

        /**
         * Only ParamsBuilder creates instances; a null builder inset becomes an empty Rect, so a
         * Params built this way starts with the non-null inset that setContentInset and the edge
         * animator both read.
         */
        private Params(ParamsBuilder builder) {
            backgroundColor = builder.backgroundColor;
            textColor = builder.textColor;
            cornerRadius = builder.cornerRadius;
            width = builder.width;
            height = builder.height;
            contentInset = builder.contentInset != null ?
                    builder.contentInset : new Rect();
            elevation = builder.elevation;
            text = builder.text;
            rotation = builder.rotation;
            textStyle = builder.textStyle;
        }
    }

    /**
     * Collects Params values with chainable setters; the two colors are required and every other
     * value defaults to zero or null.
     */
    public static class ParamsBuilder {
        public int backgroundColor;
        public int textColor;
        public float cornerRadius = 0;
        public int width = 0;
        public int height = 0;
        public Rect contentInset = null;
        public String text = null;
        public float rotation = 0;
        public int elevation = 0;
        public int textStyle = 0;

        public ParamsBuilder(int backgroundColor, int textColor) {
            this.backgroundColor = backgroundColor;
            this.textColor = textColor;
        }

        public ParamsBuilder setContentInset(Rect contentInset) {
            this.contentInset = contentInset;
            return this;
        }

        public ParamsBuilder setCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        /**
         * Elevation in pixels: setContentInset pulls the shadow layer's bottom inset up by this
         * amount, so the shadow reaches that much further below the content.
         */
        public ParamsBuilder setElevationPx(int paddingPx) {
            this.elevation = paddingPx;
            return this;
        }

        public ParamsBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public ParamsBuilder setRotation(float rotation) {
            this.rotation = rotation;
            return this;
        }

        public ParamsBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public ParamsBuilder setTextStyle(int style) {
            this.textStyle = style;
            return this;
        }

        public ParamsBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Params createParams() {
            return new Params(this);
        }
    }

    /**
     * Bottom layer of the background (index 0); its gradient type and positions are switched
     * during animated morphs.
     */
    @NonNull
    public ImpulseDrawable shadowDrawable;

    /**
     * Top layer of the background (index 1), filled with contentColor and rounded to cornerRadius.
     */
    @NonNull
    public GradientDrawable contentDrawable;

    /**
     * Last Params passed to either morph method, stored before the running-animation check.
     */
    @Nullable
    public Params params;

    public ArgbEvaluator argbEvaluator;

    /**
     * Current inset of the content layer; it is the Rect last handed to setContentInset, not a
     * copy, and it is the start value of the next animated morph.
     */
    public Rect contentInset;
    /**
     * Horizontal padding from the view's attributes, kept as the minimum left and right padding
     * once insets are applied.
     */
    public int paddingLeftDefault;
    public int paddingRightDefault;
    public int contentColor;
    public float cornerRadius = 0;

    /**
     * Set built by the last morphWithAnimation; both morph methods check whether it is still
     * running before doing anything.
     */
    @Nullable
    public AnimatorSet morphingAnimation;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        contentInset = new Rect();
        contentColor = Color.WHITE;
        argbEvaluator = new ArgbEvaluator();
        init(context);
    }

    @NonNull
    private GradientDrawable createContentDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(contentColor);
        return drawable;
    }

    @NonNull
    private ImpulseDrawable createShadowDrawable(Context context) {
        // Prepare colors
        final int colors[] = {
                ContextCompat.getColor(context, R.color.cd_shadow_start),
                ContextCompat.getColor(context, R.color.cd_shadow_center),
                ContextCompat.getColor(context, R.color.cd_shadow_end),
        };
        ImpulseDrawable drawable = new ImpulseDrawable(ImpulseDrawable.Orientation.TOP_BOTTOM, colors);
        drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        drawable.setSize(0, 0);
        drawable.setPositions(RADIAL_SHADOW_POSITIONS);
        return drawable;
    }

    private float getCornerRadius() {
        return this.cornerRadius;
    }

    private void init(Context context) {
        // Read before setContentInset first overwrites the padding, so these hold the inflated
        // values.
        paddingLeftDefault = this.getPaddingLeft();
        paddingRightDefault = this.getPaddingRight();

        // A negative skew slants glyphs to the right, a faux italic applied whatever the typeface
        // style.
        this.getPaint().setTextSkewX(-0.25f);

        shadowDrawable = createShadowDrawable(context);
        contentDrawable = createContentDrawable();
        // This order fixes the indices that setContentInset passes to setLayerInset: 0 is the
        // shadow and 1 is the content.
        setBackground(new LayerDrawable(new Drawable[] {
                shadowDrawable,
                contentDrawable
        }));
    }

    private void applyTextStyle(int style) {
        // Typeface.create derives the style from the current family; setTypeface with a style
        // rewrites the paint's skew (to zero unless the style is italic), so the slant is set
        // again right after.
        this.setTypeface(Typeface.create(this.getTypeface(), style), style);
        this.getPaint().setTextSkewX(-0.25f);
    }

    private void setContentColor(int color) {
        contentColor = color;
        contentDrawable.setColor(contentColor);
    }

    /**
     * Insets the content layer and places the shadow so it shows one pixel on the left, top and
     * right and elevation pixels at the bottom; the given Rect is stored and edited in place.
     * Example: inset (0, 4, 0, 8) with elevation 6 becomes content (1, 4, 1, 8) and shadow (0, 3,
     * 0, 2), and padding becomes (max(default left, 1), 4, max(default right, 1), 8).
     */
    private void setContentInset(Rect inset, int elevation) {
        contentInset = inset;
        LayerDrawable layerDrawable = (LayerDrawable) this.getBackground();

        Rect shadowInsets = new Rect(contentInset);
        // With no elevation the shadow layer takes the same inset as the content and sits exactly
        // behind it.
        if (elevation > 0) {
            // Zero or negative sides are raised to one pixel so that subtracting the one-pixel
            // shadow offset below cannot give a negative layer inset.
            contentInset.left = contentInset.left	> 0 ? contentInset.left	  : 1;
            contentInset.top  = contentInset.top	> 0 ? contentInset.top	  : 1;
            contentInset.right= contentInset.right	> 0 ? contentInset.right  : 1;
            shadowInsets.set(contentInset.left	 - 1
                    , contentInset.top	 - 1
                    , contentInset.right - 1
                    , contentInset.bottom- elevation);
        }

        layerDrawable.setLayerInset(0, shadowInsets.left, shadowInsets.top, shadowInsets.right, shadowInsets.bottom);
        layerDrawable.setLayerInset(1, contentInset.left, contentInset.top, contentInset.right, contentInset.bottom);

        // Text padding follows the content inset so the label stays inside the content layer,
        // while left and right never drop below the inflated padding.
        this.setPadding(Math.max(paddingLeftDefault, contentInset.left),
                        contentInset.top,
                        Math.max(paddingRightDefault, contentInset.right),
                        contentInset.bottom);
    }

    private void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;

        shadowDrawable.setCornerRadius(this.cornerRadius);
        // The gradient radius follows the corner radius, so the radial shadow spreads further as
        // the rounding grows.
        shadowDrawable.setGradientRadius(this.cornerRadius);
        shadowDrawable.invalidateSelf();

        contentDrawable.setCornerRadius(this.cornerRadius);
        contentDrawable.invalidateSelf();
    }

    public Params getParams() {
        return params;
    }

    /**
     * Does nothing but store params while an animated morph is running.
     */
    public void morph(Params params) {
        morph(params, false);
    }

    /**
     * Returns false and leaves the view unchanged while an animated morph is running.
     */
    public boolean morphWithAnimation(Params params) {
        return morphWithAnimation(params, false);
    }

    /**
     * Applies every Params value immediately. With cancelRunningAnimation set, a running set is
     * cancelled first and its partial values are then overwritten by the new ones.
     */
    @SuppressWarnings("SuspiciousNameCombination")
    public void morph(final Params params, boolean cancelRunningAnimation) {
        this.params = params;

        if (morphingAnimation != null && morphingAnimation.isRunning()) {
            if (!cancelRunningAnimation) {
                return;
            }
            morphingAnimation.cancel();
        }

        // Apply parameters
        ViewGroup.LayoutParams viewParams = this.getLayoutParams();
        // The view must already have layout params, from a parent or set directly; a null here
        // throws.
        viewParams.width = params.width;
        viewParams.height = params.height;
        this.setLayoutParams(viewParams);

        setContentInset(params.contentInset, params.elevation);
        setContentColor(params.backgroundColor);
        setCornerRadius(params.cornerRadius);
        this.setRotation(params.rotation);
        this.setText(params.text);
        this.setTextColor(params.textColor);
        applyTextStyle(params.textStyle);

        this.invalidate();
    }

    /**
     * Animates from the view's current size, corner radius, rotation, inset and colors to params,
     * returning true once the set has started. Start width and height come from getWidth and
     * getHeight, so a view that has not been laid out yet animates from zero.
     */
    @SuppressWarnings("SuspiciousNameCombination")
    public boolean morphWithAnimation(final Params params, boolean cancelRunningAnimation) {
        this.params = params;

        if (morphingAnimation != null && morphingAnimation.isRunning()) {
            if (!cancelRunningAnimation) {
                return false;
            }
            morphingAnimation.cancel();
        }

        // Collect start parameters
        morphingAnimation = new AnimatorSet();

        final int   w0 = getWidth();
        final int   h0 = getHeight();
        final float cr0= getCornerRadius();
        final float ro0= getRotation();
        // ci0 is the live contentInset Rect, which setContentInset replaces with each interpolated
        // value as the run proceeds.
        final Rect  ci0= this.contentInset;
        final int textStyle0= this.getTypeface().getStyle();

        // Collect target parameters
        final int   w1 = params.width;
        final int   h1 = params.height;
        final float cr1= params.cornerRadius;
        final float ro1= params.rotation;
        final Rect  ci1= params.contentInset;
        final int textStyle1= params.textStyle;

        ValueAnimator rotationAnimator = null;
        // Rotation is animated only when the corner radius changes. Its 150 ms run starts at once
        // when the view grows wider and after 150 ms otherwise, so a shrink rotates during the
        // second half of the 300 ms resize.
        if (Math.abs(cr0 - cr1) > 1e-8f) {
            final long delay = w0 < w1 ? 0 : 150;
            rotationAnimator = ObjectAnimator.ofFloat(this, "rotation", ro0, ro1);
            rotationAnimator.setDuration(150);
            rotationAnimator.setStartDelay(delay);
            rotationAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        }

        ValueAnimator colorAnimator = null;
        // Skipped when the color already matches; otherwise each frame passes an ARGB blend to
        // setContentColor.
        if (contentColor != params.backgroundColor) {
            colorAnimator = ValueAnimator.ofInt(contentColor, params.backgroundColor);
            colorAnimator.setEvaluator(argbEvaluator);
            colorAnimator.setInterpolator(new FastOutSlowInInterpolator());
            colorAnimator.setDuration(MORPH_DURATION_MS);
            colorAnimator.addUpdateListener(animation -> setContentColor((Integer) animation.getAnimatedValue()));
        }

        ValueAnimator textColorAnimator = null;
        if (params.text != null) {
            // Three keyframes fade the text to the transparent value 0 and back in to the target
            // over 600 ms. The interpolated fraction reaches 0.5 at the transparent middle
            // keyframe, where text and style are swapped while nothing is visible.
            textColorAnimator = ValueAnimator.ofInt(getCurrentTextColor(), 0, params.textColor);
            textColorAnimator.setEvaluator(argbEvaluator);
            textColorAnimator.setInterpolator(new FastOutSlowInInterpolator());
            textColorAnimator.setDuration(MORPH_DURATION_MS * 2);
            textColorAnimator.addUpdateListener(animation -> {
                setTextColor((Integer) animation.getAnimatedValue());
                if (animation.getAnimatedFraction() >= 0.5f) {
                    // Comparing with the current values makes the style and text change once, on
                    // the first frame past the midpoint, rather than on every later frame.
                    if (getTypeface().getStyle() != textStyle1) {
                        applyTextStyle(textStyle1);
                    }
                    if (!params.text.contentEquals(getText())) {
                        setText(params.text);
                    }
                }
            });
        } else {
            // Without new text the label is cleared and the color and style are set at once, with
            // no fade.
            this.setText("");
            this.setTextColor(params.textColor);
            applyTextStyle(params.textStyle);
        }

        // The shadow shape follows the target's proportions: a non-square target switches to a
        // linear gradient when the height animation starts, and a square one goes back to radial
        // when it ends. Example: 120x120 to 300x120 turns linear at the start and stays linear.
        AnimatorListenerAdapter shadowAnimationListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (w1 == h1) {
                    shadowDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                    shadowDrawable.setPositions(RADIAL_SHADOW_POSITIONS);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (w1 != h1) {
                    shadowDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    shadowDrawable.setPositions(LINEAR_SHADOW_POSITIONS);
                }
            }
        };

        // Each frame passes the interpolated Rect to setContentInset with the target elevation, so
        // the shadow offset uses the new elevation from the first frame.
        ValueAnimator edgeAnimator = ObjectAnimator.ofObject(new RectEvaluator(new Rect()), ci0, ci1)
                .setDuration(MORPH_DURATION_MS);
        edgeAnimator.addUpdateListener(animation -> setContentInset((Rect) animation.getAnimatedValue(),
                                                                      params.elevation));

        ValueAnimator widthAnimator = ObjectAnimator.ofInt(w0, w1)
                .setDuration(MORPH_DURATION_MS);
        // Width and height go into the layout params on every frame, which requests a new layout
        // each time.
        widthAnimator.addUpdateListener(animation -> {
                    int width = (int) animation.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = getLayoutParams();
                    layoutParams.width = width;
                    setLayoutParams(layoutParams);
                });

        ValueAnimator heightAnimator = ObjectAnimator.ofInt(h0, h1)
                .setDuration(MORPH_DURATION_MS);
        heightAnimator.addListener(shadowAnimationListener);
        heightAnimator.addUpdateListener(animation -> {
                    int height = (int) animation.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = getLayoutParams();
                    layoutParams.height = height;
                    setLayoutParams(layoutParams);
                });

        ValueAnimator cornerAnimator = ObjectAnimator.ofFloat(cr0, cr1);
        // No duration is set on this animator, so the corner radius runs for ValueAnimator's
        // default length.
        cornerAnimator.addUpdateListener(animation -> setCornerRadius((float)animation.getAnimatedValue()));

        // Run animation
        List<Animator> parallel = new ArrayList<>();
        parallel.add(widthAnimator);
        parallel.add(heightAnimator);
        parallel.add(cornerAnimator);
        if (rotationAnimator != null) {
            parallel.add(rotationAnimator);
        }
        if (colorAnimator != null) {
            parallel.add(colorAnimator);
        }
        if (textColorAnimator != null) {
            parallel.add(textColorAnimator);
        }
        parallel.add(edgeAnimator);

        // Every animator starts together; the rotation's start delay is the only stagger, and the
        // 600 ms text fade sets when the whole set ends.
        morphingAnimation.playTogether(parallel);
        morphingAnimation.start();
        return true;
    }
}
