/*
 * Animates a view's scaleX and scaleY between two scene states around the view's centre. Both
 * scale values are captured for every view. One ValueAnimator interpolates them together, and its
 * update listener writes them back to the view each frame.
 */
package app.ui.transitions;

import android.animation.Animator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

public class ScaleTransition extends Transition
{
	private final static String SCALE_X = "show.tenten.ui.transitions:Scale:scaleX";
	private final static String SCALE_Y = "show.tenten.ui.transitions:Scale:scaleY";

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
		transitionValues.values.put(SCALE_X, view.getScaleX());
		transitionValues.values.put(SCALE_Y, view.getScaleY());
	}

	@Override
	public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues)
	{
		if (endValues == null || startValues == null)
			return null;

		float startScaleX = (float) startValues.values.get(SCALE_X);
		float startScaleY = (float) startValues.values.get(SCALE_Y);
		float endScaleX = (float) endValues.values.get(SCALE_X);
		float endScaleY = (float) endValues.values.get(SCALE_Y);

		// Changes smaller than 1e-8 on both axes count as no change, so no animator is created.
		// For example, going from 1.0 to 1.0 on both axes returns null.
		if (Math.abs(startScaleX - endScaleX) < 0.00000001f && Math.abs(startScaleY - endScaleY) < 0.00000001f)
			return null;

		final View view = startValues.view;

		// The pivot is moved to the centre before animating, so the view grows and shrinks about
		// its middle. For a 200 by 100 view the pivot is (100, 50). The new pivot stays in place
		// after the animation ends.
		view.setPivotX(view.getWidth() / 2.0f);
		view.setPivotY(view.getHeight() / 2.0f);

		// The capture keys are reused as holder names so the update listener can read each axis
		// back by the same string.
		PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(SCALE_X, startScaleX, endScaleX);
		PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(SCALE_Y, startScaleY, endScaleY);

		ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(scaleX, scaleY);
		animator.addUpdateListener(animation -> {

			view.setScaleX((float) animation.getAnimatedValue(SCALE_X));
			view.setScaleY((float) animation.getAnimatedValue(SCALE_Y));

		});
		return animator;
	}
}
