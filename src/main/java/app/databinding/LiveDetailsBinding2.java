/*
 * Data binding for a details screen rooted at a CoordinatorLayout. Its blurred background image,
 * toggleable pager and toolbar are passed up to ToolbarPagerBinding. Beside the mapped views it
 * keeps one included layout as a nested data binding. Every invalidate, pending check and execute
 * is forwarded to that child, so it is rebound together with this binding. The only variable, the
 * EpgViewModel, is stored when set through setVariable or setViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.livetv.EpgViewModel;
import tv.cybedex.tucano.common.view.ToggleViewPager;
import tv.clap.nc.R;

public class LiveDetailsBinding2 extends ToolbarPagerBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots in total. Slot 1 (the container) includes one layout, and that layout's binding
    // is put into slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1, new String[] {"view_mini_chromecast"}, new int[] {4}, new int[] {R.layout.view_mini_chromecast});
    sViewsWithIds = new SparseIntArray();
    // Ids fill slots 5 to 7 with the toolbar, the pager and the background image.
    sViewsWithIds.put(R.id.tb_liveDetails, 5);
    sViewsWithIds.put(R.id.live_details_pages, 6);
    sViewsWithIds.put(R.id.iv_blur_bg, 7);
  }

  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @Nullable
  public final EmptyContentBinding toolbarBinding;

  @NonNull
  public final RelativeLayout rootContainer;

  @Nullable
  public final ContainerBinding2 miniChromecastBinding;

  @Nullable
  public final ChromecastMiniViewBinding miniChromecastView;

  public LiveDetailsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public LiveDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[7]
        , (ToggleViewPager) bindings[6]
        , (Toolbar) bindings[5]
        );
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    // Slots 3 and 2 may be null, in which case the matching nested binding stays null; this is why
    // these two fields are @Nullable.
    this.toolbarBinding = bindings[3] != null ? EmptyContentBinding.bind((View) bindings[3]) : null;
    this.rootContainer = (RelativeLayout) bindings[1];
    this.rootContainer.setTag(null);
    this.miniChromecastBinding = bindings[2] != null ? ContainerBinding2.bind((View) bindings[2]) : null;
    this.miniChromecastView = (ChromecastMiniViewBinding) bindings[4];
    // Registers the included binding as a child of this one.
    setContainedBinding(this.miniChromecastView);
    setRootTag(root);
    // rebind dirty flags
    this.invalidateAll();
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
        this.mDirtyFlags = 0;
    }
    // The child's pending bindings run after this binding's own flag is cleared; this binding has
    // no expressions of its own to evaluate.
    executeBindingsOn(miniChromecastView);
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks everything dirty. The child is invalidated too, so hasPendingBindings
        // stays true until both have executed.
        this.mDirtyFlags = 0x2L;
    }
    miniChromecastView.invalidateAll();
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included child counts as pending here, even when this binding's own
    // flags are zero.
    if (miniChromecastView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int bindingComponentLocalId) {
    return false;
  }
  @Override
  public void setViewModel(@Nullable EpgViewModel viewModel) {
    // The model is only stored: no dirty bit is set and no rebind is requested, since no
    // expression here reads it.
    this.mViewModel = viewModel;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any variable id other than viewModel is reported as not handled by returning false.
        if (tv.cybedex.tucano.BR.viewModel == variableId) {
            setViewModel((EpgViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
