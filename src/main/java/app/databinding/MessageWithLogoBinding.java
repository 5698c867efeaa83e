/*
 * Gives typed access to a LinearLayout holding a logo image and a message text. bind looks up both
 * children by id and keeps the current id. If either child is missing, it throws a
 * NullPointerException naming that resource; otherwise the root and both views are stored as final
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.clap.nc.R;

public final class MessageWithLogoBinding implements ViewBinding {
  // views
  public final android.widget.LinearLayout root;
  public final android.widget.ImageView logoImage;
  public final androidx.appcompat.widget.AppCompatTextView messageText;

  public MessageWithLogoBinding(android.widget.LinearLayout root, android.widget.ImageView logoImage, androidx.appcompat.widget.AppCompatTextView messageText) {
    this.root = root;
    this.logoImage = logoImage;
    this.messageText = messageText;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return root;
  }

    @NonNull
    public static MessageWithLogoBinding bind(@NonNull View view) {
        // Records which id is being checked so the failure path can name the missing view.
        int id;
        missingId: {
            id = R.id.layout_message_with_logo_imageview;
            android.widget.ImageView logoImage = ViewBindings.findChildViewById(view, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.layout_message_with_logo_textview;
            androidx.appcompat.widget.AppCompatTextView messageText = ViewBindings.findChildViewById(view, id);
            if (messageText == null) {
                break missingId;
            }

            // Throws ClassCastException if the view passed in is not a LinearLayout.
            return new MessageWithLogoBinding((android.widget.LinearLayout) view, logoImage, messageText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
