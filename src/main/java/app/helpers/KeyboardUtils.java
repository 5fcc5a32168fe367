package app.helpers;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

public class KeyboardUtils {

    /**
     * Hide the software keyboard for the specified EditText.
     * @param editText The EditText view that is currently focused.
     */
    public static void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * This custom callback simplifies catching the "done" action event in an EditText.
     */
    public interface OnEditorActionCallback {
        /**
         * Called when a user completes the action.
         */
        public void onAction();
    }

    /**
     * Sets up the provided EditText view to call the callback when the user
     * hits the "done" button on the keyboard.
     * @param editText EditText view.
     * @param listener OnEditorActionCallback to call when the action is performed.
     */
    public static void setOnDoneListener(EditText editText, final OnEditorActionCallback listener) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // A hardware Enter key delivers both a down and an up event. Both are consumed,
                // but the callback fires only on the up event, so it runs once per key press.
                if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        listener.onAction();
                    }
                    return true;
                }
                // Done and Send from the soft keyboard are treated alike. Any other action returns
                // false, so the view keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    listener.onAction();
                    return true;
                } else if (actionId == EditorInfo.IME_ACTION_SEND) {
                    listener.onAction();
                    return true;
                }
                return false;
            }
        });
    }
}
