package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * The type Recycler binding.
 */
public abstract class RecyclerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Instantiates a new Recycler binding.
     *
     * @param _bindingComponent the  binding component
     * @param _root             the  root
     * @param _localFieldCount  the  local field count
     * @param recyclerView      the recycler view
     */
    public RecyclerBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , RecyclerView recyclerView) {
        // recyclerView is assigned only after the super constructor returns, so it is unset during
        // that call.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
