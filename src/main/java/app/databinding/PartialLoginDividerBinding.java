/*
 * View binding for partial_login_divider: a ConstraintLayout root holding a text view and a
 * divider view. Both inflate forms delegate to bind, which looks up the two children in order. It
 * builds the binding only when both exist; otherwise it throws with the name of the first id it
 * failed to find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.clap.nc.R;

public final class PartialLoginDividerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView ssoOrText;

  /**
   * The constructor takes the text view before the divider, while the fields are declared the
   * other way round, so callers must follow the parameter order.
   */
  public PartialLoginDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ssoOrText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.ssoOrText = ssoOrText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialLoginDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialLoginDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so that bind always receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.partial_login_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialLoginDividerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters: if both views are missing, the exception names
      // activity_login_sso_or_textview because that lookup runs first.
      id = R.id.activity_login_sso_or_textview;
      AppCompatTextView ssoOrText = ViewBindings.findChildViewById(rootView, id);
      if (ssoOrText == null) {
        break missingId;
      }

      // id is overwritten only after the first lookup succeeds, so on failure it names the view
      // that was actually missing.
      id = R.id.view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new PartialLoginDividerBinding((ConstraintLayout) rootView, ssoOrText, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the id in package:type/entry form, which is appended to the message of
    // a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
