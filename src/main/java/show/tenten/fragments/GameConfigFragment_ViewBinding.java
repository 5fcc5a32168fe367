/*
 * Binds GameConfigFragment's text views, click handlers and state view lists from a layout root,
 * and releases them in unbind. txtStartTime, txtPrice and txtLive must exist, while btnWatch and
 * btnJoin are optional: if absent they get no listener and are left out of the state lists. One
 * view can appear in several of the fragment's lists. unbind clears every field it set and
 * detaches listeners, and may run only once.
 */
package show.tenten.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import show.tenten.R;

public class GameConfigFragment_ViewBinding implements Unbinder {
  public GameConfigFragment target;

  /**
   * Views that carry click listeners, kept so unbind can detach them; watchView and joinView stay
   * null when their buttons are absent.
   */
  public View priceView;
  public View watchView;
  public View joinView;

  public GameConfigFragment_ViewBinding(final GameConfigFragment target, View source) {
    this.target = target;

    target.txtStartTime = Utils.findRequiredViewAsType(source, R.id.txtStartTime, "field 'txtStartTime'", TextView.class);
    View view;
    // Looked up once and used both as the fragment's txtPrice and as the price click target.
    view = Utils.findRequiredView(source, R.id.txtPrice, "field 'txtPrice'");
    target.txtPrice = Utils.castView(view, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    priceView = view;
    // DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceClicked();
      }
    });
    target.txtLive = Utils.findRequiredViewAsType(source, R.id.txtLive, "field 'txtLive'", TextView.class);
    // Plain lookup, not a required one, because layouts may omit the watch and join buttons.
    view = source.findViewById(R.id.btnWatch);
    if (view != null) {
      watchView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.switchToGame();
        }
      });
    }
    view = source.findViewById(R.id.btnJoin);
    if (view != null) {
      joinView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.switchToGame();
        }
      });
    }
    // listFilteringNull drops null entries, so without the buttons the join and watch lists hold
    // only txtLive.
    target.stateLoadedGameFinished = Utils.listFilteringNull(new View[]{
        Utils.findRequiredView(source, R.id.txtStartTimeHint, "field 'stateLoadedGameFinished'"),
        Utils.findRequiredView(source, R.id.txtStartTime, "field 'stateLoadedGameFinished'")});
    target.stateLoadedGameNotStarted = Utils.listFilteringNull(new View[]{
        Utils.findRequiredView(source, R.id.txtStartTimeHint, "field 'stateLoadedGameNotStarted'"),
        Utils.findRequiredView(source, R.id.txtStartTime, "field 'stateLoadedGameNotStarted'"),
        Utils.findRequiredView(source, R.id.txtPrice, "field 'stateLoadedGameNotStarted'")});
    target.stateLoadedJoinGame = Utils.listFilteringNull(new View[]{
        source.findViewById(R.id.btnJoin),
        Utils.findRequiredView(source, R.id.txtLive, "field 'stateLoadedJoinGame'")});
    target.stateLoadedWatchGame = Utils.listFilteringNull(new View[]{
        source.findViewById(R.id.btnWatch),
        Utils.findRequiredView(source, R.id.txtLive, "field 'stateLoadedWatchGame'")});
  }

  @Override
  public void unbind() {
    GameConfigFragment target = this.target;
    // A second unbind throws, because target was set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtStartTime = null;
    target.txtPrice = null;
    target.txtLive = null;
    target.stateLoadedGameFinished = null;
    target.stateLoadedGameNotStarted = null;
    target.stateLoadedJoinGame = null;
    target.stateLoadedWatchGame = null;

    // priceView is always set by the constructor, so it needs no null check, unlike the two
    // buttons.
    priceView.setOnClickListener(null);
    priceView = null;
    if (watchView != null) {
      watchView.setOnClickListener(null);
      watchView = null;
    }
    if (joinView != null) {
      joinView.setOnClickListener(null);
      joinView = null;
    }
  }
}
