/*
 * Connects a SettingsFragment to its inflated view hierarchy. The constructor looks up fourteen
 * views by resource id, stores the question-mark image on the fragment, and gives each view a
 * click listener that calls a fragment method. Text and image views come in pairs, so either one
 * triggers the same action; for example, both txtPlay and imgPlay call btnPlay. The view
 * references are kept here only so that unbind can later detach those listeners and drop the
 * fragment reference, and unbind may run once per binding.
 */
package show.tenten.fragments;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import show.tenten.R;
import show.tenten.ui.widget.ImageView;

/**
 * Implements Unbinder so the owner can release the bindings; the instance holds the fragment until
 * unbind clears it.
 */
public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  public SettingsFragment target;

  /**
   * Each view field keeps a view that received a click listener, so unbind can remove that
   * listener without looking the view up again.
   */
  public View viewImgQuestionmark;

  public View viewTxtPlay;

  public View viewImgPlay;

  public View viewTxtFAQ;

  public View viewImgFAQ;

  public View viewTxtPrivacy;

  public View viewImgPrivacy;

  public View viewTxtRules;

  public View viewImgRules;

  public View viewTxtTerms;

  public View viewImgTerms;

  public View viewBtnFacebook;

  public View viewBtnInstagram;

  public View viewBtnYoutube;

  /**
   * source must contain every id used below. A missing id makes Utils.findRequiredView throw, and
   * a view of the wrong class makes castView throw, leaving the fragment only partly bound. target
   * is final so the anonymous listeners can call it.
   */
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // imgQuestionmark is the only view here that is both assigned to a fragment field and given a
    // click handler. One lookup serves both uses, and the description string names both for the
    // error message.
    view = Utils.findRequiredView(source, R.id.imgQuestionmark, "field 'imgQuestionmark' and method 'btnTutorial'");
    target.imgQuestionmark = Utils.castView(view, R.id.imgQuestionmark, "field 'imgQuestionmark'", ImageView.class);
    viewImgQuestionmark = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its shared enable flag
    // is restored on a later main-thread pass. A quick double tap, even across two of these views,
    // therefore reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnTutorial();
      }
    });
    // The text label and the image next to it are bound separately, and both route to btnPlay; the
    // same pairing repeats below for FAQ, privacy, rules and terms.
    view = Utils.findRequiredView(source, R.id.txtPlay, "method 'btnPlay'");
    viewTxtPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgPlay, "method 'btnPlay'");
    viewImgPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtFAQ, "method 'btnFAQ'");
    viewTxtFAQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFAQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgFAQ, "method 'btnFAQ'");
    viewImgFAQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFAQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtPrivacy, "method 'btnPrivacy'");
    viewTxtPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgPrivacy, "method 'btnPrivacy'");
    viewImgPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtRules, "method 'btnRules'");
    viewTxtRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRules();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRules, "method 'btnRules'");
    viewImgRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRules();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtTerms, "method 'btnTerms'");
    viewTxtTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnTerms();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgTerms, "method 'btnTerms'");
    viewImgTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnTerms();
      }
    });
    // The three social buttons have no paired view and are not stored on the fragment; only their
    // clicks are bound.
    view = Utils.findRequiredView(source, R.id.btnFacebook, "method 'btnFacebook'");
    viewBtnFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnInstagram, "method 'btnInstagram'");
    viewBtnInstagram = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnInstagram();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnYoutube, "method 'btnYoutube'");
    viewBtnYoutube = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnYoutube();
      }
    });
  }

  /**
   * Takes the fragment and clears this.target first, so a repeated call fails at the check. It
   * then nulls the fragment's bound field, detaches every click listener set in the constructor
   * and forgets each view.
   */
  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgQuestionmark = null;

    // Removing the listener matters beyond nulling the field. Each anonymous listener holds the
    // fragment, so a view that outlives the fragment would otherwise keep it reachable.
    viewImgQuestionmark.setOnClickListener(null);
    viewImgQuestionmark = null;
    viewTxtPlay.setOnClickListener(null);
    viewTxtPlay = null;
    viewImgPlay.setOnClickListener(null);
    viewImgPlay = null;
    viewTxtFAQ.setOnClickListener(null);
    viewTxtFAQ = null;
    viewImgFAQ.setOnClickListener(null);
    viewImgFAQ = null;
    viewTxtPrivacy.setOnClickListener(null);
    viewTxtPrivacy = null;
    viewImgPrivacy.setOnClickListener(null);
    viewImgPrivacy = null;
    viewTxtRules.setOnClickListener(null);
    viewTxtRules = null;
    viewImgRules.setOnClickListener(null);
    viewImgRules = null;
    viewTxtTerms.setOnClickListener(null);
    viewTxtTerms = null;
    viewImgTerms.setOnClickListener(null);
    viewImgTerms = null;
    viewBtnFacebook.setOnClickListener(null);
    viewBtnFacebook = null;
    viewBtnInstagram.setOnClickListener(null);
    viewBtnInstagram = null;
    viewBtnYoutube.setOnClickListener(null);
    viewBtnYoutube = null;
  }
}
