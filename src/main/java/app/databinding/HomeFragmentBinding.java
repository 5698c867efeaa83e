/*
 * Abstract data binding base for a screen with a toolbar, app logo, title and subtitle texts, a
 * divider, a RecyclerView and three guidelines, plus a bindable ItemViewModel. The constructor
 * forwards the component, root and local field count to ViewDataBinding and stores each view
 * exactly as given. Subclasses must implement setViewModel to supply the model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import viewmodel.ItemViewModel;

public abstract class HomeFragmentBinding extends ViewDataBinding {
    @Bindable
    public ItemViewModel viewModel;

    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final ImageView appLogo;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Guideline middleGuideline;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;


    /**
     * Views arrive already resolved, so this constructor does no lookup or null check of its own.
     */
    public HomeFragmentBinding(
            Object component,
            View root,
            int localFieldCount,
            Guideline topGuideline,
            ImageView appLogo,
            Toolbar toolbar,
            Guideline bottomGuideline,
            View divider,
            RecyclerView recyclerView,
            Guideline middleGuideline,
            TextView titleText,
            TextView subtitleText
    ) {
        super(
                component,
                root,
                localFieldCount);
        this.topGuideline = topGuideline;
        this.appLogo = appLogo;
        this.toolbar = toolbar;
        this.bottomGuideline = bottomGuideline;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.middleGuideline = middleGuideline;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(@Nullable ItemViewModel viewModel);
}
