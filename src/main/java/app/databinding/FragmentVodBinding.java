/*
 * Abstract binding for the fragment_vod layout, holding eight views passed in at construction. The
 * static inflate methods are how an instance is obtained. The short form supplies the default
 * binding component. The long form inflates R.layout.fragment_vod through inflateInternal and
 * casts the result, which is the concrete binding class the data binding library maps to that
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import tv.clap.nc.R;

public abstract class FragmentVodBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppBarLayout appBar;

    /**
     * Every view is final and assigned once; the annotations declare all of them non-null, so the
     * concrete subclass must find each one in the layout.
     */
    public FragmentVodBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar, NestedScrollView nestedScrollView, LinearLayout linearLayout, ViewPager viewPager, RelativeLayout relativeLayout, TabLayout tabLayout, TextView titleText, AppBarLayout appBar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.nestedScrollView = nestedScrollView;
        this.linearLayout = linearLayout;
        this.viewPager = viewPager;
        this.relativeLayout = relativeLayout;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.appBar = appBar;
    }

    @NonNull
    public static FragmentVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // inflation runs with the default component
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bindingComponent may be null. The cast holds only while fragment_vod is a data binding
     * layout mapped to a subclass of this class; otherwise it throws ClassCastException.
     */
    @NonNull
    public static FragmentVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
        return (FragmentVodBinding) inflateInternal(inflater, R.layout.fragment_vod, container, attachToParent, bindingComponent);
    }
}
