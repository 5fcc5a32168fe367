/*
 * The answering state, id 2, for a QuestionFragment. Using the fragment's timing values, enter
 * starts the question in one of two ways: with an animated transition, or after a delay with no
 * animation. questionActive and countdownDone record which path ran and whether the transition is
 * still running, and exit and update read them to decide what to reset or redraw. countdownRunning
 * only pairs pause with resume.
 */
package app.fragments.states;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

import show.tenten.fragments.QuestionFragment;

import app.settings.AppSettings;

import timber.log.Timber;

public class QuestionState implements QuestionStateHandler {

  public boolean questionActive = false;
  public boolean countdownDone = false;
  public boolean countdownRunning = false;

  @Override
  public int getId() {
    return 2;
  }

  @Override
  public void exit(final QuestionFragment questionFragment) {
    Timber.d("exit questionState");

    // Three cases. A started question whose transition is still running gets a view transition. A
    // started question with no transition running skips view handling. A question that never
    // started has its views reset. handleTimeUp runs in every case.
    if (questionActive) {
      if (countdownDone) {
        questionFragment.beginViewTransition();
      }
    } else {
      questionFragment.resetQuestionViews();
    }

    questionFragment.handleTimeUp();
  }

  @Override
  public void pause(QuestionFragment questionFragment) {
    // pause releases the sounds once and sets the flag. Only then does resume restart the
    // countdown sound.
    if (!countdownRunning) {
      questionFragment.releaseSounds();
      countdownRunning = true;
    }
  }

  @Override
  public void resume(QuestionFragment questionFragment) {
    if (countdownRunning) {
      questionFragment.resumeCountDownSound();
      countdownRunning = false;
    }
  }

  @Override
  public void enter(QuestionFragment questionFragment) {
    Timber.d("enter questionState");
    final long metronomOffset = questionFragment.getMetronomOffset();
    // The countdown offset is the metronome offset plus one second. For example, an offset of 500
    // ms gives 1500 ms, and the animated path runs only if the sound start delay is greater than
    // 1500.
    final long countDownOffset = metronomOffset + 1000L;
    Timber.d("enter questionState: metronomeOffset: %s countDownOffset: %s", metronomOffset, countDownOffset);
    if(countDownOffset < questionFragment.getSoundStartDelay() ) {
      // we have enough time for the countdown
      questionFragment.startAnimatedQuestion(new TransitionListenerAdapter() {
        @Override public void onTransitionStart(Transition animation) {
          super.onTransitionStart(animation);
          // The flags are set when the transition starts, not when enter returns. Until then, exit
          // treats the question as not started and update draws nothing.
          questionActive = true;
          countdownDone = true;
        }

        @Override public void onTransitionEnd(Transition animation) {
          super.onTransitionEnd(animation);
          // When the transition ends, update may draw the text and answers again. The listener
          // removes itself so it fires only for this one transition.
          countdownDone = false;
          animation.removeListener(this);
        }
      });
    } else {
      long delay = questionFragment.getSoundStartDelayWithCountdown();
      // With time sync on, the countdown offset is subtracted. For example, 4000 ms minus 1500 ms
      // gives a delay of 2500 ms. Otherwise the full delay is used.
      if(AppSettings.isTimesyncEnabled()) {
        delay = questionFragment.getSoundStartDelayWithCountdown() - countDownOffset;
      }
      questionActive = true;
      questionFragment.startQuestionWithoutAnimation(delay);
    }
  }

  @Override
  public void update(QuestionFragment questionFragment) {
    Timber.d("update questionState");
    // show question text and answers
    if(questionActive && !countdownDone) {
      questionFragment.showQuestionText();
      questionFragment.updateAnswers();
    }
  }
}
