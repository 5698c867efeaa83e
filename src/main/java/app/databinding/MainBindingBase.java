/*
 * Abstract holder for a layout with an app bar, a collapsing toolbar, a ViewPager and a
 * FrameLayout, plus two RecyclerViews that may be null. Subclasses pass each view to the
 * constructor once. The class adds no variables or binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class MainBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final FrameLayout frameLayout;
    /**
     * Unlike the four views above, these two are annotated nullable, so callers have to check them
     * before use.
     */
    @Nullable
    public final RecyclerView recyclerView;
    @Nullable
    public final RecyclerView secondRecyclerView;

    /**
     * localFieldCount goes straight to ViewDataBinding and sizes its table of observable
     * registrations.
     */
    public MainBindingBase(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, ViewPager viewPager, FrameLayout frameLayout, RecyclerView recyclerView, RecyclerView secondRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.viewPager = viewPager;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
    }
}
