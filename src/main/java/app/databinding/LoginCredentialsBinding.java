/*
 * View binding for the partial_login_credentials layout, holding its title, its two text inputs
 * with their layouts, the login button and the forgotten-password text. The inflate helpers create
 * the view tree and then hand it to bind, which looks up each required child by id in a fixed
 * order and either builds the binding or throws as soon as a child is absent. Nothing is cached,
 * so each call to bind searches the tree again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tv.clap.nc.R;

public final class LoginCredentialsBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final TextInputEditText loginInput;

  @NonNull
  public final TextInputLayout loginLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView forgetPasswordText;

  public LoginCredentialsBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatButton loginButton,
      @NonNull TextInputEditText loginInput, @NonNull TextInputLayout loginLayout,
      @NonNull TextInputEditText passwordInput, @NonNull TextInputLayout passwordLayout,
      @NonNull AppCompatTextView forgetPasswordText) {
    this.root = root;
    this.titleText = titleText;
    this.loginButton = loginButton;
    this.loginInput = loginInput;
    this.loginLayout = loginLayout;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.forgetPasswordText = forgetPasswordText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoginCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout standalone, with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent; the
    // parent, when given, only supplies layout parameters, and the attaching happens below.
    View root = inflater.inflate(R.layout.partial_login_credentials, parent, false);
    // Here parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up seven children in a fixed order: the title, the button, the login input and its
   * layout, the password input and its layout, then the forgotten-password text. If both the title
   * and the button are absent, the error names the title id, because it is checked first.
   */
  @NonNull
  public static LoginCredentialsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.appCompatTextView;
      AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.btn_login;
      AppCompatButton loginButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.et_login;
      TextInputEditText loginInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginInput == null) {
        break missingId;
      }

      id = R.id.et_login_container;
      TextInputLayout loginLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText passwordInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.et_password_container;
      TextInputLayout passwordLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      AppCompatTextView forgetPasswordText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordText == null) {
        break missingId;
      }

      // The root is cast rather than checked, so a root of any other type throws
      // ClassCastException even when every child exists.
      return new LoginCredentialsBinding((ConstraintLayout) rootView, titleText, loginButton,
          loginInput, loginLayout, passwordInput, passwordLayout, forgetPasswordText);
    }
    // Turns the numeric id into its resource name for the message, for example the name behind
    // R.id.et_password when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
