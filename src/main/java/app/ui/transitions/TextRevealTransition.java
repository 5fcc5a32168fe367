/*
 * Animates a TextView's new text with the app's TextEffects animator whenever the text changes
 * between two scene states. The text is captured in both states and compared as strings. The
 * returned animator is configured with the new text, centred gravity, the colour given to the
 * constructor and a decelerating interpolator.
 */
package app.ui.transitions;

import android.animation.Animator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import app.text.animate.TextEffects;

import android.view.animation.DecelerateInterpolator;

public class TextRevealTransition extends Transition
{
	private final static String TEXT = "show.tenten.ui.transitions:TextReveal:text";
	public final int textColor;

	public TextRevealTransition(int _textColor)
	{
		super();

		this.textColor = _textColor;
	}

	@Override
	public void captureEndValues(TransitionValues transitionValues)
	{
		captureValues(transitionValues);
	}

	@Override
	public void captureStartValues(TransitionValues transitionValues)
	{
		captureValues(transitionValues);
	}

	public final void captureValues(TransitionValues transitionValues)
	{
		View view = transitionValues.view;
		if (view instanceof TextView)
		{
			final TextView textView = (TextView) view;
			// The CharSequence is stored as is and turned into a String only in getText, so styled
			// text is compared by its characters alone.
			transitionValues.values.put(TEXT, textView.getText());
		}
	}

	@Override
	public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues)
	{
		if (endValues == null || startValues == null)
			return null;

		final String old = getText(startValues);
		final String current = getText(endValues);

		// No animation runs when the text is unchanged or becomes empty. Switching from "5" to ""
		// simply shows the empty text.
		if (old.equals(current) || current.isEmpty())
			return null;

		// TextEffects is built around the end view, the one that shows the new text.
		final TextEffects te = TextEffects.create((TextView) endValues.view);
		te.setText(current);
		te.setGravity(Gravity.CENTER);
		te.setFinalColor(textColor);
		te.setInterpolator(new DecelerateInterpolator());

		return te;
	}

	public final String getText(TransitionValues values)
	{
		Object text = values.values.get(TEXT);
		// A missing value, for example from a view that is not a TextView, becomes an empty
		// string, so the comparison above never sees null.
		String s = text != null ? text.toString() : null;
		return s == null ? "" : s;
	}
}
