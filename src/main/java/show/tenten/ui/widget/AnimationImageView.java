/*
 * A Lottie animation view with an alpha fade and two one-shot ways to scale itself against a
 * container view. animationVisibility replaces any running fade with a new animator from the
 * current alpha to the target and can run a callback when it ends. scaleTo and scaleToWidthPadding
 * each register a global layout listener that waits for a laid-out width, removes itself, then
 * sets scale (and possibly a vertical shift) from the container's size.
 */
package show.tenten.ui.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.airbnb.lottie.LottieAnimationView;

public class AnimationImageView extends LottieAnimationView {

    public AnimationImageView(Context context) {
        super(context);
    }

    public AnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnAlphaAnimationEnded {
        void onAnimationEnd();
    }

    /**
     * The most recent fade, kept so that a later call can cancel it before starting another.
     */
    public ObjectAnimator alphaAnimation;

    public void animationVisibility(float alpha) {
        animationVisibility(alpha, null);
    }

    public void animationVisibility(float alpha, final OnAlphaAnimationEnded listener) {
        // Cancelling stops two animators from writing alpha at once; Android's cancel also
        // delivers onAnimationEnd, so the replaced call's callback still runs.
        if (alphaAnimation != null && alphaAnimation.isRunning()) {
            alphaAnimation.cancel();
        }
        // Starting from getAlpha() lets an interrupted fade continue from wherever it stopped.
        alphaAnimation = ObjectAnimator.ofFloat(this, "alpha", getAlpha(), alpha);
        alphaAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        alphaAnimation.start();
    }

    public void scaleTo(final View decorView) {
        getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // A zero width means layout has not happened yet; returning keeps the
                        // listener registered for the next pass and avoids dividing by zero.
                        if (getWidth() == 0) return;

                        getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        float horizontalScale = decorView.getWidth() / (float) getWidth();
                        float verticalScale = decorView.getHeight() / (float) getHeight();
                        // The larger ratio makes the view cover the container. For a 1080x1920
                        // container and a 540x540 view, the ratios are 2.0 and about 3.56, so 3.56
                        // is used and the view overflows horizontally.
                        float scale = Math.max(horizontalScale, verticalScale);
                        setScaleX(scale);
                        setScaleY(scale);
                    }
                }
        );
    }

    public void scaleToWidthPadding(final View decorView, final int padding) {
        getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (getWidth() == 0) return;

                        getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // For a container 1080 wide, padding 40 and view width 500: (1080 - 80) /
                        // 500 = 2.0.
                        float horizontalScale = (decorView.getWidth() - 2 * padding) / (float) getWidth();
                        setScaleX(horizontalScale);
                        setScaleY(horizontalScale);

                        // The container height minus the scaled height, e.g. 1920 - 500 * 2.0 =
                        // 920, giving a shift of -460; zero or negative leaves translation
                        // untouched.
                        float trans = decorView.getHeight() - getHeight() * horizontalScale;
                        if (trans > 0) {
                            setTranslationY(-trans / 2);
                        }
                    }
                }
        );
    }
}
