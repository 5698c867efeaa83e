/*
 * Concrete data binding for a search home screen. It holds a RelativeLayout root plus the scroll
 * view, content layout, message view and SearchViewModel slot from AbstractSearchHomeBinding.
 * mapBindings fills a four-slot array, with slots 1 to 3 taken from viewsWithIds. Slot 1 is
 * wrapped by MessageWithLogoBinding.bind when present. setVariable accepts only the model id and
 * passes it to setModel, which stores it without requesting a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import search.SearchViewModel;
import tv.clap.nc.R;

public class SearchHomeBinding extends AbstractSearchHomeBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // The message view is mapped by id into slot 1 rather than through includedLayouts, which
        // stays null.
        viewsWithIds.put(R.id.no_search_result_view, 1);
        viewsWithIds.put(R.id.fragment_search_home_scrollview, 2);
        viewsWithIds.put(R.id.fragment_search_home_content, 3);
    }

    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public SearchHomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    public SearchHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[3],
                (ScrollView) bindings[2],
                bindings[1] != null ? MessageWithLogoBinding.bind((View) bindings[1]) : null);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the mapping tag on the root; setRootTag then attaches this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings runs.
            dirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(@Nullable SearchViewModel model) {
        // Only stores the model; executeBindings never reads it.
        this.model = model;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (tv.cybedex.tucano.BR.model == variableId) {
            // The cast throws ClassCastException if a value of another type arrives with the model
            // id.
            setModel((SearchViewModel) variable);
        } else {
            // Any id other than model is rejected without changing the binding.
            variableSet = false;
        }
        return variableSet;
    }
}
