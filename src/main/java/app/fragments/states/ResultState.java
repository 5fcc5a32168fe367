/*
 * The result state, id 4. Entering disables the answer buttons and then draws as an update does.
 * Exit, pause and resume do nothing.
 */
package app.fragments.states;

import show.tenten.fragments.QuestionFragment;

public class ResultState implements QuestionStateHandler {

  public boolean completed = false;

  @Override
  public int getId() {
    return 4;
  }

  @Override
  public void exit(QuestionFragment questionFragment) {
  }

  @Override
  public void pause(QuestionFragment questionFragment) {
  }

  @Override
  public void resume(QuestionFragment questionFragment) {
  }

  @Override
  public void enter(QuestionFragment questionFragment) {
    questionFragment.enableAnswerButtons(false);
    update(questionFragment);
  }

  @Override
  public void update(QuestionFragment questionFragment) {
    questionFragment.showQuestionText();
    questionFragment.updateAnswers();
    // revealResults is retried on each update until it returns true. After that, completed stays
    // set and revealResults is not called again.
    if(!completed) {
      completed = questionFragment.revealResults();
    }
  }
}
