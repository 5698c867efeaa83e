/*
 * View binding for a small block that shows the next program: an image and two text views under a
 * LinearLayout root. bind finds the three children by id in a fixed order and builds the binding,
 * or throws naming the first id it cannot find.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import tv.clap.nc.R;

public final class NextProgramBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView nextProgramImage;

  @NonNull
  public final AppCompatTextView nextProgramText;

  @NonNull
  public final AppCompatTextView nextProgramTitle;

  public NextProgramBinding(@NonNull LinearLayout root, @NonNull ImageView nextProgramImage,
      @NonNull AppCompatTextView nextProgramText, @NonNull AppCompatTextView nextProgramTitle) {
    this.root = root;
    this.nextProgramImage = nextProgramImage;
    this.nextProgramText = nextProgramText;
    this.nextProgramTitle = nextProgramTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Checks the image first, then the text, then the title. If only the title is absent, the first
   * two lookups succeed and the error names next_program_title_textview.
   */
  @NonNull
  public static NextProgramBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.next_program_imageview;
      ImageView nextProgramImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nextProgramImage == null) {
        break missingId;
      }

      id = R.id.next_program_textview;
      AppCompatTextView nextProgramText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nextProgramText == null) {
        break missingId;
      }

      id = R.id.next_program_title_textview;
      AppCompatTextView nextProgramTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nextProgramTitle == null) {
        break missingId;
      }

      // The LinearLayout cast is not checked beforehand, so a root of another type throws
      // ClassCastException.
      return new NextProgramBinding((LinearLayout) rootView, nextProgramImage, nextProgramText,
          nextProgramTitle);
    }
    // The resource name makes the NullPointerException message readable, instead of showing a raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
