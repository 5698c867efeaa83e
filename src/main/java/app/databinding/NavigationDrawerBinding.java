/*
 * Binds a navigation drawer layout that has no variables and no observable fields. Construction
 * finds fifteen views, hands fourteen to the superclass and keeps the root here. executeBindings()
 * only clears the dirty state, because nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.clap.nc.R;

public class NavigationDrawerBinding extends PlayerOverlayBaseBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Each id maps to its index in the array mapBindings() returns; index 0 is left for the
        // root, found by its tag.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.drawer, 1);
        VIEWS_WITH_IDS.put(R.id.fragment_navigation_header, 2);
        VIEWS_WITH_IDS.put(R.id.fragment_navigation_header_background, 3);
        VIEWS_WITH_IDS.put(R.id.fragment_navigation_profile_container, 4);
        VIEWS_WITH_IDS.put(R.id.fragment_navigation_switch_profile_icon, 5);
        VIEWS_WITH_IDS.put(R.id.fragment_navigation_profile_picture, 6);
        VIEWS_WITH_IDS.put(R.id.fragment_navigation_login_view, 7);
        VIEWS_WITH_IDS.put(R.id.fragment_navigation_user_info_container, 8);
        VIEWS_WITH_IDS.put(R.id.fragment_navigation_fullname_user, 9);
        VIEWS_WITH_IDS.put(R.id.fragment_navigation_email_user, 10);
        VIEWS_WITH_IDS.put(R.id.fragment_navigation_user_expand, 11);
        VIEWS_WITH_IDS.put(R.id.recyclerview_navigation, 12);
        VIEWS_WITH_IDS.put(R.id.fragment_navigation_brand_logo_bottom, 13);
        VIEWS_WITH_IDS.put(R.id.drawer_close, 14);
    }

    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout4;

    // runtime
    public long mDirtyFlags = -1L;

    public NavigationDrawerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 15 is the array length, one more than the highest index 14.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, INCLUDES, VIEWS_WITH_IDS));
    }

    public NavigationDrawerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Arguments follow the superclass parameter order, not index order, so changing a slot
        // means changing its position here too; localFieldCount 0 reserves no observer slots.
        super(bindingComponent, view, 0, (android.widget.RelativeLayout) objArr[1], (android.view.View) objArr[14], (android.widget.ImageView) objArr[13], (androidx.appcompat.widget.AppCompatTextView) objArr[10], (androidx.appcompat.widget.AppCompatTextView) objArr[9], (android.widget.RelativeLayout) objArr[2], (android.view.View) objArr[3], (android.widget.RelativeLayout) objArr[7], (android.widget.RelativeLayout) objArr[4], (android.widget.ImageView) objArr[6], (android.widget.ImageView) objArr[5], (android.widget.ImageView) objArr[11], (android.widget.RelativeLayout) objArr[8], (androidx.recyclerview.widget.RecyclerView) objArr[12]);
        this.rootLayout4 = (android.widget.RelativeLayout) objArr[0];
        this.rootLayout4.setTag(null);
        setRootTag(view);
        // Called last, after every field is set, so the scheduled pass sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() report pending work until executeBindings() runs once.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i1) {
        // Always false: with localFieldCount 0, nothing is ever registered to report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, after which hasPendingBindings() returns false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared, so every id is rejected.
        return false;
    }
}
