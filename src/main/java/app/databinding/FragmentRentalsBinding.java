/*
 * Holds typed references to the three required children of the fragment_rentals layout: an
 * included empty-state view wrapped as MessageWithLogoBinding, a top progress bar, and a
 * RecyclerView. inflate() inflates unattached, optionally adds the root to the parent, then calls
 * bind(). bind() looks the children up in that order and builds the binding only when all three
 * are found; otherwise it throws a NullPointerException naming the first id not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import tv.clap.nc.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The type Fragment rentals binding.
 */
public final class FragmentRentalsBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot(), cast from the view passed to bind().
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * A child binding for the included layout, not a plain View.
     */
    @NonNull
    public final MessageWithLogoBinding noRentalsView;

    @NonNull
    public final ProgressBar progressBarTop;

    @NonNull
    public final RecyclerView recyclerVRentals;

    /**
     * Stores its arguments unchecked; the lookups in bind() guarantee they are non-null.
     */
    public FragmentRentalsBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final MessageWithLogoBinding noRentalsViewArg,
            @NonNull final ProgressBar progressBarTopArg,
            @NonNull final RecyclerView recyclerVRentalsArg) {
        this.root = rootView;
        this.noRentalsView = noRentalsViewArg;
        this.progressBarTop = progressBarTopArg;
        this.recyclerVRentals = recyclerVRentalsArg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentRentalsBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Inflating detached and adding manually lets bind() receive the layout root, which an
        // attached inflate would replace with the parent.
        final View root = inflater.inflate(R.layout.fragment_rentals, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRentalsBinding bind(@NonNull final View rootView) {
        // id tracks the lookup in progress. For example, if only recycler_v_rentals is absent, the
        // first two checks pass, id equals R.id.recycler_v_rentals when the block exits, and the
        // error names that view.
        int id;
        missingId:
        {
            id = R.id.no_rentals_view;
            final View noRentalsView = ViewBindings.findChildViewById(rootView, R.id.no_rentals_view);
            if (noRentalsView != null) {
                // The include is wrapped as soon as it is found, before the progress bar lookup.
                final MessageWithLogoBinding binding_noRentalsView = MessageWithLogoBinding.bind(
                        noRentalsView);
                id = R.id.progressBarTop;
                final ProgressBar progressBarTop = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBarTop);
                if (progressBarTop != null) {
                    id = R.id.recycler_v_rentals;
                    final RecyclerView recyclerVRentals = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_v_rentals);
                    if (recyclerVRentals != null) {
                        // The root is cast directly rather than looked up by id, so a root of
                        // another type throws ClassCastException.
                        return new FragmentRentalsBinding((ConstraintLayout) rootView, binding_noRentalsView,
                                progressBarTop, recyclerVRentals);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name turns the numeric id into a
        // readable name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
