/*
 * Abstract data-binding base that keeps a RecyclerView and a nested MessageWithLogoBinding as
 * final public fields, both set once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerIncludeBindingBase extends ViewDataBinding
    {

        public final RecyclerView recyclerView;
        public final MessageWithLogoBinding contentBinding;

        /**
         * Both values are stored unchecked, in parameter order.
         */
        public RecyclerIncludeBindingBase(Object paramObject, View paramView, int paramInt, RecyclerView paramRecyclerView, 
                    MessageWithLogoBinding paramMessageWithLogoBinding)
        {
            super(paramObject, paramView, paramInt);
            this.recyclerView = paramRecyclerView;
            this.contentBinding = paramMessageWithLogoBinding;
        }

    }
