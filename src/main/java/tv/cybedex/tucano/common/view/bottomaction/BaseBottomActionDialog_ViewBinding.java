/*
 * Binds the dialog's action list view by id on creation and clears it on unbind.
 * findRequiredViewAsType fails when the view is absent or of another type.
 */
package tv.cybedex.tucano.common.view.bottomaction;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.clap.nc.R;

public class BaseBottomActionDialog_ViewBinding implements Unbinder {
    public BaseBottomActionDialog target;

    public BaseBottomActionDialog_ViewBinding(BaseBottomActionDialog target, View source) {
        this.target = target;

        target.actionsList = Utils.findRequiredViewAsType(source, R.id.rv_bottom_actions, "field 'actionsList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BaseBottomActionDialog target = this.target;
        // A binding can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionsList = null;
    }
}
