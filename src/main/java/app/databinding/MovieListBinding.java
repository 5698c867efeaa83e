/*
 * Binds a movie list screen: a RelativeLayout root with a toolbar, a top progress bar and a list.
 * It also holds an included layout that has its own data binding, and an optional included
 * container. mapBindings fills six slots, and slot 2 holds the child binding for the included
 * layout. This binding tracks that child, so invalidating, checking for pending work and executing
 * all reach the child as well. There are no variables, so its own executeBindings only clears
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.clap.nc.R;

public class MovieListBinding extends ToolbarListBaseBinding {

    @NonNull
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    public final ContainerBinding2 includedBinding;
    @NonNull
    public final ChromecastMiniViewBinding miniChromecast;

    // dirty flag
    public long dirtyFlags = -1L;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        // Tells mapBindings that the include tagged view_mini_chromecast directly inside the root
        // (index 0) is bound with layout view_mini_chromecast and stored in slot 2, where the
        // constructor reads it as a binding rather than a View.
        includedLayouts.setIncludes(0, new String[] {"view_mini_chromecast"}, new int[] {2}, new int[] {tv.clap.nc.R.layout.view_mini_chromecast});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.progressBarTop, 4);
        viewsWithIds.put(R.id.content_movie_list, 5);
    }

    public MovieListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    public MovieListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[5]
                , (ProgressBar) bindings[4]
                , (Toolbar) bindings[3]
        );
        this.miniChromecast = (ChromecastMiniViewBinding) bindings[2];
        // Links the child to this binding, so the child's rebind requests go through this binding
        // and are run from executeBindings below.
        setContainedBinding(this.miniChromecast);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 comes from neither viewsWithIds nor the include table; when mapBindings leaves it
        // null, includedBinding is null as well.
        this.includedBinding = bindings[1] != null ? ContainerBinding2.bind((View) bindings[1]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Invalidates the child too, so one call marks both bindings for rebind.
        miniChromecast.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        // Pending work in the child counts as pending here even when this binding's own flags are
        // 0.
        if (miniChromecast.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, after this binding's flags are
        // cleared.
        executeBindingsOn(miniChromecast);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
