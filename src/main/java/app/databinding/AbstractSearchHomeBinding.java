/*
 * Abstract data-binding base for a search home screen. It holds a scrollable content layout, a
 * nested message-with-logo binding and a bindable SearchViewModel. SearchHomeBinding fills these
 * from its mapped view array.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import search.SearchViewModel;

public abstract class AbstractSearchHomeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ScrollView scrollView;
    /**
     * Holds a nested binding rather than a View, so callers reach the included layout's views
     * through its fields.
     */
    @NonNull
    public final MessageWithLogoBinding searchHomeContent;
    @Bindable
    public SearchViewModel model;

    public AbstractSearchHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     LinearLayout contentLayout, ScrollView scrollView,
                                     MessageWithLogoBinding searchHomeContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.searchHomeContent = searchHomeContent;
    }

    /**
     * SearchHomeBinding implements this by storing the model only, without setting a dirty flag.
     */
    public abstract void setModel(@Nullable SearchViewModel model);

}
