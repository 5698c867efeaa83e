/*
 * Abstract data-binding base that stores one RecyclerView as a final public field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OneChannelEpgsBindingBase extends ViewDataBinding
    {

        public final RecyclerView epgRecyclerView;

        public OneChannelEpgsBindingBase(Object paramObject, View paramView, int paramInt, RecyclerView paramRecyclerView)
        {
            super(paramObject, paramView, paramInt);
            this.epgRecyclerView = paramRecyclerView;
        }

    }
