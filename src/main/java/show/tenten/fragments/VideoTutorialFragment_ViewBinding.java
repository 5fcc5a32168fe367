/*
 * Binds a VideoTutorialFragment's video view, seek bar, control button and control overlay by id,
 * plus two view lists used for the loading and ready states. Taps on the video and on the control
 * button are forwarded to the fragment methods of the same names. unbind clears each bound field
 * on the fragment and removes the two click listeners; calling it twice throws.
 */
package show.tenten.fragments;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import show.tenten.R;
import show.tenten.ui.widget.ImageButton;
import show.tenten.ui.widget.SeekBar;
import show.tenten.ui.widget.video.ScalableVideoView;

public class VideoTutorialFragment_ViewBinding implements Unbinder {
  public VideoTutorialFragment target;

  public View viewVideo;

  public View viewBtnVideoControl;

  public VideoTutorialFragment_ViewBinding(final VideoTutorialFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.video, "field 'video' and method 'video'");
    target.video = Utils.castView(view, R.id.video, "field 'video'", ScalableVideoView.class);
    viewVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.video(p0);
      }
    });
    target.seekVideo = Utils.findRequiredViewAsType(source, R.id.seekVideo, "field 'seekVideo'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.btnVideoControl, "field 'btnVideoControl' and method 'btnVideoControl'");
    target.btnVideoControl = Utils.castView(view, R.id.btnVideoControl, "field 'btnVideoControl'", ImageButton.class);
    viewBtnVideoControl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnVideoControl(p0);
      }
    });
    target.videoControl = Utils.findRequiredView(source, R.id.videoControl, "field 'videoControl'");
    // The loading state shows the progress bar and the loading text. The ready list reuses the
    // control button and seek bar already bound to their own fields, so both places hold the same
    // views. findRequiredView throws rather than returning null, so the null filtering leaves each
    // list with two entries.
    target.viewsStateLoading = Utils.listFilteringNull(new View[]{Utils.findRequiredView(source, R.id.progressbar, "field 'viewsStateLoading'"), Utils.findRequiredView(source, R.id.txtLoading, "field 'viewsStateLoading'")});
    target.viewsStateVideoPrepaired = Utils.listFilteringNull(new View[]{Utils.findRequiredView(source, R.id.btnVideoControl, "field 'viewsStateVideoPrepaired'"), Utils.findRequiredView(source, R.id.seekVideo, "field 'viewsStateVideoPrepaired'")});
  }

  @Override
  public void unbind() {
    VideoTutorialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind fails at the check above.
    this.target = null;

    target.video = null;
    target.seekVideo = null;
    target.btnVideoControl = null;
    target.videoControl = null;
    target.viewsStateLoading = null;
    target.viewsStateVideoPrepaired = null;

    viewVideo.setOnClickListener(null);
    viewVideo = null;
    viewBtnVideoControl.setOnClickListener(null);
    viewBtnVideoControl = null;
  }
}
