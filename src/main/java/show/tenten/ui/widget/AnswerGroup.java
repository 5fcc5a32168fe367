package show.tenten.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import show.tenten.pojo.Answer;
import show.tenten.pojo.BaseQuery;

import app.sound.SoundManager;

import timber.log.Timber;

/**
 * <p>This class is used to create a multiple-exclusion scope for a set of answer
 * buttons. Checking one button in this group will uncheck any
 * previously checked answer button within the group.</p>
 *
 * <p>AnswerButton can be programmatically checked.</p>
 */
public class AnswerGroup extends LinearLayout {

    public OnCheckedChangeListener mOnCheckedChangeListener;
    public int mCheckedId = -1;

    // tracks children radio buttons checked state
    public AnswerButton.OnCheckedChangeListener mChildOnCheckedChangeListener;

    public AnswerButton.OnTextSizeChangeListener anserTextSizeChangeListener;

    // when true, the child checked state tracker discards events
    public boolean mProtectFromCheckedChange = false;

    public PassThroughHierarchyChangeListener mPassThroughListener;

    public OnAnswerSelectedListener listener;

    public boolean isInitialized = false;

    public List<AnswerButton> answerButtons = new ArrayList<>();

    /**
     * {@inheritDoc}
     */
    public AnswerGroup(Context context) {
        this(context, null);
    }

    /**
     * {@inheritDoc}
     */
    public AnswerGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr();
        initListener();
        super.setOnHierarchyChangeListener(mPassThroughListener);
    }

    private void initAttr() {
        mChildOnCheckedChangeListener = new CheckedStateTracker();
        anserTextSizeChangeListener = new AnswerSizeTracker();
        mPassThroughListener = new PassThroughHierarchyChangeListener();
    }

    private void initListener() {
        setOnCheckedChangeListener((group, checkedId) -> {
            // -1 means the selection was cleared, which re-enables all buttons; any selection
            // locks every button, so an answer cannot be changed once picked.
            if (checkedId == -1) {

                setAnswerButtonsEnabled(true);

            } else {

                for (int index = 0; index < answerButtons.size(); index++) {

                    AnswerButton button = answerButtons.get(index);

                    button.setEnabled(false);

                    // Only the checked button is reported, and only when a listener is set.
                    if (button.getId() == checkedId) {

                        if (listener != null) {
                            listener.onAnswerSelected(button.getAnswer());
                        }
                    }

                }
            }
        });
    }

    /**
     * {@inheritDoc}
     * 
     * <p>An added {@link AnswerButton} that is already checked becomes the
     * checked button of this group.</p>
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof AnswerButton) {
            final AnswerButton button = (AnswerButton) child;
            if (button.isChecked()) {
                // Guards the tracker so unchecking the previous button here does not re-enter the
                // checked-state logic.
                mProtectFromCheckedChange = true;
                if (mCheckedId != -1) {
                    setCheckedStateForView(mCheckedId, false);
                }
                mProtectFromCheckedChange = false;
                // Runs before super.addView, so the id used here is the one the button already
                // had; an id of -1 is only replaced later in onChildViewAdded.
                setCheckedId(button.getId());
            }
        }

        super.addView(child, index, params);
    }

    /**
     * <p>Sets the selection to the button whose identifier is passed in parameter.</p>
     * 
     * @param id the unique id of the answerButton to select in this group
     * 
     * @see #getCheckedAnswerButtonId()
     * @see #clearCheck()
     */
    public void check(int id) {
        // don't even bother
        if (id != -1 && (id == mCheckedId)) {
            return;
        }

        if (mCheckedId != -1) {
            setCheckedStateForView(mCheckedId, false);
        }

        if (id != -1) {
            setCheckedStateForView(id, true);
        }

        setCheckedId(id);

    }

    /**
     * <p>Clears the selection. When the selection is cleared, no answer button
     * in this group is selected and {@link #getCheckedAnswerButtonId()} returns
     * -1.</p>
     * 
     * @see #check(int)
     * @see #getCheckedAnswerButtonId()
     */
    public void clearCheck() {
        check(-1);
    }

    /**
     * <p>Sets the selection to the button whose view id is used as an argument to
     * the method.</p>
     * @param id the view id of the selected answerButton
     */
    private void setCheckedId(int id) {
        mCheckedId = id;

        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, mCheckedId);
        }
    }

    private void setCheckedStateForView(int viewId, boolean checked) {
        View checkedView = findViewById(viewId);
        if (checkedView != null && checkedView instanceof AnswerButton) {
            ((AnswerButton) checkedView).setChecked(checked);
        }
    }

    /**
     * <p>Register a callback to be invoked when the checked answerButton changes in
     * this group.</p>
     * @param listener the callback to call on checked state change
     */
    private void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    /**
     * <p>Returns the identifier of the selected button in this group.
     * Upon empty selection, the returned value is -1.</p>
     * 
     * @return the unique id of the selected radio button in this group
     * 
     * @see #check(int)
     * @see #clearCheck()
     */
    public int getCheckedAnswerButtonId() {
        return mCheckedId;
    }

    public String getCheckedAnswerId() {
        String answerId = null;

        if (mCheckedId != -1) {
            View checkedView = findViewById(mCheckedId);
            if (checkedView != null && checkedView instanceof AnswerButton) {
                BaseQuery answer = ((AnswerButton) checkedView).getAnswer();
                if (answer != null) {
                    answerId = answer.getDocumentId();
                }
            }
        }

        return answerId;
    }

    public boolean isCorrectAnswerSelected() {
        boolean isCorrect = false;

        if (mCheckedId != -1) {
            View checkedView = findViewById(mCheckedId);
            if (checkedView != null && checkedView instanceof AnswerButton) {
                isCorrect = ((AnswerButton) checkedView).isAnswerCorrect();
            }
        }

        return isCorrect;
    }

    /**
     * Does nothing when no button carries the document id; documentId must be non-null.
     */
    public void restoreCheckedState(String documentId) {
        for (AnswerButton button : answerButtons) {
            BaseQuery answer = button.getAnswer();
            if (answer != null && documentId.equals(answer.getDocumentId())) {
                check(button.getId());
                Timber.d("restoreCheckedState: btnId: %s", button.getId());
                return;
            }
        }
    }

    public void setOnAnswerSelectedListener(OnAnswerSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the listener in the pass-through listener, which keeps
     * receiving the hierarchy events first.
     */
    @Override
    public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener listener) {
        mPassThroughListener.mOnHierarchyChangeListener = listener;
    }

    /**
     * <p>Sets the correct answer which is used to compare the answer
     * selected by the user.</p>
     *
     * @param correctAnswer the document id of the correct answer.
     */
    public void setCorrectAnswer(String correctAnswer) {
        for (int index = 0; index < answerButtons.size(); index++) {
            answerButtons.get(index).setCorrectAnswerId(correctAnswer);
        }
    }

    /**
     * <p>Sets the state of answer buttons to eliminated.</p>
     *
     * @param isEliminated true to eliminate the answer buttons or false to
     *                     disable elimination of answer buttons
     */
    public void setAnswerButtonsEliminated(boolean isEliminated) {

        for (int index = 0; index < answerButtons.size(); index++) {
            answerButtons.get(index).setEliminated(isEliminated);
        }

    }

    /**
     * <p>Sets the state of answer buttons to enabled or not.</p>
     *
     * @param isEnabled true to enable the answer buttons or false to
     *                  disable answer buttons
     */
    public void setAnswerButtonsEnabled(boolean isEnabled) {

        for (int index = 0; index < answerButtons.size(); index++) {
            answerButtons.get(index).setEnabled(isEnabled);
        }

    }

    public void setTimeUp(boolean isTimeUp) {

        for (int index = 0; index < answerButtons.size(); index++) {
            answerButtons.get(index).setTimeUp(isTimeUp);
        }

    }

    private void initData(List<Answer> data) {
        // An empty list leaves the group uninitialized, so the next update still shuffles.
        if (data.isEmpty()) return;

        // shuffle answers
        Collections.shuffle(data);

        for (int index = 0; index < answerButtons.size(); index++) {
            AnswerButton btn = answerButtons.get(index);
            // Buttons beyond the data size are cleared so they show no stale answer.
            if (index < data.size()) {
                btn.setAnswer(data.get(index));
            } else {
                btn.setAnswer(null);
            }
        }

        isInitialized = true;
    }

    private void updateData(List<Answer> data) {
        if (answerButtons.isEmpty()) return;

        // Walks backwards so removing matched entries from data never shifts indices still to be
        // visited.
        for (int index = answerButtons.size() - 1; index >= 0; index--) {

            AnswerButton button = answerButtons.get(index);
            Answer answer = button.getAnswer();

            if (answer != null) { // remove from data if it is the same
                boolean isAnswerExistInData = false;

                for (int dataIndex = data.size() - 1; dataIndex >= 0; dataIndex--) {
                    Answer answerData = data.get(dataIndex);
                    if (answer.getDocumentId().equals(answerData.getDocumentId())) {

                        // Replaces the answer only when its content changed, keeping identical
                        // answers untouched on the button.
                        if (!answer.equals(answerData)) {
                            button.setAnswer(answerData);
                        }

                        isAnswerExistInData = true;
                        // A matched entry is consumed so the leftovers in data are exactly the
                        // answers new to this group.
                        data.remove(dataIndex);

                        break;
                    }

                }

                // A shown answer absent from the new data leaves its button empty, free for
                // addAnswers to refill.
                if (!isAnswerExistInData) {
                    button.setAnswer(null);
                }

            }

        }

        // New answers fill empty buttons in list order, so existing answers keep their positions.
        if (!data.isEmpty()) {
            addAnswers(data);
        }

    }

    /**
     * Works on a copy because both initData and updateData shuffle or remove entries from the
     * list.
     */
    public void update(List<Answer> data) {
        List<Answer> newData = new ArrayList<>(data);

        int dataSize = newData.size();
        int viewCount = getChildCount();

        // Counts all children, not only answer buttons, so a group holding other views accepts
        // more data than it has buttons.
        if (viewCount < dataSize) {
            throw new IllegalArgumentException(
                    "Data size may not exceed view size: " + viewCount + "! Data size: "+ dataSize);
        }

        // Only the first call shuffles; later calls keep each answer on the button it already
        // occupies.
        if (!isInitialized) {
            initData(newData);
        } else {
            updateData(newData);
        }

    }

    public void showResults(final SoundManager sound, final int soundFile) {
        if (answerButtons.isEmpty()) return;

        setVotePercent();
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animations = new ArrayList<>();

        for (int index = 0; index < answerButtons.size(); index++) {
            final AnswerButton button = answerButtons.get(index);
            button.showVotes(true);
            ObjectAnimator anim = button.animateResult();
            if (anim != null) {
                animations.add(anim);
                // Only the first animation carries the sound listener, so the sound plays once for
                // the whole set.
                if (index == 0) {
                    anim.addListener(new Animator.AnimatorListener() {

                        @Override
                        public void onAnimationStart(Animator animation) {
                            sound.playSound(soundFile);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {}

                        @Override
                        public void onAnimationCancel(Animator animation) {}

                        @Override
                        public void onAnimationRepeat(Animator animation) {}

                    });
                }
            }
        }

        // Buttons whose animateResult returns null are skipped; nothing starts if none animate.
        if (animations.size() > 0) {
            animatorSet.playTogether(animations);
            animatorSet.start();
        }

    }

    private void addAnswers(List<Answer> data) {
        for (int index = 0; index < answerButtons.size(); index++) {
            AnswerButton button = answerButtons.get(index);

            if (button.getAnswer() == null) {

                if (!data.isEmpty()) {
                    button.setAnswer(data.remove(0));
                } else {
                    break;
                }

            }

        }

    }

    private int getTotalVotes() {
        int numVotes = 0;

        for (int index = 0; index < answerButtons.size(); index++) {
            Answer answer = answerButtons.get(index).getAnswer();
            if (answer != null) {
                numVotes += answer.getVotes();
            }
        }

        return numVotes;
    }

    /**
     * Shares always sum to 100 when any votes exist; with zero total votes every button shows 0 to
     * avoid dividing by zero.
     */
    private void setVotePercent() {
        int numVotes = getTotalVotes();

        if (numVotes > 0) {
            int votePct = 100;

            // Stops before the last button, which receives whatever is left of 100 after the loop.
            for (int index = 0; index < answerButtons.size() - 1; index++) {
                AnswerButton btn = answerButtons.get(index);

                Answer answer = btn.getAnswer();
                if (answer != null) {
                    // Integer division truncates each share, e.g. 1, 1 and 1 of 3 votes give 33
                    // each; the last button then takes the remainder, 34.
                    int pct = (answer.getVotes() * 100 / numVotes);
                    btn.setVotePercent(pct);
                    votePct -= pct;
                }

            }

            // setting votePercent for last button to be 100 - total votePct of all previous buttons
            // this resolves rounding error resulting to an incorrect votePct
            answerButtons.get(answerButtons.size() - 1).setVotePercent(votePct);

        } else {

            for (int index = 0; index < answerButtons.size(); index++) {
                answerButtons.get(index).setVotePercent(0);
            }

        }

    }

    private void setAnswerTextSizes(int textSize) {
        for (int index = 0; index < answerButtons.size(); index++) {
            answerButtons.get(index).setAnswerTextSize(textSize);
        }
    }

    private void recalculateAnswerTextSizes(int exBtnId) {
        for (int index = 0; index < answerButtons.size(); index++) {
            AnswerButton btn = answerButtons.get(index);
            // An excluded id of -1 skips every button, not none.
            if (exBtnId != -1 && exBtnId != btn.getId()) {
                btn.recalculateAnswerTextSize();
            }
        }
    }

    /**
     * <p>Interface definition for a callback to be invoked when the checked
     * answer button changed in this group.</p>
     */
    public interface OnCheckedChangeListener {
        /**
         * <p>Called when the checked answer button has changed. When the
         * selection is cleared, checkedId is View.NO_ID.</p>
         *
         * @param group the group in which the checked answer button has changed
         * @param checkedId the unique identifier of the newly checked radio button
         */
        void onCheckedChanged(AnswerGroup group, int checkedId);
    }

    public interface OnAnswerSelectedListener {
        void onAnswerSelected(Answer answer);
    }

    public class CheckedStateTracker implements AnswerButton.OnCheckedChangeListener {
        private CheckedStateTracker() {}

        public void onCheckedChanged(AnswerButton button, boolean isChecked) {
            // prevents from infinite recursion
            if (mProtectFromCheckedChange) {
                return;
            }

            // Unchecking the previous button fires this tracker again; the flag makes that nested
            // call return at once.
            mProtectFromCheckedChange = true;
            if (mCheckedId != -1) {
                setCheckedStateForView(mCheckedId, false);
            }
            mProtectFromCheckedChange = false;

            // Unchecking a button by the user does not clear mCheckedId; only a newly checked
            // button changes it.
            if (isChecked) {
                int id = button.getId();
                setCheckedId(id);
            }
        }
    }

    /**
     * <p>A pass-through listener acts upon the events and dispatches them
     * to another listener. This allows this group to set its own internal
     * hierarchy change listener without preventing the user to setup his.</p>
     */
    public class PassThroughHierarchyChangeListener implements
            ViewGroup.OnHierarchyChangeListener {
        public ViewGroup.OnHierarchyChangeListener mOnHierarchyChangeListener;

        private PassThroughHierarchyChangeListener() {}

        /**
         * {@inheritDoc}
         */
        public void onChildViewAdded(View parent, View child) {
            // Registers only direct answer-button children before forwarding the event to the
            // outer listener.
            if (parent == AnswerGroup.this && child instanceof AnswerButton) {

                // Buttons without an id get a generated one, since selection is tracked and looked
                // up by view id.
                if (child.getId() == -1) {
                    child.setId(ViewCompat.generateViewId());
                }

                AnswerButton button = (AnswerButton) child;
                button.setOnCheckedChangeWidgetListener(mChildOnCheckedChangeListener);
                button.setOnAnswerTextSizeChangeListener(anserTextSizeChangeListener);

                answerButtons.add(button);

            }

            if (mOnHierarchyChangeListener != null) {
                mOnHierarchyChangeListener.onChildViewAdded(parent, child);
            }
        }

        /**
         * {@inheritDoc}
         */
        public void onChildViewRemoved(View parent, View child) {
            if (parent == AnswerGroup.this && child instanceof AnswerButton) {
                AnswerButton button = (AnswerButton) child;
                button.setOnCheckedChangeWidgetListener(null);
                button.setOnAnswerTextSizeChangeListener(null);

                answerButtons.remove(button);
            }

            if (mOnHierarchyChangeListener != null) {
                mOnHierarchyChangeListener.onChildViewRemoved(parent, child);
            }
        }
    }

    /**
     * Tracks answer text sizes.
     *
     */
    public class AnswerSizeTracker implements AnswerButton.OnTextSizeChangeListener {
        public int minAnswerTextBtnId = -1;
        public int minAnswerTextSize = Integer.MAX_VALUE;

        private AnswerSizeTracker() {}

        @Override
        public void onTextSizeChanged(int btnId, int textSize) {
            // All buttons follow the smallest reported text size so answers look uniform.
            if (textSize < minAnswerTextSize) {
                minAnswerTextBtnId = btnId;
                minAnswerTextSize = textSize;
                setAnswerTextSizes(minAnswerTextSize);
            } else if (textSize > minAnswerTextSize) {
                // When the button that set the minimum grows, the others recalculate so a new
                // minimum can be found.
                if (minAnswerTextBtnId == btnId) {
                    minAnswerTextSize = textSize;
                    recalculateAnswerTextSizes(btnId);
                } else {
                    setAnswerTextSizes(minAnswerTextSize);
                }
            }
        }

    }

}
