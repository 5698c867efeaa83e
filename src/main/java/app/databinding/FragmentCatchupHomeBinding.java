package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c0.f_2;
import c0.p_2;

/**
 * The type Fragment catchup home binding.
 */
public class FragmentCatchupHomeBinding extends TabsBinding {

    @Nullable
    public static final p_2.i_2 sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ChromecastMiniViewBinding viewMiniChromecast;

    @NonNull
    public final RelativeLayout rootLayout;

    public long dirtyFlags = -1;

    static {
        // The size 6 must equal the array count passed to p_2.A below, since one table describes
        // the same slots.
        sIncludes = new p_2.i_2(6);
        // Places the included layout in slot 1 under the view at slot 0, which is why bindings[1]
        // is cast to ChromecastMiniViewBinding.
        sIncludes.a(0
                , new String[] {"view_mini_chromecast"}
                , new int[] {1}
                , new int[] {tv.clap.nc.R.layout.view_mini_chromecast});
        sViewsWithIds = new SparseIntArray();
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
    public FragmentCatchupHomeBinding(@NonNull f_2 bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 is the include, and 2 through 5 are the views that have ids.
        this(bindingComponent, root, p_2.A(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FragmentCatchupHomeBinding(f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.viewpager.widget.ViewPager) bindings[3]
                , (com.google.android.material.tabs.TabLayout) bindings[4]
        );

        this.viewMiniChromecast = (ChromecastMiniViewBinding) bindings[1];
        // Registers the included binding with this one, after which it is executed and checked
        // along with it.
        I(this.viewMiniChromecast);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        J(root);
        x();
    }

    @Override
    public boolean B(int localFieldId,
            Object object,
            int fieldId) {
        return false;
    }

    @Override
    public void k() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs the included binding's pending work after clearing this one's flags, so one pass
        // updates both.
        p_2.m(viewMiniChromecast);
    }

    @Override
    public boolean v() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Counts as dirty if the included binding still has changes, even when this binding's own
        // flags are clear.
        if (viewMiniChromecast.v()) {
            return true;
        }
        return false;
    }

    @Override
    public void x() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Invalidates the included binding too, so both are recomputed on the next pass.
        viewMiniChromecast.x();
        F();
    }
}
