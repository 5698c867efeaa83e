/*
 * View binding for a layout whose root is itself an AppCompatTextView, so root and textView refer
 * to the same object.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class SingleTextViewBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView root;

    @NonNull
    public final AppCompatTextView textView;

    public SingleTextViewBinding(@NonNull AppCompatTextView root, @NonNull AppCompatTextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return root;
    }

    @NonNull
    public static SingleTextViewBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView" instead of failing later inside the
        // cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the text view; a root that is not an AppCompatTextView throws
        // ClassCastException.
        AppCompatTextView textView = (AppCompatTextView) rootView;

        return new SingleTextViewBinding((AppCompatTextView) rootView, textView);
    }
}
