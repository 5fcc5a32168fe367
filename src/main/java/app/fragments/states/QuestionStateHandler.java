/*
 * The contract for the question screen states: each state reports an integer id and responds to
 * enter, update, pause, resume and exit on the given QuestionFragment.
 */
package app.fragments.states;

import show.tenten.fragments.QuestionFragment;

public interface QuestionStateHandler {
  int getId();

  void exit(QuestionFragment questionFragment);

  void pause(QuestionFragment questionFragment);
  void resume(QuestionFragment questionFragment);

  void enter(QuestionFragment questionFragment);
  void update(QuestionFragment questionFragment);
}
