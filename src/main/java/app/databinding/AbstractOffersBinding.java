/*
 * Base binding for an offers screen: a list, a skip text view, a toolbar and an optional nested
 * binding for the no-offers view, all supplied by a subclass constructor. No variables are
 * declared, so nothing here drives rebinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractOffersBinding extends ViewDataBinding {
    // views
    @Nullable
    public final MessageWithLogoBinding noOffersBinding;
    @NonNull
    public final RecyclerView offersRecyclerView;
    @NonNull
    public final AppCompatTextView skipButton;
    @NonNull
    public final Toolbar toolbar;


    /**
     * noOffersBinding may be null when the included view is absent from the layout; the other
     * three views are required.
     */
    public AbstractOffersBinding(Object _bindingComponent, View root, int localFieldCount,
                                    MessageWithLogoBinding noOffersBinding,
                                    RecyclerView offersRecyclerView,
                                    AppCompatTextView skipButton,
                                    Toolbar toolbar
    ) {
        super(_bindingComponent, root, localFieldCount);

        this.noOffersBinding = noOffersBinding;
        this.offersRecyclerView = offersRecyclerView;
        this.skipButton = skipButton;
        this.toolbar = toolbar;
    }
}
