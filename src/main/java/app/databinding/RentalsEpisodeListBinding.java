/*
 * Gives typed access to the rental episode list screen: a ConstraintLayout root with an episode
 * RecyclerView and a toolbar. The one-argument inflate delegates to the three-argument form with
 * no parent. That form inflates the layout, optionally adds it to the parent, and passes it to
 * bind. bind finds both children by id and throws a NullPointerException naming the first one that
 * is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.clap.nc.R;

public final class RentalsEpisodeListBinding implements ViewBinding {
  // views
  public final androidx.constraintlayout.widget.ConstraintLayout root;
  public final androidx.recyclerview.widget.RecyclerView recyclerViewEpisodes;
  public final androidx.appcompat.widget.Toolbar toolbar;

  public RentalsEpisodeListBinding(androidx.constraintlayout.widget.ConstraintLayout root, androidx.recyclerview.widget.RecyclerView recyclerViewEpisodes, androidx.appcompat.widget.Toolbar toolbar) {
    this.root = root;
    this.recyclerViewEpisodes = recyclerViewEpisodes;
    this.toolbar = toolbar;
  }

  @Override
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return root;
  }

    @NonNull
    public static RentalsEpisodeListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is inflated without parent layout parameters and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RentalsEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is consulted here only for layout parameters. attachToRoot true requires a
        // non-null root for the addView below.
        View view = inflater.inflate(R.layout.activity_rentals_episode_list, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RentalsEpisodeListBinding bind(@NonNull View view) {
        // Keeps the id being checked so the error can name the missing view.
        int id;
        missingId: {
            id = R.id.recycler_v_rentals_episode_list;
            androidx.recyclerview.widget.RecyclerView recyclerViewEpisodes = ViewBindings.findChildViewById(view, id);
            if (recyclerViewEpisodes == null) {
                break missingId;
            }

            id = R.id.toolbar;
            androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new RentalsEpisodeListBinding((androidx.constraintlayout.widget.ConstraintLayout) view, recyclerViewEpisodes, toolbar);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
