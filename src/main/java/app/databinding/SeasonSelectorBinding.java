/*
 * View binding for a season selection layout whose RelativeLayout root doubles as contentView.
 * bind looks up a close button, a list and a spinner by id, in that order. It stops at the first
 * one that is missing and throws with that view's resource name. Otherwise it returns a binding
 * holding all of them.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import tv.clap.nc.R;

public final class SeasonSelectorBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final RecyclerView seasonList;

  @NonNull
  public final Spinner seasonSelector;

  public SeasonSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentView, @NonNull AppCompatImageView closeButton,
      @NonNull RecyclerView seasonList, @NonNull Spinner seasonSelector) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.closeButton = closeButton;
    this.seasonList = seasonList;
    this.seasonSelector = seasonSelector;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonSelectorBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error after the block names the missing view.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a RelativeLayout therefore throws
      // ClassCastException before any missing-view check.
      RelativeLayout contentView = (RelativeLayout) rootView;

      id = R.id.layout_selected_season_close;
      AppCompatImageView closeButton = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.layout_selected_season_episode;
      RecyclerView seasonList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (seasonList == null) {
        break missingId;
      }

      id = R.id.season_selector;
      Spinner seasonSelector = (Spinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (seasonSelector == null) {
        break missingId;
      }

      return new SeasonSelectorBinding((RelativeLayout) rootView, contentView, closeButton,
          seasonList, seasonSelector);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
