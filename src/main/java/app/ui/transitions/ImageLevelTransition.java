/*
 * Animates the level of a ClipDrawable inside an ImageView between two scene states. The level is
 * captured in both states, and an ObjectAnimator drives the view's imageLevel property from the
 * start value to the end value.
 */
package app.ui.transitions;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.drawable.ClipDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

public class ImageLevelTransition extends Transition
{
	private final static String LEVEL = "show.tenten.ui.transitions:ImageLevel:imageLevel";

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
		// Views that are not ImageViews, or that hold no ClipDrawable, store nothing.
		// getImageLevel then reports 0 for them.
		if (view instanceof ImageView)
		{
			ImageView imageView = (ImageView) view;
			if (imageView.getDrawable() instanceof ClipDrawable)
			{
				ClipDrawable clipDrawable = (ClipDrawable) imageView.getDrawable();
				transitionValues.values.put(LEVEL, clipDrawable.getLevel());
			}
		}
	}

	@Override
	public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues)
	{
		if (endValues == null || startValues == null)
			return null;

		int startLevel = getImageLevel(startValues);
		int endLevel = getImageLevel(endValues);
		// Equal levels need no animation. For example, a level going from 2500 to 2500 returns
		// null, while a change from 0 to 10000 animates the full clip range.
		if (startLevel == endLevel)
			return null;

		ImageView imageView = (ImageView) startValues.view;
		// "imageLevel" resolves to ImageView.setImageLevel, which passes each animated value on to
		// the drawable's level.
		ObjectAnimator animator = ObjectAnimator.ofInt(imageView, "imageLevel", startLevel, endLevel);
		return animator;
	}

	public final int getImageLevel(TransitionValues values)
	{
		Integer level = (Integer) values.values.get(LEVEL);
		return level != null ? level : 0;
	}
}
