/*
 * Binds the profile screen's views into a ProfileFragment, wires their clicks to the fragment's
 * handlers, and undoes all of it in unbind. The constructor looks up each view by id in the
 * inflated source and assigns typed references to the fragment's fields. It keeps every clickable
 * view in a field of its own so unbind can remove that view's listener later. It also groups views
 * into lists that the fragment uses as visual states. The constructor must run before any fragment
 * field is read, and unbind may run only once, because a second call throws.
 */
package show.tenten.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import show.tenten.R;
import show.tenten.ui.widget.FrescoImageView;
import show.tenten.ui.widget.ImageButton;
import show.tenten.ui.widget.ImageView;

/**
 * Holds the fragment only between construction and unbind, so target also serves as the flag that
 * says the bindings are still live.
 */
public class ProfileFragment_ViewBinding implements Unbinder {
  public ProfileFragment target;

  /**
   * Clickable views are kept here because unbind needs them after it has nulled the fragment's
   * fields. The edit, delete, box, logout and white background views have no single-view field on
   * the fragment at all.
   */
  public View avatarView;
  public View balanceView;
  public View extraLivesButton;
  public View editProfileButton;
  public View deleteButton;
  public View boxButton;
  public View logoutButton;
  public View whiteBackgroundView;

  public ProfileFragment_ViewBinding(final ProfileFragment fragment, View source) {
    this.target = fragment;

    // Each findRequired call throws IllegalStateException, naming the field in its message, if the
    // id is missing from the layout. castView also throws when the view is not of the given type,
    // so a layout change fails here at bind time instead of at first use.
    fragment.profileLayout = Utils.findRequiredViewAsType(source, R.id.profileLayout, "field 'profileLayout'", ConstraintLayout.class);
    View avatarView = Utils.findRequiredView(source, R.id.imgAvatar, "field 'avatar' and method 'onAvatarImgClick'");
    fragment.avatar = Utils.castView(avatarView, R.id.imgAvatar, "field 'avatar'", FrescoImageView.class);
    this.avatarView = avatarView;
    // DebouncingOnClickListener suppresses clicks that follow too closely on an earlier one, so
    // rapid taps reach the handler once.
    avatarView.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        fragment.onAvatarImgClick();
      }
    });
    fragment.txtUsername = Utils.findRequiredViewAsType(source, R.id.txtUsername, "field 'txtUsername'", TextView.class);
    // The balance text and the white background both call onBalanceClick with the clicked view, so
    // the handler receives whichever of the two was tapped.
    View balanceView = Utils.findRequiredView(source, R.id.txtBalance, "field 'txtBalance' and method 'onBalanceClick'");
    fragment.txtBalance = Utils.castView(balanceView, R.id.txtBalance, "field 'txtBalance'", TextView.class);
    this.balanceView = balanceView;
    balanceView.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        fragment.onBalanceClick(clickedView);
      }
    });
    fragment.txtExtraLives = Utils.findRequiredViewAsType(source, R.id.txtExtraLives, "field 'txtExtraLives'", TextView.class);
    fragment.imgLoading = Utils.findRequiredViewAsType(source, R.id.imgLoading, "field 'imgLoading'", ImageView.class);
    View extraLivesView = Utils.findRequiredView(source, R.id.profile_btn_buy_circle_inner, "field 'profile_btn_buy_circle_inner' and method 'onExtraLivesClick'");
    fragment.profile_btn_buy_circle_inner = Utils.castView(extraLivesView, R.id.profile_btn_buy_circle_inner, "field 'profile_btn_buy_circle_inner'", ImageButton.class);
    this.extraLivesButton = extraLivesView;
    extraLivesView.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        fragment.onExtraLivesClick();
      }
    });
    fragment.profile_btn_box_circle_inner_anim = Utils.findRequiredViewAsType(source, R.id.profile_btn_box_circle_inner_anim, "field 'profile_btn_box_circle_inner_anim'", ImageView.class);
    fragment.imgAvatarBackground = Utils.findRequiredViewAsType(source, R.id.imgAvatarBackground, "field 'imgAvatarBackground'", ImageView.class);
    fragment.imgAvatarBackground2 = Utils.findRequiredViewAsType(source, R.id.imgAvatarBackground2, "field 'imgAvatarBackground2'", ImageView.class);
    fragment.profile_btn_buy_circle_inner_anim = Utils.findRequiredViewAsType(source, R.id.profile_btn_buy_circle_inner_anim, "field 'profile_btn_buy_circle_inner_anim'", ImageView.class);
    // The edit-profile, delete, box and logout views are looked up only for their click handlers.
    // After binding, this object's fields are the only single references to them.
    View editProfileButton = Utils.findRequiredView(source, R.id.btnEditProfile, "method 'editProfilePicture'");
    this.editProfileButton = editProfileButton;
    editProfileButton.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        fragment.editProfilePicture();
      }
    });
    View deleteButton = Utils.findRequiredView(source, R.id.btnDelete, "method 'deleteProfile'");
    this.deleteButton = deleteButton;
    deleteButton.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        fragment.deleteProfile();
      }
    });
    View boxButton = Utils.findRequiredView(source, R.id.profile_btn_box_circle_inner, "method 'onBoxClicked'");
    this.boxButton = boxButton;
    boxButton.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        fragment.onBoxClicked(clickedView);
      }
    });
    View logoutButton = Utils.findRequiredView(source, R.id.btnLogout, "method 'onLogOutClick'");
    this.logoutButton = logoutButton;
    logoutButton.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        fragment.onLogOutClick();
      }
    });
    View whiteBackgroundView = Utils.findRequiredView(source, R.id.imgWhiteBackground, "method 'onBalanceClick'");
    this.whiteBackgroundView = whiteBackgroundView;
    whiteBackgroundView.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        fragment.onBalanceClick(clickedView);
      }
    });
    // Each group is built from views found again by id, so one view can sit in both a field and a
    // group. For example, imgLoading is fragment.imgLoading and also the second entry of
    // stateLoading. listFilteringNull would drop nulls, but findRequiredView never returns null,
    // so every list has exactly the entries written here.
    fragment.stateLoading = Utils.listFilteringNull(new View[] {Utils.findRequiredView(source, R.id.txtLoading, "field 'stateLoading'"), Utils.findRequiredView(source, R.id.imgLoading, "field 'stateLoading'")});
    // The nine views of the loaded state, in this order. They include the white background and box
    // button, which have no single-view field.
    fragment.stateLoaded = Utils.listFilteringNull(new View[] {Utils.findRequiredView(source, R.id.imgAvatarBackground2, "field 'stateLoaded'"), Utils.findRequiredView(source, R.id.imgWhiteBackground, "field 'stateLoaded'"), Utils.findRequiredView(source, R.id.imgAvatarBackground, "field 'stateLoaded'"), Utils.findRequiredView(source, R.id.imgAvatar, "field 'stateLoaded'"), Utils.findRequiredView(source, R.id.txtUsername, "field 'stateLoaded'"), Utils.findRequiredView(source, R.id.txtBalance, "field 'stateLoaded'"), Utils.findRequiredView(source, R.id.profile_btn_buy_circle_inner, "field 'stateLoaded'"), Utils.findRequiredView(source, R.id.profile_btn_box_circle_inner, "field 'stateLoaded'"), Utils.findRequiredView(source, R.id.txtExtraLives, "field 'stateLoaded'")});
    fragment.viewStateProgressBarAvatar = Utils.listFilteringNull(new View[] {Utils.findRequiredView(source, R.id.progressbar_avatar, "field 'viewStateProgressBarAvatar'")});
    fragment.viewStateProfileOptions = Utils.listFilteringNull(new View[] {Utils.findRequiredView(source, R.id.btnEditProfile, "field 'viewStateProfileOptions'"), Utils.findRequiredView(source, R.id.btnDelete, "field 'viewStateProfileOptions'"), Utils.findRequiredView(source, R.id.btnLogout, "field 'viewStateProfileOptions'")});
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // Target is read and cleared before any other work, so a repeated unbind throws here instead
    // of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileLayout = null;
    target.avatar = null;
    target.txtUsername = null;
    target.txtBalance = null;
    target.txtExtraLives = null;
    target.imgLoading = null;
    target.profile_btn_buy_circle_inner = null;
    target.profile_btn_box_circle_inner_anim = null;
    target.imgAvatarBackground = null;
    target.imgAvatarBackground2 = null;
    target.profile_btn_buy_circle_inner_anim = null;
    target.stateLoading = null;
    target.stateLoaded = null;
    target.viewStateProgressBarAvatar = null;
    target.viewStateProfileOptions = null;

    // Removing each listener drops the anonymous class's reference to the fragment. Afterwards the
    // view field is nulled so this binding no longer holds the view.
    avatarView.setOnClickListener(null);
    avatarView = null;
    balanceView.setOnClickListener(null);
    balanceView = null;
    extraLivesButton.setOnClickListener(null);
    extraLivesButton = null;
    editProfileButton.setOnClickListener(null);
    editProfileButton = null;
    deleteButton.setOnClickListener(null);
    deleteButton = null;
    boxButton.setOnClickListener(null);
    boxButton = null;
    logoutButton.setOnClickListener(null);
    logoutButton = null;
    whiteBackgroundView.setOnClickListener(null);
    whiteBackgroundView = null;
  }
}
