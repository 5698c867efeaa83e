/*
 * View binding for a delete-account item: a ConstraintLayout root with a headline text, a content
 * text and a nested action layout bound as SsoAccountActionBinding. inflate creates the layout
 * without attaching it, optionally adds it to the parent, then calls bind. bind looks up each
 * required child by id and throws NullPointerException naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.clap.nc.R;

public final class DeleteAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SsoAccountActionBinding actionBinding;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView headlineText;

  public DeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull SsoAccountActionBinding actionBinding, @NonNull TextView contentText,
      @NonNull TextView headlineText) {
    this.rootView = rootView;
    this.actionBinding = actionBinding;
    this.contentText = contentText;
    this.headlineText = headlineText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which bind needs. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.item_implicit_sso_delete_account, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the caller must pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the id whose
    // lookup failed for the exception message.
    int id;
    missingId: {
      id = R.id.layout_delete_account_action;
      View layoutDeleteAccountAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteAccountAction == null) {
        break missingId;
      }
      // The nested bind does its own lookup and throws for its missing button before the remaining
      // ids here are checked.
      SsoAccountActionBinding actionBinding = SsoAccountActionBinding.bind(layoutDeleteAccountAction);

      id = R.id.txt_v_delete_account_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.txt_v_delete_account_headline;
      TextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DeleteAccountBinding((ConstraintLayout) rootView, actionBinding, contentText,
          headlineText);
    }
    // Example: if only the headline is missing, id holds R.id.txt_v_delete_account_headline and
    // the message ends with that resource's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
