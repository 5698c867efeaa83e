/*
 * Binds a recommendations layout with no bindable variables, whose RelativeLayout root holds a
 * RecyclerView and an optional message view. mapBindings fills three slots from the static id
 * table. The constructor passes the RecyclerView from slot 2 to the superclass, together with a
 * MessageWithLogoBinding built from slot 1 when that slot holds a view. invalidateAll marks the
 * binding dirty and schedules a rebind; executeBindings clears the flag without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import tv.clap.nc.R;

public class RecommendationsBinding extends RecyclerIncludeBindingBase{
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Created at declaration and filled in the static block below, which runs after this
     * initializer because it comes later in the text.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RelativeLayout mboundView0;
    public long mDirtyFlags;
    public RecommendationsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent,root,3,sIncludes,sViewsWithIds));
    }

    public RecommendationsBinding(DataBindingComponent bindingComponent,View root,Object[] bindings){
        // If no_recommendations_view is absent from the inflated layout, slot 1 is null and the
        // superclass receives null instead of a nested binding.
        super(bindingComponent, root,0,(RecyclerView) bindings[2],
                Objects.nonNull(bindings[1])? MessageWithLogoBinding.bind((View) bindings[1]) : null);
        this.mDirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds.put(R.id.no_recommendations_view, 1);
        sViewsWithIds.put(R.id.fragment_recommendations_recyclerview, 2);

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
