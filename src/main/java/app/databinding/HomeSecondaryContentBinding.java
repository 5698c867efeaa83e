/*
 * View binding for a home-screen section: a vertical LinearLayout root with a list, a title text
 * and a see-all area containing an image. inflate builds the layout unattached and passes the root
 * to bind. bind checks the four required children in a fixed order and throws on the first one
 * that is absent. So a layout missing both the title and the image reports only the title.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.clap.nc.R;

public final class HomeSecondaryContentBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public final RecyclerView recyclerView;

  public final AppCompatTextView titleText;

  public final RelativeLayout seeAllLayout;

  public final ImageView seeAllImage;

  public HomeSecondaryContentBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView titleText,
      @NonNull RelativeLayout seeAllLayout, @NonNull ImageView seeAllImage) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.seeAllLayout = seeAllLayout;
    this.seeAllImage = seeAllImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HomeSecondaryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from the parent while returning the
    // layout itself. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_home_secondary_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSecondaryContentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed.
    missingId: {
      id = R.id.home_secondary_content_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.home_secondary_content_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.home_see_all;
      RelativeLayout seeAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (seeAllLayout == null) {
        break missingId;
      }

      id = R.id.imageview_home_see_all;
      ImageView seeAllImage = ViewBindings.findChildViewById(rootView, id);
      if (seeAllImage == null) {
        break missingId;
      }

      // This line is reached only when all four children were found. The root is cast to
      // LinearLayout, so any other root type fails with ClassCastException.
      return new HomeSecondaryContentBinding((LinearLayout) rootView, recyclerView, titleText,
          seeAllLayout, seeAllImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, never as a
    // null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
