/*
 * Binds the VOD details fragment layout: a toolbar, a view pager and a top progress bar passed to
 * the parent, plus a container sub-layout and an included mini cast controller. The include table
 * makes mapBindings inflate the cast layout as its own binding in slot 2. The constructor attaches
 * it as a child binding. The child then follows this binding's executeBindings, hasPendingBindings
 * and invalidateAll calls, so the cast overlay is always flushed and invalidated together with the
 * fragment. A VodAssetViewModel can be set but is only stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import app.vod.favorites.VodAssetViewModel;

public class VodDetailsFragmentBinding extends ProgressPagerBinding  {

	/**
	 * The size 6 must equal the bindings array size passed to mapBindings below, so that slot 2
	 * for the include is in range.
	 */
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
	public static final SparseIntArray sViewsWithIds;

	static {
        // The include sits inside slot 0, the root, and its binding is placed in slot 2.
        sIncludes.setIncludes(0
            , new String[] {"view_mini_chromecast"}
            , new int[] {2}
            , new int[] {tv.clap.nc.R.layout.view_mini_chromecast});
        // Created here rather than at the declaration, so that the whole table is built in one
        // static block.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(tv.clap.nc.R.id.tb_vodDetails, 3);
        sViewsWithIds.put(tv.clap.nc.R.id.vod_details_pages, 4);
        sViewsWithIds.put(tv.clap.nc.R.id.progressBarTop, 5);
    }

	public VodDetailsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	public long mDirtyFlags = -1L;
	public final RelativeLayout rootLayout;
	public final ContainerBinding2 includedLayout;
	public final ChromecastMiniViewBinding castOverlay;

	public VodDetailsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
		, (android.widget.ProgressBar) bindings[5], (androidx.appcompat.widget.Toolbar) bindings[3],
				(androidx.viewpager.widget.ViewPager) bindings[4]);
		// Slot 1 is wrapped with ContainerBinding2.bind only when a view was found there;
		// otherwise the field stays null.
		this.includedLayout = (ContainerBinding2) (bindings[1] != null ? ContainerBinding2.bind((View) bindings[1]) : null);
		this.rootLayout = (android.widget.RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		// Slot 2 already holds a binding object rather than a view, because of the include table;
		// setContainedBinding links it as a child so its rebinds run through this binding.
		this.castOverlay = (ChromecastMiniViewBinding) bindings[2];
		setContainedBinding(this.castOverlay);
		setRootTag(root);
		// Must come after castOverlay is assigned, because invalidateAll calls
		// castOverlay.invalidateAll and would throw on a null field.
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void setViewModel(VodAssetViewModel viewModel) {
		// Only stores the model, with no dirty bit and no rebind, since no expression in this
		// binding reads it.
		this.mViewModel = viewModel;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
		// Runs the child's pending bindings in the same pass, so the cast overlay's flags are
		// cleared along with this binding's own.
		androidx.databinding.ViewDataBinding.executeBindingsOn(castOverlay);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		// Reports pending work while the child still has some, even after this binding's own flags
		// are cleared.
		if (castOverlay.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x2L;
		}
		// Invalidates the child before requesting this binding's rebind, so the next pass finds
		// both marked dirty.
		castOverlay.invalidateAll();
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (tv.cybedex.tucano.BR.viewModel == variableId) {
            setViewModel((VodAssetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
