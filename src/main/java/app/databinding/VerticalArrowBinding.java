/*
 * View binding for a RelativeLayout that holds a single arrow image, built by bind from an
 * existing view tree.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import tv.clap.nc.R;

public final class VerticalArrowBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final RelativeLayout root;

  public VerticalArrowBinding(@NonNull RelativeLayout root, @NonNull ImageView arrowImage) {
    this.root = root;
    this.arrowImage = arrowImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Needs exactly one child, img_v_arrow. If it is absent, bind throws NullPointerException naming
   * that id; if the root is not a RelativeLayout, the cast throws ClassCastException.
   */
  @NonNull
  public static VerticalArrowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_v_arrow;
      ImageView arrowImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      return new VerticalArrowBinding((RelativeLayout) rootView, arrowImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
