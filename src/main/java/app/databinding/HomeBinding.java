/*
 * Binds the home screen layout and accepts one variable, a HomeViewModel. Its CoordinatorLayout
 * root contains an app bar, a collapsing toolbar, toolbar content, a view pager, a tab layout, a
 * title text and a secondary content area. mapBindings fills nine slots from the static id table;
 * the constructor passes slots 1 to 8 to the superclass constructor and keeps slot 0 as the root.
 * setVariable routes the viewModel id to setViewModel. The dirty flag only records whether a
 * rebind is pending, because executeBindings clears it without writing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import home.HomeViewModel;
import tv.clap.nc.R;

public class HomeBinding extends FragmentHomeBinding{
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CoordinatorLayout mboundView0;
    public long mDirtyFlags;

    public HomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent,root,9,sIncludes,sViewsWithIds));
    }
    public HomeBinding(DataBindingComponent bindingComponent,View root,Object[] bindings){
        // Arguments follow the superclass parameter order, not the slot order. For example,
        // fragment_home_inner_toolbar in slot 7 goes first as the Toolbar, while
        // fragment_home_toolbar in slot 2 is cast to CollapsingToolbarLayout.
        super(bindingComponent, root,0,(Toolbar)bindings[7],(CollapsingToolbarLayout)bindings[2],(RelativeLayout)bindings[3]
        ,(LinearLayout)bindings[8],(ViewPager)bindings[4],(AppBarLayout)bindings[1],(TabLayout)bindings[5],(TextView)bindings[6]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel viewModel) {
        // Only stores the model; it sets no dirty bit and requests no rebind, so this call alone
        // does not refresh any view.
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.primary_home_pager_container, 1);
        sViewsWithIds.put(R.id.fragment_home_toolbar, 2);
        sViewsWithIds.put(R.id.fragment_home_toolbar_content, 3);
        sViewsWithIds.put(R.id.primary_home_pager, 4);
        sViewsWithIds.put(R.id.primary_home_pager_tab_layout, 5);
        sViewsWithIds.put(R.id.primary_home_toolbar_title, 6);
        sViewsWithIds.put(R.id.fragment_home_inner_toolbar, 7);
        sViewsWithIds.put(R.id.home_secondary_content_layout, 8);

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A matching id with a value of another type fails the cast. Any other id returns false,
        // which reports the variable as unknown.
        if (tv.cybedex.tucano.BR.viewModel == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
