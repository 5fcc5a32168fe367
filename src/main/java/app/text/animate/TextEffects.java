/*
 * Animates the colour of each character or word on a TextView by attaching one ColorSpan per
 * segment to its Spannable text. As a ValueAnimator over 0 to 1, it sets every span's progress
 * from the animated fraction on each frame. start() writes the text, gravity and final colour,
 * then applySpans splits the text, sets the colour fields and registers the frame listener.
 * applyEffect runs the formula for the chosen Effect, and on redraw each span turns its progress
 * into a colour and, with an overshoot set, a baseline shift.
 */
package app.text.animate;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

public class TextEffects extends ValueAnimator {

    /**
     * An inner class so it can read the enclosing animator's colours, pivot and overshoot; its
     * only state is its own progress from 0 to 1.
     */
    public class ColorSpan extends CharacterStyle {

        public float spanProgress = 0f;

        @Override
        public void updateDrawState(TextPaint tp) {
            tp.setColor(getColor());
            // Baseline shifting happens only while an overshoot interpolator exists; setOvershoot
            // with a negative amount turns it off.
            if (_overshoot != null) {
                tp.baselineShift = getBaselineShift();
            }
        }

        public void setProgress(float value) {
            spanProgress = value;
        }

        public float getProgress() {
            return spanProgress;
        }

        public final int getColor() {

            // A mid colour of -1 selects a plain two-colour blend; otherwise _pivot splits the
            // range. With pivot 0.2, progress 0.6 gives (0.6 - 0.2) / 0.8 = 0.5 between mid and
            // end, and progress 0.1 gives 0.1 / 0.2 = 0.5 between start and mid.
            if (_midColor == -1) {
                // No mid color, then only 2 parts
                return (int) _colorEvaluator.evaluate(spanProgress, _colorStart, _colorEnd);
            } else {
                // Mid defined (3 color parts)
                if (spanProgress > _pivot) {
                    float progress = spanProgress - _pivot;
                    float fraction = progress / (1f - _pivot);
                    return (int) _colorEvaluator.evaluate(fraction, _midColor, _colorEnd);
                } else {
                    float progress = spanProgress;
                    float fraction;
                    fraction = progress / _pivot;
                    return (int) _colorEvaluator.evaluate(fraction, _colorStart, _midColor);
                }
            }
        }

        @Override
        public String toString() {
            return "ColorSpan{" +
                    "mColorStart=" + _colorStart +
                    ", mColorEnd=" + _colorEnd +
                    ", evaluator=" + _colorEvaluator +
                    ", spanProgress=" + spanProgress +
                    ", color=" + ColorSpan.this.getColor() +
                    '}';
        }

        /**
         * A span starts offset by 5% of the line height and settles along the overshoot curve
         * during the first 40% of its progress: with a 40 px line, progress 0 gives a shift of 2
         * and progress 0.4 or more gives 0.
         */
        public final int getBaselineShift() {
            if (_textView == null) {
                return 0;
            }

            // full shift 5 %
            float fullShift = _textView.getLineHeight() * .05f;
            final float duration = .4f;
            float biggerProgress = spanProgress / duration;
            biggerProgress = Math.min(biggerProgress, 1);
            float interpolated = _overshoot.getInterpolation(biggerProgress);

            // shift the desired distance by inverting the interpolation
            return (int) (fullShift * (1f - interpolated));
        }
    }

    public enum Effect {
        ROUND_TRIP,
        KNIGHT_RIDER,
        FADE_ALL,
        ALL_IN,
        KNIGHT_RIDER_IN,
        FADE_IN;
    }

    public enum EffectType {
        CHARACTER,
        WORDS
    }

    public String _text;

    public int _baseColor = Color.WHITE;

    /**
     * The point in span progress where the three-part blend reaches the mid colour.
     */
    public float _pivot = 1f / 5f;
    public Effect _effect = Effect.FADE_IN;
    public int _gravity;

    public EffectType _granularity = EffectType.WORDS;
    public Spannable _spannable;
    /**
     * Extra positions added to the sweep length, so the head starts before the first span.
     */
    public int _trailLength = 10;
    public ColorSpan[] _spans;
    public TextView _textView;
    /**
     * Progress lost per position of distance from the head; at the default a span ten positions
     * away gets 0.
     */
    public float _falloff = .1f;
    /**
     * When true, applySpans blends from transparent through the base colour to the view's text
     * colour, instead of from the text colour to the base colour.
     */
    public boolean _reverseColors = true;
    public int _colorStart = Color.TRANSPARENT;
    public int _colorEnd = Color.TRANSPARENT;
    public int _midColor = Color.WHITE;
    public int _finalColor = Color.WHITE;

    public ArgbEvaluator _colorEvaluator = new ArgbEvaluator();

    public OvershootInterpolator _overshoot = null;

    /**
     * useUnitRange makes the animated values run from 0 to 1. The base colour is the view's
     * current text colour until setBaseColor replaces it.
     */
    public TextEffects(TextView textView) {
        useUnitRange();
        setOvershoot(15);
        setBaseColor(textView.getCurrentTextColor());
        _textView = textView;
        _gravity = _textView.getGravity();
        _text = textView.getText().toString();

    }

    public static TextEffects create(TextView textView) {
        return new TextEffects(textView);
    }

    public TextEffects setGravity(int gravity) {
        _gravity = gravity;
        return this;
    }

    public TextEffects setBaseColor(int baseColor) {
        _baseColor = baseColor;
        return this;
    }

    public TextEffects useUnitRange() {
        setFloatValues(0f, 1f);
        return this;
    }

    public TextEffects setText(String text) {
        _text = text;
        return this;
    }

    public TextEffects setOvershoot(int amount) {
        if (amount < 0) {
            _overshoot = null;
        } else {
            _overshoot = new OvershootInterpolator(amount);
        }
        return this;
    }

    public TextEffects withRepeatCount(int count) {
        super.setRepeatCount(count);
        return this;
    }

    public TextEffects withRepeatMode(int mode) {
        super.setRepeatMode(mode);
        return this;
    }

    public TextEffects withInterpolator(Interpolator interpolator) {
        setInterpolator(interpolator);
        return this;
    }

    public Effect getEffect() {
        return _effect;
    }


    public TextEffects setEffect(Effect effect){
        _effect = effect;

        return this;
    }

    /**
     * The animated fraction has already passed through the interpolator set with withInterpolator,
     * so that interpolator shapes the sweep.
     */
    public final void onAnimationFrame(ValueAnimator animation) {
        applyProgress(animation.getAnimatedFraction());
    }

    @Override
    public void end() {
        super.end();
        removeAllListeners();
        removeAllUpdateListeners();

        // ALL_IN keeps the progress its spans have built up; for every other effect each span goes
        // back to 0, which getColor maps to the start colour.
        if (getEffect() != Effect.ALL_IN) {
            // Hide spans
            for (ColorSpan colorSpan : _spans) {
                colorSpan.setProgress(0f);
            }
        }
        _textView.invalidate();
        _textView = null;
    }

    public final void applyProgress(float progress) {
        applyEffect(progress);

        _textView.invalidate();
    }

    public TextEffects setFalloff(float falloff) {
        _falloff = falloff;
        return this;
    }

    public final void applyEffect(float progress) {

        switch (_effect) {

            case FADE_ALL:
                applyFadeAll(progress);
                break;
            case ROUND_TRIP:
                applyRoundTrip(progress);
                break;
            case KNIGHT_RIDER:
                applyKnightRider(progress);
                break;

            case KNIGHT_RIDER_IN:
                applyKnightRiderIn(progress);
                break;

            case FADE_IN:
                applyFadeIn(progress);
                break;

            case ALL_IN:
                applyAllIn(progress);
                break;

            default:
                break;
        }
    }

    public final void applyAllIn(float progress) {
        // The head sits at rowPos - _trailLength, moving from -_trailLength up to _spans.length.
        // Progress here only ever rises, so each span keeps the highest value the passing head
        // gave it.
        float rowPos = progress * (_spans.length + _trailLength);
        for (int i = 0; i < _spans.length; i++) {
            float dist = Math.abs(i - rowPos + _trailLength);
            float progressSpan = 1f - (dist * _falloff);

            if(progressSpan < 0){
                continue;
            }

            if(_spans[i].getProgress() < progressSpan){
                _spans[i].setProgress(progressSpan);
            }
        }
    }

    /**
     * Symmetric around the head and clamped at 0, so spans fade in and then out again.
     */
    public final void applyKnightRiderIn(float progress) {
        float rowPos = progress * (_spans.length + _trailLength);
        for (int i = 0; i < _spans.length; i++) {
            float dist = Math.abs(i - rowPos + _trailLength);
            float progressSpan = dist * _falloff;

            _spans[i].setProgress(Math.max(0f, 1f - progressSpan));
        }
    }

    /**
     * Uses signed distance, so spans the head has passed clamp to 1. With 4 spans and the
     * defaults, progress 0.5 gives rowPos 7 and dist i + 3, so spans 0 to 3 get 0.7 down to 0.4;
     * at progress 1 every span reaches 1.
     */
    public final void applyFadeIn(float progress) {
        float rowPos = progress * (_spans.length + _trailLength);
        for (int i = 0; i < _spans.length; i++) {
            float dist = i - rowPos + _trailLength;
            float progressSpan = 1f - (dist * _falloff);

            if (progressSpan < 0) {
                _spans[i].setProgress(0);
            } else if (progressSpan > 1f) {
                _spans[i].setProgress(1);
            } else {
                _spans[i].setProgress(progressSpan);
            }
        }
    }

    public final void applyFadeAll(float progress) {
        for (ColorSpan colorSpan : _spans) {
            colorSpan.setProgress(progress);
        }
    }

    /**
     * Like applyKnightRiderIn, clamped at 0, so far-off spans stay at the start colour.
     */
    public final void applyKnightRider(float progress) {

        // With 4 spans at progress 1 the head has moved past span 3, so span 3 gets 0.9 and span 0
        // gets 0.6, because spans behind the head fade again.
        float rowPos = progress * (_spans.length + _trailLength);

        for (int i = 0; i < _spans.length; i++) {
            float dist = i - rowPos + _trailLength;
            float progressSpan = 1f - (Math.abs(dist) * _falloff);

            if (progressSpan < 0) {
                _spans[i].setProgress(0);
            } else {
                _spans[i].setProgress(progressSpan);
            }
        }
    }

    public final void applyRoundTrip(float progress) {
        // Lights exactly one span. With 4 spans, progress 0.5 gives round(2) - 1 = 1; progress 0
        // gives -1, so none is lit; progress 1 gives 3.
        int pos = Math.round(_spans.length * progress) - 1;
        for (int i = 0; i < _spans.length; i++) {
            if (i != pos) {
                _spans[i].setProgress(0f);
            } else {
                _spans[i].setProgress(1f);
            }
        }
    }

    @Override
    public void start() {
        // Text and colour must be written before applySpans, because it reads the view's text and
        // current text colour.
        _textView.setText(_text, TextView.BufferType.SPANNABLE);
        _textView.setGravity(_gravity);
        // With -1 the current colour stays, and under reversed colours it becomes the end of the
        // blend.
        if (_finalColor != -1) {
            _textView.setTextColor(_finalColor);
        }
        applySpans();
        super.start();
    }


    public static TextView getTextView(TextEffects textEffects) {
        return textEffects._textView;
    }

    public static float getPivot(TextEffects textEffects) {
        return textEffects._pivot;
    }

    public static ArgbEvaluator getColorEvaluator(TextEffects textEffects) {
        return textEffects._colorEvaluator;
    }

    public static int getEndColor(TextEffects instance) {
        return instance._colorEnd;
    }

    public static int getMidColor(TextEffects instance) {
        return instance._midColor;
    }

    public static int getStartColor(TextEffects instance) {
        return instance._colorStart;
    }

    public final void clearSpans() {
        if (_spans == null) {
            return;
        }

        try {
            for (CharacterStyle span : _spans) {
                _spannable.removeSpan(span);
            }
        } catch (Exception e) {
        }
    }

    public TextEffects setFinalColor(int finalColor) {
        _finalColor = finalColor;
        return this;
    }

    public void applySpans() {

        // Every frame reaches applyProgress through this listener.
        addUpdateListener(this::onAnimationFrame);

        clearSpans();

        CharSequence text = _textView.getText();
        // The text is turned into a Spannable, so spans can be attached and the cast below holds.
        if (!(text instanceof Spannable)) {
            _textView.setText(text.toString(), TextView.BufferType.SPANNABLE);
        }
        _spannable = (Spannable) _textView.getText();

        // The colours are read here, after start() has set the final text colour, and the spans
        // read these fields on every draw.
        _colorStart = _textView.getCurrentTextColor();
        _colorEnd = _baseColor;

        _midColor = -1;

        if (_reverseColors) {
            _colorStart = Color.TRANSPARENT;
            _midColor = _baseColor;
            _colorEnd = _textView.getCurrentTextColor();
        }

        // An empty pattern splits into single characters, a space into words. "hi there" gives
        // spans over 0 to 2 and 3 to 8: i jumps to the end of each piece, then one more past the
        // space.
        String separator = _granularity == EffectType.WORDS ? " " : "";
        String[] split = text.toString().split(separator);
        _spans = new ColorSpan[split.length];
        int _spanIndex = 0;
        for (int i = 0, j = 0; i <= _text.length() && j < split.length; j++) {
            int len = i + split[j].length();




            ColorSpan fgcSpan = new ColorSpan();
            _spans[_spanIndex++] = fgcSpan;
            // Inclusive flags make a span grow with any text typed at either of its edges.
            int flags = Spanned.SPAN_INCLUSIVE_INCLUSIVE;
            _spannable.setSpan(fgcSpan, i, len, flags);

            i += len - i;

            if (_granularity == EffectType.WORDS) {
                i++;
            }
            // Add one more the length of char plus space
        }
    }

    public TextEffects play() {
        start();
        return this;
    }

    public TextEffects setReverseColors(boolean reverseColors) {
        _reverseColors = reverseColors;

        return this;
    }

    public TextEffects withDuration(long duration) {
        super.setDuration(duration);
        return this;
    }

    public TextEffects setGranularity(EffectType granularity){
        _granularity = granularity;

        return this;
    }
}
