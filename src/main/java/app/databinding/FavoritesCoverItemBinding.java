/*
 * View binding for a favorites cover item. Its ConstraintLayout root holds lock and delete icons,
 * title and subtitle texts, a progress bar, a background image and a type logo. bind looks up each
 * child by id in a fixed order and stops at the first missing one with a NullPointerException
 * naming it. inflate creates the layout unattached before delegating to bind. All fields are
 * final, so a binding stays tied to one inflated view for its life.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.clap.nc.R;

public final class FavoritesCoverItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not a separate child: bind passes the root itself here, so contentLayout and rootView are the
   * same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView typeLogo;

  /**
   * The parameter order differs from the field declaration order. bind must pass arguments in this
   * parameter order, giving the root view for both rootView and contentLayout.
   */
  public FavoritesCoverItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lockIcon, @NonNull ImageView deleteIcon,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText,
      @NonNull ConstraintLayout contentLayout, @NonNull ProgressBar progressBar,
      @NonNull ImageView backgroundImage, @NonNull ImageView typeLogo) {
    this.rootView = rootView;
    this.lockIcon = lockIcon;
    this.deleteIcon = deleteIcon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.backgroundImage = backgroundImage;
    this.typeLogo = typeLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesCoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the item's own root for bind. Attaching, if requested, needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_favorites_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesCoverItemBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it still names the failed lookup after a break.
    int id;
    missingId: {
      id = R.id.item_content_lock;
      ImageView itemContentLock = ViewBindings.findChildViewById(rootView, id);
      if (itemContentLock == null) {
        break missingId;
      }

      id = R.id.item_favorite_delete_imageview;
      ImageView itemFavoriteDeleteImageview = ViewBindings.findChildViewById(rootView, id);
      if (itemFavoriteDeleteImageview == null) {
        break missingId;
      }

      id = R.id.item_favorite_subtitle_textview;
      AppCompatTextView itemFavoriteSubtitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemFavoriteSubtitleTextview == null) {
        break missingId;
      }

      id = R.id.item_favorite_title_textview;
      AppCompatTextView itemFavoriteTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemFavoriteTitleTextview == null) {
        break missingId;
      }

      // A cast of the root rather than a looked-up child, so it needs no missing-id check.
      ConstraintLayout cell = (ConstraintLayout) rootView;

      id = R.id.itemProgress;
      ProgressBar itemProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemProgress == null) {
        break missingId;
      }

      id = R.id.ivItemBackground;
      ImageView ivItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBackground == null) {
        break missingId;
      }

      id = R.id.vod_type_logo;
      ImageView vodTypeLogo = ViewBindings.findChildViewById(rootView, id);
      if (vodTypeLogo == null) {
        break missingId;
      }

      // The casts require the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new FavoritesCoverItemBinding((ConstraintLayout) rootView, itemContentLock, itemFavoriteDeleteImageview, itemFavoriteSubtitleTextview, itemFavoriteTitleTextview, cell, itemProgress, ivItemBackground, vodTypeLogo);
    }
    // Example: if item_content_lock exists but the delete icon does not, id holds
    // R.id.item_favorite_delete_imageview and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
