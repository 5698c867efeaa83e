/*
 * Binds the subscriptions screen layout onto the inherited fields of its parent: a
 * restore-purchase button, a toolbar, a recycler and a plain view. The ID table places these in
 * slots 1 to 4. The constructor casts them and keeps the ConstraintLayout root. A
 * MySubscriptionsViewModel can be set, but no expression reads it, so the dirty-flag methods only
 * record whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.subscriptions2.MySubscriptionsViewModel;

public class MySubscriptionsFragmentBinding extends ButtonToolbarRecyclerBinding {

	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(tv.clap.nc.R.id.fragment_my_subscriptions_toolbar, 1);
		sViewsWithIds.put(tv.clap.nc.R.id.view2, 2);
		sViewsWithIds.put(tv.clap.nc.R.id.my_subscriptions_content, 3);
		sViewsWithIds.put(tv.clap.nc.R.id.btn_restore_purchase, 4);

	}

	public MySubscriptionsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Size 5 is the root plus the four ID slots.
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	public long mDirtyFlags = -1L;
	public final ConstraintLayout rootLayout;

	public MySubscriptionsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 2 is passed as a bare View with no cast to a widget type.
		super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatButton) bindings[4], (androidx.appcompat.widget.Toolbar) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.view.View) bindings[2]);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void setViewModel(MySubscriptionsViewModel viewModel) {
		// Only stores the model; it sets no dirty bit and requests no rebind, because nothing in
		// executeBindings reads it.
		this.mViewModel = viewModel;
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
			// The value 2 is the only flag this class ever sets, and executeBindings clears it
			// back to 0.
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Returns true only for the viewModel id, after routing the value through setViewModel.
		if (tv.cybedex.tucano.BR.viewModel == variableId) {
			setViewModel((MySubscriptionsViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
