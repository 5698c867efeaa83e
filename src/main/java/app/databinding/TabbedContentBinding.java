package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;

/**
 * The type Tabbed content binding.
 */
public abstract class TabbedContentBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Instantiates a new Tabbed content binding.
     *
     * @param _bindingComponent the  binding component
     * @param _root             the  root
     * @param _localFieldCount  the  local field count
     * @param headerLayout      the header layout
     * @param scrollView        the scroll view
     * @param viewPager         the view pager
     * @param rootLayout        the root layout
     * @param appBarLayout      the app bar layout
     * @param tabLayout         the tab layout
     * @param progressBar       the progress bar
     * @param toolbar           the toolbar
     */
    public TabbedContentBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , LinearLayout headerLayout
            , NestedScrollView scrollView
            , ViewPager viewPager
            , RelativeLayout rootLayout
            , AppBarLayout appBarLayout
            , TabLayout tabLayout
            , ProgressBar progressBar
            , Toolbar toolbar) {
        // The super constructor runs first, so these fields are still unassigned during it and
        // must not be read from there.
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are assigned straight from the arguments with no null checks, so subclasses must
        // pass non-null views for the @NonNull annotations to hold.
        this.headerLayout = headerLayout;
        this.scrollView = scrollView;
        this.viewPager = viewPager;
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.tabLayout = tabLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }
}
