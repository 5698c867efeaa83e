/*
 * Data binding for a drawer-based main layout with an included mini Chromecast layout. mapBindings
 * fills an 11-slot array from sIncludes and sViewsWithIds. The constructor passes eight slots to
 * PlayerLayoutBinding, binds slot 2 with ContainerBinding2 when present and takes slot 3 as the
 * nested ChromecastMiniViewBinding. The layout has no variables or observables, so each rebinding
 * method only clears this binding's own flags and forwards to the nested binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import tv.cybedex.tucano.common.view.FullScreenDrawer;
import tv.clap.nc.R;

public class MainDrawerBinding extends PlayerLayoutBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // 11 is the slot count. The include declared inside slot 1 (the RelativeLayout passed
        // first to the base class) is bound from view_mini_chromecast into slot 3.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(1,
                new String[] {"view_mini_chromecast"},
                new int[] {3},
                new int[] {R.layout.view_mini_chromecast});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer_layout, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.progressBarTop, 6);
        sViewsWithIds.put(R.id.progress_Block, 7);
        sViewsWithIds.put(R.id.left_drawer_layout, 8);
        sViewsWithIds.put(R.id.left_drawer_blur_iv, 9);
        sViewsWithIds.put(R.id.iv_blur_bg, 10);
    }

    // views
    @NonNull
    public final FrameLayout                   rootFrame;
    @Nullable
    public final ContainerBinding2             miniChromecastBinding;
    public final ChromecastMiniViewBinding     miniChromecast;

    // variables
    public long mDirtyFlags = -1;

    public MainDrawerBinding(DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public MainDrawerBinding(
            DataBindingComponent _bindingComponent,
            View root,
            Object[] _bindings) {

        super(
                _bindingComponent,
                root,
                0,
                (RelativeLayout)_bindings[1],
                (FrameLayout)_bindings[5],
                (FullScreenDrawer)_bindings[4],
                (ImageView)_bindings[10],
                (ImageView)_bindings[9],
                (FrameLayout)_bindings[8],
                (ProgressBar)_bindings[6],
                (RelativeLayout)_bindings[7]
        );

        // rootLayout is assigned by the base constructor from slot 1, so its tag can be cleared
        // only after super returns.
        this.rootLayout.setTag(null);
        this.rootFrame = (FrameLayout)_bindings[0];
        this.rootFrame.setTag(null);
        // Slot 2 is optional: when it is absent, miniChromecastBinding is null instead of the
        // constructor failing.
        this.miniChromecastBinding = _bindings[2] != null ? ContainerBinding2.bind((View) _bindings[2]) : null;
        this.miniChromecast = (ChromecastMiniViewBinding)_bindings[3];
        // Registering the nested binding ties it to this binding's lifecycle. miniChromecast is
        // dereferenced without checks below, so the include must exist in the layout.
        setContainedBinding(this.miniChromecast);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears this binding's flags first, then runs any pending bindings of the nested layout.
        executeBindingsOn(miniChromecast);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (miniChromecast.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The nested binding is invalidated too, so a full rebind also refreshes the mini
        // Chromecast views.
        miniChromecast.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
