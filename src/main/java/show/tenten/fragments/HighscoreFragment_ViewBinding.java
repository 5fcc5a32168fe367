/*
 * Adds the three highscore views (logo, second text line from txtSuggestions2, solar-system
 * container) to the lobby binding, which runs first in the constructor. unbind clears only these
 * fields, then calls the lobby unbind, and a second call throws.
 */
package show.tenten.fragments;

import android.view.View;

import butterknife.internal.Utils;

import show.tenten.R;
import show.tenten.ui.widget.FrescoImageView;
import show.tenten.ui.widget.TextView;

public class HighscoreFragment_ViewBinding extends LobbyFragment_ViewBinding {
  public HighscoreFragment target;

  public HighscoreFragment_ViewBinding(HighscoreFragment target, View source) {
    super(target, source);

    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", FrescoImageView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txtSuggestions2, "field 'txt2'", TextView.class);
    target.fragment_container_solarsystem = Utils.findRequiredView(source, R.id.fragment_container_solarsystem, "field 'fragment_container_solarsystem'");
  }

  @Override
  public void unbind() {
    HighscoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.txt2 = null;
    target.fragment_container_solarsystem = null;

    // Runs last so the lobby fields are released after this class's own fields.
    super.unbind();
  }
}
