/*
 * A quiz answer choice built as a ConstraintLayout that inflates an answer text, a vote count and
 * a progress bar. As a Checkable, a click toggles the checked state. The toggle is refused while
 * the button is eliminated or time is up; otherwise it animates the text color, refreshes the
 * custom drawable states and notifies one listener. For results, setCorrectAnswerId and
 * setVotePercent feed animateResult, which colors the bar by correctness and checked state and
 * returns an animator that counts the votes up. A layout listener reports auto-sized text sizes,
 * and setAnswerTextSize turns auto-sizing off to force a size.
 */
package show.tenten.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Checkable;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.transition.TransitionManager;

import show.tenten.R;
import show.tenten.pojo.Answer;
import show.tenten.pojo.BaseQuery;

public class AnswerButton extends ConstraintLayout implements Checkable {

    public static final int VOTE_PERCENT_OFFSET = 10;

    /**
     * Merged into the drawable state in onCreateDrawableState alongside TIME_UP_STATE_SET, so the
     * background selector can react to both states.
     */
    public static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    public static final int[] TIME_UP_STATE_SET = {
            R.attr.state_time_up
    };

    public ProgressBar progressBar;
    public TextView txtVotes;
    public AppCompatTextView txtAnswer;

    public Answer answer;

    public int colorAnswerChecked;
    public int colorAnswerDefault;
    public int colorAnswerCorrect;
    public int colorAnswerCorrectChecked;
    public int colorAnswerWrong;
    public int colorAnswerWrongChecked;
    public int colorAnswerDefaultBackground;
    public int colorAnswerDefaultProgress;

    public int minAnswerTextSize;
    public int maxAnswerTextSize;
    public int answerTextStepGranularity;

    public String correctAnswerId;

    /**
     * Bar target between 10 and 100 once setVotePercent has run, which init always does;
     * animateResult divides by it.
     */
    public int votePercent = 0;

    /**
     * Set the first time animateResult builds an animator and never cleared here, so each instance
     * yields at most one result animation.
     */
    public boolean finishedAnim = false;

    public boolean broadCastingTextSize = false;

    /**
     * The background in place at construction, restored when elimination is cleared.
     */
    public Drawable defaultSelector;

    public Drawable eliminatedSelector;

    public boolean checked;

    public boolean eliminated;

    public boolean timeUp;

    public OnCheckedChangeListener mOnCheckedChangeWidgetListener;

    /**
     * Guard that stops a listener which changes the checked state again from being notified
     * re-entrantly.
     */
    public boolean mBroadcasting;

    public OnTextSizeChangeListener answerTxtSizeListener;

    public AnswerButton(Context context) {
        this(context, null);
    }

    public AnswerButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(getContext(), R.layout.item_answer_button, this);
        progressBar = findViewById(R.id.progress_bar);
        txtAnswer = findViewById(R.id.txtAnswer);
        txtVotes = findViewById(R.id.txtVotes);

        // The auto-size bounds are read in pixels from the inflated text view, so the children
        // must be looked up first; recalculateAnswerTextSize reapplies them in px.
        minAnswerTextSize = TextViewCompat.getAutoSizeMinTextSize(txtAnswer);
        maxAnswerTextSize = TextViewCompat.getAutoSizeMaxTextSize(txtAnswer);
        answerTextStepGranularity = TextViewCompat.getAutoSizeStepGranularity(txtAnswer);
        // TextViewCompat reports -1 when no uniform auto-sizing is configured, so 2 px is used as
        // the step.
        if (answerTextStepGranularity <= 0) answerTextStepGranularity = 2;

        txtAnswer.addOnLayoutChangeListener(new TextSizeListener());

        defaultSelector = getBackground();
        eliminatedSelector = ContextCompat.getDrawable(context, R.drawable.btn_answer_selector_eliminated);

        initColors();

        // With a null attrs (one-argument constructor) every attribute falls back to its default,
        // and a missing answerText gives null, which setAnswerText accepts without resizing.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.AnswerButton, 0, 0);

        try {
            setAnswerText(a.getString(R.styleable.AnswerButton_answerText));
            setVotesText(a.getInteger(R.styleable.AnswerButton_votes, 0));
            setVotePercent(a.getInteger(R.styleable.AnswerButton_votePercent, 0));
            showVotes(a.getBoolean(R.styleable.AnswerButton_showVotes, false));
        } finally {
            // Recycling in finally returns the TypedArray even if a setter throws.
            a.recycle();
        }
    }

    private void initColors() {
        Context context = getContext();
        if (context == null) return;

        colorAnswerChecked = ContextCompat.getColor(context, R.color.btn_answer_text_checked);
        colorAnswerDefault = ContextCompat.getColor(context, R.color.btn_answer_text_default);
        colorAnswerCorrect = ContextCompat.getColor(context, R.color.stats_answer_correct);
        colorAnswerCorrectChecked = ContextCompat.getColor(context, R.color.stats_answer_correct_checked);
        colorAnswerWrong = ContextCompat.getColor(context, R.color.stats_answer_wrong);
        colorAnswerWrongChecked = ContextCompat.getColor(context, R.color.stats_answer_wrong_checked);
        colorAnswerDefaultBackground = ContextCompat.getColor(context, R.color.stats_bg);
        colorAnswerDefaultProgress = ContextCompat.getColor(context, R.color.stats_progress);
    }

    private void notifyAnswerTextSizeObserver(final int value) {
        if (broadCastingTextSize) return;

        broadCastingTextSize = true;

        if (answerTxtSizeListener != null) {
            // Posting defers the callback until after the current layout pass; it receives this
            // view's id and the size in px.
            post(() -> answerTxtSizeListener.onTextSizeChanged(getId(), value));
        }

        broadCastingTextSize = false;
    }

    private void setAnswerText(final String answerStr) {
        txtAnswer.setText(answerStr);
        // Null or empty text skips reapplying auto-size.
        if (answerStr != null && !answerStr.equals("")) {
            recalculateAnswerTextSize();
        }
    }

    private void setVotesText(final int value) {
        txtVotes.setText(Integer.toString(value));
    }

    private void setupView() {
        if (answer != null) {
            setAnswerText(answer.getText());
            setVotesText(answer.getVotes());
        }
    }

    private void updateProgressBarColor() {
        int colorBg;
        int colorProgress;

        // Correct and checked gives correctChecked background and correct progress; correct but
        // unchecked keeps the default background with correct progress; wrong and checked uses the
        // wrong colors; wrong and unchecked uses both defaults.
        if (isAnswerCorrect()) {
            colorBg = checked ? colorAnswerCorrectChecked : colorAnswerDefaultBackground;
            colorProgress = colorAnswerCorrect;
        } else {
            if (checked) {
                colorBg = colorAnswerWrongChecked;
                colorProgress = colorAnswerWrong;
            } else {
                colorBg = colorAnswerDefaultBackground;
                colorProgress = colorAnswerDefaultProgress;
            }
        }

        // mutate gives this button its own drawable state so the color filters do not leak into
        // other bars sharing the resource. The cast expects a two-layer LayerDrawable with the
        // background at index 0 and the progress at index 1.
        LayerDrawable layerDrawable = (LayerDrawable) progressBar.getProgressDrawable().mutate();

        Drawable shapeDrawableBg = layerDrawable.getDrawable(0);
        Drawable shapeDrawableProgress = layerDrawable.getDrawable(1);

        shapeDrawableBg.setColorFilter(colorBg, PorterDuff.Mode.SRC_IN);
        shapeDrawableProgress.setColorFilter(colorProgress, PorterDuff.Mode.SRC_IN);

        Drawable[] listDr = { shapeDrawableBg, shapeDrawableProgress };
        // The rebuilt layer list gets the standard background and progress ids, which ProgressBar
        // looks up to draw the track and the fill.
        LayerDrawable layerDrawableCopy = new LayerDrawable(listDr);
        layerDrawableCopy.setId(0, android.R.id.background);
        layerDrawableCopy.setId(1, android.R.id.progress);

        progressBar.setProgressDrawable(layerDrawableCopy);
    }

    private void updateTextColor(final int newColor) {
        // Animating from the current default color over 100 ms keeps repeated changes smooth.
        Integer currentColor = txtAnswer.getTextColors().getDefaultColor();
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), currentColor, newColor);
        valueAnimator.addUpdateListener(animator -> txtAnswer.setTextColor((Integer)animator.getAnimatedValue()));
        valueAnimator.setDuration(100);
        valueAnimator.start();
    }

    /**
     * Returns an unstarted animator with a 500 ms delay and 500 ms duration, or null if one was
     * already produced or no answer is set; the caller must start it.
     */
    public ObjectAnimator animateResult() {
        if (!finishedAnim && answer != null) {
            updateTextColor(colorAnswerDefault);
            updateProgressBarColor();
            setVotesText(0);
            // Resetting progress before reading it makes the animation always start from 0.
            progressBar.setProgress(0);
            ObjectAnimator animation = ObjectAnimator.ofInt(
                    progressBar, "progress", progressBar.getProgress(), votePercent
            ).setDuration(500);
            animation.addUpdateListener(valueAnimator -> {
                int value = (int)valueAnimator.getAnimatedValue();
                progressBar.setProgress(value);
                // Votes scale with the bar: with 37 votes and votePercent 50, value 25 shows 25 *
                // 37 / 50 = 18 after integer division.
                setVotesText(value * answer.getVotes() / votePercent);
            });
            animation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    // Integer division can leave the count short, so the exact total is written at
                    // the end.
                    setVotesText(answer.getVotes());
                }
            });
            animation.setStartDelay(500);

            finishedAnim = true;

            return animation;
        }

        return null;
    }

    public Answer getAnswer() {
        return answer;
    }

    public boolean isAnswerCorrect() {
        return answer != null && answer.getDocumentId().equals(correctAnswerId);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    public boolean isEliminated() {
        return eliminated;
    }

    public boolean isTimeUp() {
        return timeUp;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Two extra slots are reserved because mergeDrawableStates needs spare room for the two
        // custom states.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 2);
        if (isTimeUp()) {
            mergeDrawableStates(drawableState, TIME_UP_STATE_SET);
        }
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public boolean performClick() {
        // Toggling before super means click listeners already see the new state.
        toggle();
        return super.performClick();
    }

    public void recalculateAnswerTextSize() {
        int widthAlignment = ((LayoutParams)txtAnswer.getLayoutParams()).matchConstraintDefaultWidth;
        // Uniform auto-sizing needs a bounded width, so it is skipped when showVotes has switched
        // the text to wrap content.
        if (widthAlignment == LayoutParams.MATCH_CONSTRAINT_WRAP) return;

        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                txtAnswer,
                minAnswerTextSize,
                maxAnswerTextSize,
                answerTextStepGranularity,
                TypedValue.COMPLEX_UNIT_PX
        );
    }

    public void setAnswer(Answer answer) {
        this.answer = answer;
        setupView();
    }

    public void setAnswerTextSize(final int newSize) {
        // Auto-sizing is switched off first because it would otherwise override the fixed size.
        if (txtAnswer.getTextSize() != newSize) {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(txtAnswer, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
            txtAnswer.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // Only checking is blocked; unchecking is always allowed.
        if (checked && (isEliminated() || isTimeUp())) return;
        if (this.checked != checked) {
            this.checked = checked;

            updateTextColor(checked ? colorAnswerChecked : colorAnswerDefault);

            // Lets the background selector pick up state_checked.
            refreshDrawableState();

            if (mBroadcasting) {
                return;
            }

            mBroadcasting = true;
            if (mOnCheckedChangeWidgetListener != null) {
                mOnCheckedChangeWidgetListener.onCheckedChanged(this, checked);
            }
            mBroadcasting = false;
        }
    }

    public void setCorrectAnswerId(String correctAnswerId) {
        this.correctAnswerId = correctAnswerId;
    }

    public void setEliminated(boolean eliminated) {
        this.eliminated = eliminated;
        setBackground(this.eliminated ? eliminatedSelector : defaultSelector);
    }

    public void setOnAnswerTextSizeChangeListener(OnTextSizeChangeListener listener) {
        answerTxtSizeListener = listener;
    }

    public void setOnCheckedChangeWidgetListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeWidgetListener = listener;
    }

    public void setTimeUp(boolean timeUp) {
        this.timeUp = timeUp;
        refreshDrawableState();
    }

    public void setVotePercent(int value) {
        // offset the percent so that even an empty bar stays visible, clamped to 100
        votePercent = Math.min(100, value + VOTE_PERCENT_OFFSET);
        // The floor also covers negative input: 0 gives 10, 45 gives 55, 95 gives 100, -20 gives
        // 10.
        votePercent = Math.max(VOTE_PERCENT_OFFSET, votePercent);
    }

    public void showVotes(boolean value) {
        int visibility = value ? VISIBLE : GONE;

        // Showing votes stops auto-sizing and left-aligns the text so it wraps to its content
        // beside the vote count.
        if (value) {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(txtAnswer, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
            txtAnswer.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }

        ConstraintSet set = new ConstraintSet();
        set.clone(this);
        set.constrainDefaultWidth(R.id.txtAnswer,
                value ? ConstraintSet.MATCH_CONSTRAINT_WRAP : ConstraintSet.MATCH_CONSTRAINT_SPREAD);
        set.applyTo(this);

        // Visibility changes are posted so they run after the new constraints and animate through
        // a delayed transition.
        post(() -> {
            TransitionManager.beginDelayedTransition(this);
            txtVotes.setVisibility(visibility);
            progressBar.setVisibility(visibility);
        });
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public interface OnCheckedChangeListener {

        void onCheckedChanged(AnswerButton answerButton, boolean isChecked);
    }

    public interface OnTextSizeChangeListener {

        void onTextSizeChanged(int id, int newSize);
    }

    /**
     * currSize starts at -1, so the first uniform auto-sized layout is always reported; after that
     * only a size change since the previous layout is reported.
     */
    public class TextSizeListener implements OnLayoutChangeListener {

        public float currSize = -1;

        private TextSizeListener() {}

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            if (TextViewCompat.getAutoSizeTextType(txtAnswer) == TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
                    && currSize != txtAnswer.getTextSize()) {
                notifyAnswerTextSizeObserver((int)txtAnswer.getTextSize());
            }
            currSize = txtAnswer.getTextSize();
        }
    }
}
