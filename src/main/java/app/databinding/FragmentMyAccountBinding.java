/*
 * Adds nothing to MyAccountBinding. It only forwards the binding component and root view to the
 * parent constructor, so both layout variants share one binding implementation.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the default fragment_my_account layout, which holds the same views and expressions as
 * the sw600dp variant that MyAccountBinding binds.
 */
public class FragmentMyAccountBinding extends MyAccountBinding {

    public FragmentMyAccountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
