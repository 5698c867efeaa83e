/*
 * Maps the eleven views of a layout into an array and hands them, cast to their widget types, to
 * the superclass constructor. The class also keeps a bitmask of pending changes. It binds no
 * variables or observable fields: setVariable and onFieldChange always return false, and
 * executeBindings only clears the mask. invalidateAll sets a bit and requests a rebind, so
 * hasPendingBindings reports true until executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ChromecastMiniViewBindingImpl extends ChromecastMiniViewBinding  {

	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Gives each view id its index in the bindings array. Index 0 is the root layout, which is not
	 * in this map.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
        sViewsWithIds.put(tv.clap.nc.R.id.chromecast_view_btn_expand, 1);
        sViewsWithIds.put(tv.clap.nc.R.id.chromecast_view_mini_title, 2);
        sViewsWithIds.put(tv.clap.nc.R.id.chromecast_view_mini_subtitle, 3);
        sViewsWithIds.put(tv.clap.nc.R.id.chromecast_view_mini_play_pause, 4);
        sViewsWithIds.put(tv.clap.nc.R.id.chromecast_ready_cast, 5);
        sViewsWithIds.put(tv.clap.nc.R.id.chromecast_mini_view_thumbnail, 6);
        sViewsWithIds.put(tv.clap.nc.R.id.chrome_mini_view_group_loaded, 7);
        sViewsWithIds.put(tv.clap.nc.R.id.chrome_mini_view_group_loading, 8);
        sViewsWithIds.put(tv.clap.nc.R.id.progress_bar, 9);
        sViewsWithIds.put(tv.clap.nc.R.id.player_progress_bar, 10);
    }

	public ChromecastMiniViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// 11 is the array size: the root at index 0 plus the ten id-mapped views at indices 1 to
		// 10.
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}

	/**
	 * -1L has every bit set, so a new instance counts as pending; invalidateAll in the constructor
	 * then sets it to 1.
	 */
	public long mDirtyFlags = -1L;

	public ChromecastMiniViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
		, (androidx.constraintlayout.widget.Group) bindings[7], (androidx.constraintlayout.widget.Group) bindings[8],
				(androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.appcompat.widget.AppCompatImageView) bindings[1],
				(androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[4],
				(androidx.appcompat.widget.AppCompatImageView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[3],
				(androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.core.widget.ContentLoadingProgressBar) bindings[9],
				(androidx.core.widget.ContentLoadingProgressBar) bindings[10]);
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
			// There are no expressions to evaluate, so clearing the mask is all a rebind does.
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
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that this binding does not recognize the variable id.
        return false;
    }
}
