/*
 * Animates a text change on one TextView. animateText drops repeated or unchanged requests, then
 * runAnimation erases the old text one character at a time and, if the new text is non-empty,
 * plays a TextEffects colour sweep over it afterwards. Duration, granularity and colour are set
 * through chained setters before setText, and each run first cancels the animator the previous run
 * left in currentAnimator.
 */
package app.text.animate;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.ObjectsCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import show.tenten.R;

public class TextEffect {
    public final TextView textView;


    /**
     * Length of the colour sweep in milliseconds; the erase phase takes a third of it.
     */
    public long duration = 600;
    public TextEffects.EffectType granularity = TextEffects.EffectType.CHARACTER;

    /**
     * Checked before the view's content, so repeating a request returns early even while an
     * earlier animation has not yet written that text.
     */
    public String lastText = null;
    /**
     * Nothing resets this, so once set it bypasses both equality checks in every later animateText
     * call.
     */
    public boolean forced;
    public Animator currentAnimator;
    /**
     * Holds a resolved ARGB value, not a resource id.
     */
    public int color;

    public TextEffect(TextView textView) {
        this.textView = textView;

        setColor(R.color.blue);

    }

    public TextEffect setForced(){
        forced = true;

        return this;
    }

    public static TextEffect create(TextView textView) {
        return new TextEffect(textView);
    }

    public TextView getTextView() {
        return textView;
    }

    public TextEffect setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public TextEffect setGranularity(TextEffects.EffectType granularity) {
        this.granularity = granularity;
        return this;
    }

    public final void setTextInternal(CharSequence text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    public void setText(final String text) {
        setTextDelayed(text, -1);
    }

    public void setTextDelayed(final String text, int gravity) {
        animateText(text, gravity, -1);
    }

    public void animateText(final String text, int gravity, int endColor) {
        if(textView == null){
            return;
        }

        String oldText = textView.getText().toString();
        String pastText = text == null ? "" : text;
        // Null was normalised to "" just above, so two setText(null) calls in a row count as a
        // repeat.
        if (ObjectsCompat.equals(lastText, pastText) && !forced) {
            return;
        }

        lastText = pastText;

        if (pastText.equals(oldText) && !forced) {
            return;
        }

        if (pastText.length() == 0 && oldText.length() == 0) {
            return;
        }

        runAnimation(gravity, oldText, pastText, endColor);
    }

    public final void runAnimation(int gravity, String oldText, String text, int endColor) {


        cancelCurrent();

        // Counts from the old length down to 0, and each frame shows that prefix: "Hello" at the
        // default 600 ms shows "Hell", "Hel" and so on over 200 ms until empty.
        ValueAnimator animator = ValueAnimator.ofInt(oldText.length(), 0);
        // A zero duration when there is nothing to erase sends the sequence straight to the sweep.
        animator.setDuration(oldText.length() == 0 ? 0 : duration / 3);
        animator.addUpdateListener(animation -> setTextInternal(oldText.subSequence(0, (int) animation.getAnimatedValue())));
        animator.setInterpolator(new AccelerateInterpolator());

        // If the new text is empty, only the erase runs and the view is left blank.
        currentAnimator = animator;

        if (text.length() > 0) {

            TextEffects effects = TextEffects.create(textView);
            effects.setText(text);
            effects.setGravity(gravity);

            effects.setFinalColor(endColor);
            effects.setGranularity(granularity)
                    .setBaseColor(color)
                    .withInterpolator(new FastOutSlowInInterpolator())
                    .withDuration(duration)
            ;

            AnimatorSet animatorSet = new AnimatorSet();
            // Playing in sequence means TextEffects.start(), which writes the new text and
            // attaches its spans, runs only after the erase has reached an empty prefix.
            animatorSet.playSequentially(animator, effects);
            currentAnimator = animatorSet;

        }
        currentAnimator.start();
    }

    public void cancelCurrent() {
        if (currentAnimator != null) {
            currentAnimator.cancel();
            currentAnimator.removeAllListeners();

        }
    }

    public void setColor(int color) {
        // The argument is a colour resource id, resolved against the view's context.
        this.color = ContextCompat.getColor(textView.getContext(), color);
    }
}
