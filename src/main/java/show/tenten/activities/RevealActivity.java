/*
 * startWithReveal passes the anchor's centre to the new screen as intent extras. On a fresh create
 * the window is hidden and revealed once it is laid out, with a circle growing from that point to
 * the window's diagonal. Back and onBackClicked run the shrinking circle, then finish with no
 * window animation; the closing flag keeps repeated presses from starting another. Subclasses hook
 * onRevealStarted and onRevealFinished.
 */
package show.tenten.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * A screen that opens with a circular reveal from the view that started it, and closes with the
 * reverse animation back into that point.
 */
public abstract class RevealActivity extends BaseActivity {

    public static final String EXTRA_REVEAL_X = "REVEAL_X";
    public static final String EXTRA_REVEAL_Y = "REVEAL_Y";

    public int revealX;
    public int revealY;
    public boolean closing;

    /**
     * Starts cls without a window animation; the centre of anchor on screen becomes the centre of
     * the reveal.
     */
    public static void startWithReveal(BaseActivity activity, View anchor, Class<? extends RevealActivity> cls) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        Intent intent = new Intent(activity, cls);
        // Example: an anchor at x 100 with width 40 gives a reveal x of 120.
        intent.putExtra(EXTRA_REVEAL_X, location[0] + anchor.getWidth() / 2);
        intent.putExtra(EXTRA_REVEAL_Y, location[1] + anchor.getHeight() / 2);
        activity.startActivity(intent);
        // Disables the default transition, so only the reveal is seen.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View root = getWindow().getDecorView();
        // Missing extras default to 0, the window's top-left corner.
        revealX = getIntent().getIntExtra(EXTRA_REVEAL_X, 0);
        revealY = getIntent().getIntExtra(EXTRA_REVEAL_Y, 0);
        // After recreation the window is shown as it is, without replaying the reveal.
        if (savedInstanceState == null) {
            root.setVisibility(View.INVISIBLE);
            // Posting waits for layout, because the radius needs the window's width and height.
            root.post(() -> reveal(root));
        }
    }

    public void reveal(View root) {
        // Skips the reveal when the screen was closed before layout.
        if (isFinishing()) {
            return;
        }
        // The diagonal reaches every corner from any centre inside the window. Example: 1080 by
        // 1920 gives about 2203.
        float radius = (float) Math.hypot(root.getWidth(), root.getHeight());
        Animator animator = ViewAnimationUtils.createCircularReveal(root, revealX, revealY, 0, radius);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                onRevealStarted();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                onRevealFinished();
            }
        });
        // Made visible just before the start, so the first frame is the empty circle.
        root.setVisibility(View.VISIBLE);
        animator.start();
    }

    public void onRevealStarted() {
    }

    public void onRevealFinished() {
    }

    @Override
    public void onBackPressed() {
        onBackClicked();
    }

    /**
     * Shrinks the screen back into the reveal centre, then finishes without a window animation.
     */
    public void onBackClicked() {
        if (closing) {
            return;
        }
        // Set before the animation starts, so a second back press during the close returns at
        // once.
        closing = true;
        final View root = getWindow().getDecorView();
        float radius = (float) Math.hypot(root.getWidth(), root.getHeight());
        Animator animator = ViewAnimationUtils.createCircularReveal(root, revealX, revealY, radius, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hidden before finish, so the full window does not flash after the circle closes.
                root.setVisibility(View.INVISIBLE);
                finish();
                overridePendingTransition(0, 0);
            }
        });
        animator.start();
    }
}
