/*
 * Abstract data-binding base for a movie list layout that keeps two RecyclerViews, a ProgressBar
 * and a Toolbar as final public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MovieListBindingBase extends ViewDataBinding
    {

        public final RecyclerView contentSecondaryList;
        public final ProgressBar progressBarTop;
        public final RecyclerView tabMovieList;
        public final Toolbar toolbar;

        /**
         * The two RecyclerViews are told apart only by order: the first becomes
         * contentSecondaryList, the second tabMovieList.
         */
        public MovieListBindingBase(Object paramObject, View paramView, int paramInt, RecyclerView paramRecyclerView, 
                    ProgressBar paramProgressBar, RecyclerView paramRecyclerView2, Toolbar paramToolbar)
        {
            super(paramObject, paramView, paramInt);
            this.contentSecondaryList = paramRecyclerView;
            this.progressBarTop = paramProgressBar;
            this.tabMovieList = paramRecyclerView2;
            this.toolbar = paramToolbar;
        }

    }
