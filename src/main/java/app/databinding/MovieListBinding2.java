/*
 * Binds the movie list layout: mapBindings collects its views into a six-slot array, and the
 * constructor casts the slots to the types MovieListBindingBase expects. Slot 0 is the root
 * RelativeLayout, and slot 1, if present, is passed to ContainerBinding2.bind. There are no
 * variables and no observed fields, so the only state is a dirty flag, kept under the instance
 * lock, that invalidateAll sets to 1 and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.clap.nc.R;

public class MovieListBinding2 extends MovieListBindingBase
    {

        public static final ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * Maps each view id to its array index; ids fill slots 2 to 5, while slots 0 and 1 are
         * filled without an entry here.
         */
        public static final SparseIntArray sViewsWithIds;

        static
        {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.tb_movieList, 2);
            sViewsWithIds.put(R.id.progressBarTop, 3);
            sViewsWithIds.put(R.id.tab_movie_list, 4);
            sViewsWithIds.put(R.id.content_secondary_movie_list, 5);
        }

        public final ContainerBinding2 containerBinding;
        /**
         * Starts with every bit set, but the constructor's invalidateAll replaces it with 1.
         */
        public long mDirtyFlags = -1L;
        public final RelativeLayout rootLayout;

        public MovieListBinding2(DataBindingComponent paramDataBindingComponent, View paramView)
        {
            this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 6, sIncludes, sViewsWithIds));
        }

        public MovieListBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
        {
            // Slots by position: 5 becomes contentSecondaryList, 3 progressBarTop, 4 tabMovieList
            // and 2 toolbar, matching the base constructor's order.
            super(paramDataBindingComponent, paramView, 0, (RecyclerView)paramArrayOfObject[5], (ProgressBar)paramArrayOfObject[3], (RecyclerView)paramArrayOfObject[4], (Toolbar)paramArrayOfObject[2]);
            Object includedView = paramArrayOfObject[1];
            // When slot 1 is empty, containerBinding stays null, so callers must check it before
            // use.
            this.containerBinding = includedView != null ? ContainerBinding2.bind((View)includedView) : null;
            this.rootLayout = ((RelativeLayout)paramArrayOfObject[0]);
            // The root's tag is cleared before setRootTag records this binding on the view.
            this.rootLayout.setTag(null);
            setRootTag(paramView);
            invalidateAll();
        }

        @Override
        public void executeBindings()
        {
            synchronized (this)
            {
                // Nothing is bound, so a binding pass only resets the flag.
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
            requestRebind();
        }

        @Override
        public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
        {
            // No fields are observed; a change never triggers a rebind.
            return false;
        }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are accepted; every id returns false.
        return false;
    }
}
