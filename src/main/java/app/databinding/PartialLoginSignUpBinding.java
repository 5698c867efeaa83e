/*
 * View binding for partial_login_sign_up: a ConstraintLayout root holding one text view, kept as
 * signUpButton. Both inflate forms end in bind. bind requires that child and throws a
 * NullPointerException naming its id when it is absent.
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

public final class PartialLoginSignUpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView signUpButton;

  public PartialLoginSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView signUpButton) {
    this.rootView = rootView;
    this.signUpButton = signUpButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialLoginSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialLoginSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root pick up layout params; attaching separately means bind gets the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.partial_login_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialLoginSignUpBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits early on a failed lookup, leaving id set to the missing view's id
    // for the message built after the block.
    missingId: {
      id = R.id.btn_login_sign_up;
      AppCompatTextView signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new PartialLoginSignUpBinding((ConstraintLayout) rootView, signUpButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
