/*
 * Abstract data-binding base that keeps three views of one layout, a LinearLayout, a Toolbar and a
 * RecyclerView, as final public fields set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityLinearToolbarBindingBase extends ViewDataBinding
    {

        public final LinearLayout layout;
        public final Toolbar toolbar;
        public final RecyclerView recyclerView;

        /**
         * The first three arguments go straight to ViewDataBinding; the views are stored
         * unchecked, in parameter order.
         */
        public ActivityLinearToolbarBindingBase(Object paramObject, View paramView, int paramInt, LinearLayout paramLinearLayout, 
                    Toolbar paramToolbar, RecyclerView paramRecyclerView)
        {
            super(paramObject, paramView, paramInt);
            this.layout = paramLinearLayout;
            this.toolbar = paramToolbar;
            this.recyclerView = paramRecyclerView;
        }

    }
