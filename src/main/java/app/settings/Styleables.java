package app.settings;

import show.tenten.R;

/**
 * Attribute arrays for obtainStyledAttributes, in the index order the views read them.
 * obtainStyledAttributes expects ascending attribute ids, so the attributes are declared in this
 * same order in res/values/attrs.xml.
 */
public final class Styleables {

    /**
     * show.tenten.ui.widget.AnswerButton: 0 answerText (string), 1 showVotes (boolean),
     * 2 voteColor (color, not read), 3 votePercent (integer), 4 votes (integer).
     */
    public static final int[] AnswerButton = {
            R.attr.answerText,
            R.attr.showVotes,
            R.attr.voteColor,
            R.attr.votePercent,
            R.attr.votes
    };

    private Styleables() {
    }
}
