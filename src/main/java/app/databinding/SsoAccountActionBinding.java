/*
 * View binding for an account-action layout: a ConstraintLayout root with one required button.
 * inflate creates the layout unattached, optionally adds it to the parent, then calls bind. bind
 * throws NullPointerException naming the id if the button is missing. DeleteAccountBinding uses
 * bind on its nested action layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.clap.nc.R;

public final class SsoAccountActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  public SsoAccountActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoAccountActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root for bind. Attaching, if requested, needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_implicit_sso_account_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoAccountActionBinding bind(@NonNull View rootView) {
    int id = R.id.btn_account_action;
    Button actionButton = ViewBindings.findChildViewById(rootView, id);
    if (actionButton == null) {
      // getResourceName supplies the full package:type/entry name of btn_account_action for the
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root to be a ConstraintLayout; any other root type throws
    // ClassCastException.
    return new SsoAccountActionBinding((ConstraintLayout) rootView, actionButton);
  }
}
