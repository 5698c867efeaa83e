/*
 * Abstract data binding for the home fragment layout that holds its toolbar, tab, pager and
 * container views as final fields and a mutable HomeViewModel reference. Both inflate overloads
 * end in ViewDataBinding.inflateInternal with R.layout.fragment_home; the three-argument form
 * supplies the default binding component. Setting the view model is left to a concrete subclass
 * through the abstract setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import home.HomeViewModel;
import tv.clap.nc.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {

    /**
     * Public and mutable, unlike the view fields; nothing in this class assigns it.
     */
    public HomeViewModel viewModel;

    public final Toolbar toolbar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final RelativeLayout relativeLayout;
    public final LinearLayout linearLayout;
    public final ViewPager viewPager;
    public final AppBarLayout appBar;
    public final TabLayout tabLayout;
    public final TextView titleText;

    public FragmentHomeBinding(Object bindingComponent, View view, int localFieldCount,
                               Toolbar toolbar, CollapsingToolbarLayout collapsingToolbar,
                               RelativeLayout relativeLayout, LinearLayout linearLayout,
                               ViewPager viewPager, AppBarLayout appBar, TabLayout tabLayout,
                               TextView titleText) {
        super(bindingComponent, view, localFieldCount);
        this.toolbar = toolbar;
        this.collapsingToolbar = collapsingToolbar;
        this.relativeLayout = relativeLayout;
        this.linearLayout = linearLayout;
        this.viewPager = viewPager;
        this.appBar = appBar;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
    }

    /**
     * attachToRoot is passed through unchanged to the four-argument overload.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is looked up and passed on.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The result is cast to FragmentHomeBinding, so a binding of another type created for this
        // layout would throw ClassCastException.
        return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    /**
     * This class gives no body; the subclass decides how the model is stored and applied.
     */
    public abstract void setViewModel(HomeViewModel viewModel);
}
