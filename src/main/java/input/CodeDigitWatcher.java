/*
 * Watches one EditText and, once its text reaches length characters, requests focus on a target.
 * An explicit next view takes precedence; otherwise focusSearch in the given direction finds the
 * target, and a direction of 0 means no move. Only afterTextChanged acts; the other callbacks are
 * empty.
 */
package input;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Moves the focus on once a code box holds its digits: to the next view in a direction, or to a
 * given view. The last box of a code gives no direction (0) and keeps the focus.
 */
public class CodeDigitWatcher implements TextWatcher {

    public final EditText editText;
    /**
     * The character count at which focus moves; a longer paste moves it too.
     */
    public final int length;
    public final int direction;
    public final View next;

    public CodeDigitWatcher(EditText editText, int length, int direction) {
        this.editText = editText;
        this.length = length;
        this.direction = direction;
        // Without an explicit view, the target is searched for at each change.
        this.next = null;
    }

    public CodeDigitWatcher(EditText editText, int length, View next) {
        this.editText = editText;
        this.length = length;
        this.direction = View.FOCUS_FORWARD;
        this.next = next;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Deleting below length never moves focus back. Example: with length 1, a typed digit
        // moves focus on, and clearing it does nothing.
        if (s.length() < length) {
            return;
        }
        View target = next != null ? next : direction != 0 ? editText.focusSearch(direction) : null;
        if (target != null) {
            target.requestFocus();
        }
    }
}
