/*
 * View binding for the downloads screen. It inflates fragment_downloads and resolves, by id, a
 * nested message binding, a progress bar and a list from the root. bind checks each required view
 * in turn and fails with the resource name of the first one it cannot find. A binding that is
 * returned therefore holds all four references.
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

public final class DownloadsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MessageWithLogoBinding noDownloadsBinding;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView downloadsList;

  public DownloadsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MessageWithLogoBinding noDownloadsBinding, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView downloadsList) {
    this.rootView = rootView;
    this.noDownloadsBinding = noDownloadsBinding;
    this.progressBar = progressBar;
    this.downloadsList = downloadsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the parent supply layout parameters.
    // The view is added by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      id = R.id.no_downloads_view;
      View noDownloadsView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noDownloadsView == null) {
        break missingId;
      }
      // The found view is wrapped in its own nested binding rather than stored as a plain View.
      MessageWithLogoBinding noDownloadsBinding = MessageWithLogoBinding.bind(noDownloadsView);

      id = R.id.progressBarTop;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_v_downloads;
      RecyclerView downloadsList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (downloadsList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DownloadsBinding((ConstraintLayout) rootView, noDownloadsBinding, progressBar,
          downloadsList);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
