/*
 * Binds a RelativeLayout screen made of four id-mapped views, which are passed to the superclass,
 * and one included layout held as a child binding in viewMiniChromecast. It has no variables or
 * observed fields of its own. Each lifecycle call also reaches the child: invalidateAll()
 * invalidates it, executeBindings() runs its pending bindings after clearing the local flags, and
 * hasPendingBindings() is true when either side has work pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The type Fragment catchup home binding.
 */
public class FragmentCatchupHomeBinding extends TabsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ChromecastMiniViewBinding viewMiniChromecast;

    @NonNull
    public final RelativeLayout rootLayout;

    public long dirtyFlags = -1;

    static {
        // The size 6 must equal the array count passed to ViewDataBinding.A below, since one table describes
        // the same slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 0, the root, includes one layout, whose binding goes into slot 1 of the bindings
        // array.
        sIncludes.setIncludes(0
                , new String[] {"view_mini_chromecast"}
                , new int[] {1}
                , new int[] {tv.clap.nc.R.layout.view_mini_chromecast});
        sViewsWithIds = new SparseIntArray();
        // The four ids fill slots 2 to 5 and are cast to their view types in the constructor.
        sViewsWithIds.put(tv.clap.nc.R.id.fragment_catchup_home_channel_imageview, 2);
        sViewsWithIds.put(tv.clap.nc.R.id.fragment_catchup_home_view_pager, 3);
        sViewsWithIds.put(tv.clap.nc.R.id.fragment_catchup_home_view_pager_tab_layout, 4);
        sViewsWithIds.put(tv.clap.nc.R.id.fragment_catchup_home_secondary_content, 5);
    }

    /**
     * Instantiates a new Fragment catchup home binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public FragmentCatchupHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 for the root, 1 for the included binding, and 2 to 5 for the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FragmentCatchupHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields are observed, so onFieldChange() has nothing to handle and returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.viewpager.widget.ViewPager) bindings[3]
                , (com.google.android.material.tabs.TabLayout) bindings[4]
        );

        // Because of the include entry, slot 1 holds a binding object rather than a View, so it is
        // cast to the binding type.
        this.viewMiniChromecast = (ChromecastMiniViewBinding) bindings[1];
        // Links the child to this binding as its container, so the child's bindings run as part of
        // this binding's passes.
        setContainedBinding(this.viewMiniChromecast);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId,
            Object object,
            int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs the child's bindings in the same pass, after this object's flags are reset.
        executeBindingsOn(viewMiniChromecast);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the local flags, so a parent with no pending work of its own still reports
        // true while the child is dirty.
        if (viewMiniChromecast.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // The child is invalidated before requestRebind(), so the scheduled pass finds it dirty
        // and executeBindingsOn() updates it.
        viewMiniChromecast.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
