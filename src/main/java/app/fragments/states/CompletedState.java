/*
 * A QuestionFragment screen state with id 3, used after answering has ended. Entering plays the
 * pending sound and resets the player. An update redraws the question text and the answers. Pause
 * and resume stop the pending sound and then play it again.
 */
package app.fragments.states;

import show.tenten.fragments.QuestionFragment;

import timber.log.Timber;

public class CompletedState implements QuestionStateHandler {

  /**
   * Pause sets this flag and resume clears it. A second pause or resume call therefore does
   * nothing until the other call has run.
   */
  public boolean exited = false;

  @Override
  public int getId() { return 3; }

  @Override
  public void exit(QuestionFragment questionFragment) {
    Timber.d("exit completedState");
    questionFragment.playPendingSound(false);
  }

  @Override
  public void pause(QuestionFragment questionFragment) {
    if(!exited) {
      questionFragment.playPendingSound(false);
      exited = true;
    }
  }

  @Override
  public void resume(QuestionFragment questionFragment) {
    if(exited) {
      questionFragment.playPendingSound(true);
      exited = false;
    }
  }

  @Override
  public void enter(QuestionFragment questionFragment) {
    Timber.d("enter completedState");

    questionFragment.playPendingSound(true);
    questionFragment.resetPlayerState();
  }

  @Override
  public void update(QuestionFragment questionFragment) {
    Timber.d("update completedState");
    questionFragment.showQuestionText();
    questionFragment.updateAnswers();
  }
}
