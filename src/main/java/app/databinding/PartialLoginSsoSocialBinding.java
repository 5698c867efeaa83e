/*
 * View binding for a sign-in section listing social credential options: a ConstraintLayout root
 * with a choose-credential button area, a list and a title. inflate builds the layout unattached
 * and adds it to the parent only when asked. It then hands the root to bind, which looks up the
 * three required children in order and throws with the resource name of the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.clap.nc.R;

public final class PartialLoginSsoSocialBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RelativeLayout chooseCredentialButton;

  public final RecyclerView ssoSocialList;

  public final AppCompatTextView ssoSocialTitle;

  public PartialLoginSsoSocialBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout chooseCredentialButton, @NonNull RecyclerView ssoSocialList,
      @NonNull AppCompatTextView ssoSocialTitle) {
    this.rootView = rootView;
    this.chooseCredentialButton = chooseCredentialButton;
    this.ssoSocialList = ssoSocialList;
    this.ssoSocialTitle = ssoSocialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialLoginSsoSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the returned root is not placed in any
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialLoginSsoSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partial_login_sso_social, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialLoginSsoSocialBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to the id it was searching for.
    missingId: {
      id = R.id.btn_choose_social_credential;
      RelativeLayout chooseCredentialButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseCredentialButton == null) {
        break missingId;
      }

      id = R.id.sso_social_rv;
      RecyclerView ssoSocialList = ViewBindings.findChildViewById(rootView, id);
      if (ssoSocialList == null) {
        break missingId;
      }

      id = R.id.txt_v_sso_social_title;
      AppCompatTextView ssoSocialTitle = ViewBindings.findChildViewById(rootView, id);
      if (ssoSocialTitle == null) {
        break missingId;
      }

      // Built only after the button, the list and the title are all non-null, so every field of
      // the result is set.
      return new PartialLoginSsoSocialBinding((ConstraintLayout) rootView, chooseCredentialButton,
          ssoSocialList, ssoSocialTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than by returning null to the
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
