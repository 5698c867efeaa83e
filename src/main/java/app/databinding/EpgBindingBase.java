/*
 * Abstract holder for the twelve views of a screen with a floating action menu, tabs and a list.
 * Each view is assigned once in the constructor and never changed. It has no variables, so
 * subclasses supply only the ViewDataBinding bookkeeping.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.tabs.TabLayout;

public abstract class EpgBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final FloatingActionButton fabFirst;
    @NonNull
    public final FloatingActionButton fabSecond;
    @NonNull
    public final FloatingActionButton fabThird;
    @NonNull
    public final FloatingActionButton fabFourth;
    @NonNull
    public final FloatingActionButton fabFifth;
    @NonNull
    public final FloatingActionButton fabSixth;
    @NonNull
    public final FloatingActionsMenu fabMenu;
    @NonNull
    public final FloatingActionButton fabTwin;
    /**
     * Typed as a plain View, so only generic View calls are available on it.
     */
    @NonNull
    public final View fabMask;
    @NonNull
    public final RecyclerView epgList;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its table of observable
     * registrations from it; EpgBinding passes 0.
     */
    public EpgBindingBase(Object bindingComponent, View root, int localFieldCount, FloatingActionButton fabFirst, FloatingActionButton fabSecond, FloatingActionButton fabThird, FloatingActionButton fabFourth, FloatingActionButton fabFifth, FloatingActionButton fabSixth, FloatingActionsMenu fabMenu, FloatingActionButton fabTwin, View fabMask, RecyclerView epgList, TabLayout tabLayout, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.fabFirst = fabFirst;
        this.fabSecond = fabSecond;
        this.fabThird = fabThird;
        this.fabFourth = fabFourth;
        this.fabFifth = fabFifth;
        this.fabSixth = fabSixth;
        this.fabMenu = fabMenu;
        this.fabTwin = fabTwin;
        this.fabMask = fabMask;
        this.epgList = epgList;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }
}
