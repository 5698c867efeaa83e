/*
 * View binding for a continue-watching layout: a RelativeLayout root holding a toolbar, a nested
 * message-with-logo layout for the no-content case, and a list. inflate builds the tree and hands
 * its root to bind. bind looks up each required child by id and either builds the binding or
 * throws, naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.clap.nc.R;

public final class ContinueWatchingBinding implements ViewBinding {
  public final RelativeLayout rootLayout;

  public final Toolbar toolbar;

  public final MessageWithLogoBinding noContentBinding;

  public final RecyclerView continueWatchingList;

  public ContinueWatchingBinding(@NonNull RelativeLayout rootLayout, @NonNull Toolbar toolbar,
      @NonNull MessageWithLogoBinding noContentBinding,
      @NonNull RecyclerView continueWatchingList) {
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.noContentBinding = noContentBinding;
    this.continueWatchingList = continueWatchingList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ContinueWatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, so bind receives the layout's own root, and
    // attaching is done by hand afterwards. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_vod_continue_watching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContinueWatchingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // naming the view that was missing.
    missingId: {
      id = R.id.fragment_vod_continue_watching_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.no_continue_watching_view;
      View noContinueWatchingView = ViewBindings.findChildViewById(rootView, id);
      if (noContinueWatchingView == null) {
        break missingId;
      }
      // The nested view is wrapped in its own binding object and kept as noContentBinding.
      MessageWithLogoBinding noContentBinding = MessageWithLogoBinding.bind(noContinueWatchingView);

      id = R.id.vod_continue_watching_list;
      RecyclerView vodContinueWatchingList = ViewBindings.findChildViewById(rootView, id);
      if (vodContinueWatchingList == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ContinueWatchingBinding((RelativeLayout) rootView, toolbar, noContentBinding,
          vodContinueWatchingList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id is resolved to its full resource name for the message. For example, a missing list gives
    // text ending in vod_continue_watching_list.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
