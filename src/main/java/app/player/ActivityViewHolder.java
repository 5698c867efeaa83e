/*
 * Base holder that pairs an Activity with a View, both fixed at construction and exposed through
 * getters and public final fields.
 */
package app.player;

import android.app.Activity;
import android.view.View;

public abstract class ActivityViewHolder {
    public final Activity activity;
    public final View view;

    public ActivityViewHolder(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    public Activity getActivity() {
        return activity;
    }

    public View getView() {
        return view;
    }
}
