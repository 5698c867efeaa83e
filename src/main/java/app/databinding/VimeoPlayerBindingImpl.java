/*
 * Concrete binding that attaches the close action to the image view. setViewModel stores the
 * CloseClickListener, sets dirty bit 0x1 and requests a rebind. executeBindings then snapshots and
 * clears the flags. If bit 0x1 or the invalidate-all bit 0x2 is set, it wraps the model in a
 * reused PlayerClickListener and installs that on the image. A null model leaves the image with no
 * click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.clap.nc.R;

public class VimeoPlayerBindingImpl extends VimeoPlayerBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Ids fill slots 2 to 5. Slot 0 (the container root) and slot 1 (the image) are not in this
    // table, which gives six slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loading_view, 2);
    sViewsWithIds.put(R.id.vimeo_player_view, 3);
    sViewsWithIds.put(R.id.title_container, 4);
    sViewsWithIds.put(R.id.title, 5);
  }

  // variables
  @Nullable
  public PlayerClickListener clickListener;

  public long mDirtyFlags = -1L;

  public VimeoPlayerBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public VimeoPlayerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 is optional; when it is absent, the included binding is passed as null.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , bindings[2] != null ? RelativeRootBinding.bind((View) bindings[2]) : null
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[5]
        , (RelativeLayout) bindings[4]
        , (WebView) bindings[3]
        );
    this.imageView.setTag(null);
    this.containerLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    this.invalidateAll();
  }
  @Override
  public void executeBindings() {
    // Flags are copied and cleared under the lock. So a setViewModel arriving during binding sets
    // a fresh bit and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.view.View.OnClickListener viewModelOnCloseClickAndroidViewViewOnClickListener = null;
    tv.cybedex.tucano.feature.vod.player.VimeoPlayerActivity.CloseClickListener viewModel = mViewModel;

    // Mask 0x3 covers both bits. After the constructor's invalidateAll (0x2) and a setViewModel
    // (0x1) the flags are 0x3, and either bit alone is enough to rebuild the listener.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        // read viewModel::onCloseClick
        viewModelOnCloseClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new PlayerClickListener()) : clickListener).setViewModel(viewModel));
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // This runs even when the model is null, passing a null listener, which removes any earlier
      // click handler from the image.
      this.imageView.setOnClickListener(viewModelOnCloseClickAndroidViewViewOnClickListener);
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 forces the listener binding on the next pass, whether or not the model changed.
        this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int bindingComponentLocalId) {
    return false;
  }
  @Override
  public void setViewModel(@Nullable tv.cybedex.tucano.feature.vod.player.VimeoPlayerActivity.CloseClickListener viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        // Bit 0x1 records the model change so the next executeBindings rebuilds the listener.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  /**
   * Adapter from View.OnClickListener to the model's onCloseClick. One instance is kept per
   * binding and retargeted on each bind.
   */
  public static class PlayerClickListener implements android.view.View.OnClickListener{
    public tv.cybedex.tucano.feature.vod.player.VimeoPlayerActivity.CloseClickListener value;
    public PlayerClickListener setViewModel(tv.cybedex.tucano.feature.vod.player.VimeoPlayerActivity.CloseClickListener value) {
      this.value = value;
      // Returning null for a null model makes executeBindings install no listener, so this adapter
      // is only attached while value is non-null.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      this.value.onCloseClick(view);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; the cast throws ClassCastException if the value is
        // not a CloseClickListener.
        if (tv.cybedex.tucano.BR.viewModel == variableId) {
            setViewModel((tv.cybedex.tucano.feature.vod.player.VimeoPlayerActivity.CloseClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
