/*
 * Concrete data binding for the FAQ layout, which has no variables. mapBindings fills a four-slot
 * array from the id table, and the second constructor hands slots 1 to 3 to the toolbar-and-title
 * base. A rebind only clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import tv.clap.nc.R;

public class FaqActivityBinding extends ToolbarTitleBinding {

    @SuppressWarnings("unused")
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is left out because it holds the root layout, which is why the array size is 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.faq_toolbar, 1);
        sViewsWithIds.put(R.id.activity_faq_title, 2);
        sViewsWithIds.put(R.id.activity_faq_content, 3);
    }

    public long mDirtyFlags = -1L;

    @NonNull
    public final RelativeLayout rootLayout;

    public FaqActivityBinding(androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }
    public FaqActivityBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order. Slot 3 (activity_faq_content) lands in
        // subtitleText and slot 2 (activity_faq_title) lands in titleText.
        super(component, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind. executeBindings later resets the flag to
        // 0.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
