/*
 * Binds a layout of one LinearLayout root holding a RecyclerView: mapBindings fills a two-slot
 * array, slot 1 goes to the base class as the recycler and slot 0 is kept as the root. No
 * variables or observed fields exist, so the state is just a dirty flag, guarded by the instance
 * lock, that invalidateAll sets to 1 and executeBindings clears to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.clap.nc.R;

public class OneChannelEpgsBinding extends OneChannelEpgsBindingBase
    {

        public static final ViewDataBinding.IncludedLayouts sIncludes = null;
        public static final SparseIntArray sViewsWithIds;

        static
        {
            sViewsWithIds = new SparseIntArray();
            // Only the recycler has an id entry, at slot 1; the root fills slot 0, which is why
            // mapBindings is asked for 2 slots.
            sViewsWithIds.put(R.id.rv_one_channel_epgs, 1);
        }

        /**
         * All bits set at first, then overwritten with 1 by the constructor's invalidateAll.
         */
        public long mDirtyFlags = -1L;
        public final LinearLayout epgLayout;

        public OneChannelEpgsBinding(DataBindingComponent paramDataBindingComponent, View paramView)
        {
            this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 2, sIncludes, sViewsWithIds));
        }

        public OneChannelEpgsBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
        {
            super(paramDataBindingComponent, paramView, 0, (RecyclerView)paramArrayOfObject[1]);
            this.epgLayout = ((LinearLayout)paramArrayOfObject[0]);
            // The root's tag is cleared before setRootTag records this binding on the view.
            this.epgLayout.setTag(null);
            setRootTag(paramView);
            invalidateAll();
        }

        @Override
        public void executeBindings()
        {
            synchronized (this)
            {
                // There are no expressions to apply; the pass only clears the flag.
                this.mDirtyFlags = 0L;
            }
        }

        @Override
        public boolean hasPendingBindings()
        {
            synchronized (this)
            {
                return this.mDirtyFlags != 0L;
            }
        }

        @Override
        public void invalidateAll()
        {
            synchronized (this)
            {
                this.mDirtyFlags = 1L;
            }
            // Rebind is requested after the lock is released.
            requestRebind();
        }

        @Override
        public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
        {
            // Nothing is observed, so field changes are always ignored.
            return false;
        }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is rejected with false.
        return false;
    }
}
