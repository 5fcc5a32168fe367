/*
 * Binds a QuestionFragment's views by id and routes clicks on all three answer buttons to one
 * shared handler, then clears everything in unbind. The constructor fills the fragment's typed
 * fields and keeps each answer view in a field of its own so its listener can be removed later. It
 * also builds two view groups: five views used for transitions and the three answer buttons.
 * unbind nulls the fragment fields before removing the listeners and can run only once.
 */
package show.tenten.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import show.tenten.R;
import show.tenten.ui.widget.AnswerButton;
import show.tenten.ui.widget.AnswerGroup;
import show.tenten.ui.widget.QuestionStateView;

public class QuestionFragment_ViewBinding implements Unbinder {
  public QuestionFragment target;

  /**
   * Kept here because the fragment has no single-view field for these; unbind uses them to remove
   * the listeners.
   */
  public View answerAButton;
  public View answerBButton;
  public View answerCButton;

  public QuestionFragment_ViewBinding(final QuestionFragment fragment, View source) {
    this.target = fragment;

    // Each lookup throws IllegalStateException naming the field when the id is absent or the view
    // is of another type.
    fragment.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    fragment.questionStateView = Utils.findRequiredViewAsType(source, R.id.questionStateView, "field 'questionStateView'", QuestionStateView.class);
    fragment.txtRound = Utils.findRequiredViewAsType(source, R.id.txtRound, "field 'txtRound'", TextView.class);
    fragment.extraLives = Utils.findRequiredViewAsType(source, R.id.extraLive, "field 'extraLives'", ToggleButton.class);
    fragment.txtQuestion = Utils.findRequiredViewAsType(source, R.id.txtQuestion, "field 'txtQuestion'", TextView.class);
    fragment.answerGroup = Utils.findRequiredViewAsType(source, R.id.answerGroup, "field 'answerGroup'", AnswerGroup.class);
    View answerAButton = Utils.findRequiredView(source, R.id.answerA, "method 'onAnswerBtnClick'");
    this.answerAButton = answerAButton;
    answerAButton.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        // castParam casts the clicked view to AnswerButton and throws if it is not one. The shared
        // handler tells the answers apart by the button it receives, not by which listener fired.
        fragment.onAnswerBtnClick(Utils.castParam(clickedView, "doClick", 0, "onAnswerBtnClick", 0, AnswerButton.class));
      }
    });
    View answerBButton = Utils.findRequiredView(source, R.id.answerB, "method 'onAnswerBtnClick'");
    this.answerBButton = answerBButton;
    answerBButton.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        fragment.onAnswerBtnClick(Utils.castParam(clickedView, "doClick", 0, "onAnswerBtnClick", 0, AnswerButton.class));
      }
    });
    View answerCButton = Utils.findRequiredView(source, R.id.answerC, "method 'onAnswerBtnClick'");
    this.answerCButton = answerCButton;
    answerCButton.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        fragment.onAnswerBtnClick(Utils.castParam(clickedView, "doClick", 0, "onAnswerBtnClick", 0, AnswerButton.class));
      }
    });
    // The order here is background, round, extra life, state view, question, which differs from
    // the binding order above; code iterating this list sees this order.
    fragment.viewStateTransition = Utils.listFilteringNull(new View[] {Utils.findRequiredView(source, R.id.background, "field 'viewStateTransition'"), Utils.findRequiredView(source, R.id.txtRound, "field 'viewStateTransition'"), Utils.findRequiredView(source, R.id.extraLive, "field 'viewStateTransition'"), Utils.findRequiredView(source, R.id.questionStateView, "field 'viewStateTransition'"), Utils.findRequiredView(source, R.id.txtQuestion, "field 'viewStateTransition'")});
    // Always three entries in A, B, C order, since findRequiredView never yields a null to filter
    // out.
    fragment.answerButtons = Utils.listFilteringNull(new View[] {Utils.findRequiredView(source, R.id.answerA, "field 'answerButtons'"), Utils.findRequiredView(source, R.id.answerB, "field 'answerButtons'"), Utils.findRequiredView(source, R.id.answerC, "field 'answerButtons'")});
  }

  @Override
  public void unbind() {
    QuestionFragment target = this.target;
    // Target is cleared before any other work, so a repeated unbind throws this exception instead
    // of failing on listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.questionStateView = null;
    target.txtRound = null;
    target.extraLives = null;
    target.txtQuestion = null;
    target.answerGroup = null;
    target.viewStateTransition = null;
    target.answerButtons = null;

    // Removing each listener drops the anonymous listener's reference to the fragment.
    answerAButton.setOnClickListener(null);
    answerAButton = null;
    answerBButton.setOnClickListener(null);
    answerBButton = null;
    answerCButton.setOnClickListener(null);
    answerCButton = null;
  }
}
