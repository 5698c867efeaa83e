/*
 * Binds the FAQ screen's layout, a toolbar over a recycler view under a LinearLayout root, onto
 * the inherited recycler and toolbar fields. The ID table places the toolbar in slot 1 and the
 * recycler in slot 2. The constructor casts them up to the parent and keeps the root itself. With
 * no variables or expressions, the dirty-flag methods only record that a rebind is pending, and
 * executeBindings clears that record.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class FaqFragmentBinding extends RecyclerToolbarBinding2 {

	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(tv.clap.nc.R.id.fragment_faq_toolbar, 1);
		sViewsWithIds.put(tv.clap.nc.R.id.fragment_faq_recyclerview, 2);
	}

	public FaqFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Size 3 covers the root in slot 0 plus the two ID slots.
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	public long mDirtyFlags = -1L;
	public final LinearLayout rootLayout;

	public FaqFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The parent takes the recycler before the toolbar, which is the reverse of their slot
		// order, so the array indexes here must follow the parent's parameter list.
		super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[2], (androidx.appcompat.widget.Toolbar) bindings[1]);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// A single bit is enough because nothing else ever sets a flag; executeBindings clears
			// it back to 0.
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
