/*
 * Abstract data binding base for a login screen layout. It holds the root and content containers,
 * primary and secondary buttons, a title, an icon, a toolbar and three nested bindings for
 * included layouts, plus the LoginViewModel field. Every view arrives already resolved through the
 * constructor and is final, so a subclass must supply each one; setViewModel is left to the
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.login.LoginViewModel;

public abstract class LoginBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatButton button;

  /**
   * Nested binding of an included layout. The two RelativeRootBinding fields below use one binding
   * type for two separate includes.
   */
  @NonNull
  public final VerticalArrowBinding includedBinding;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final RelativeRootBinding firstIncludedBinding;

  @NonNull
  public final RelativeRootBinding secondIncludedBinding;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Not assigned in this class; it stays null until set by a subclass or other code.
   */
  public LoginViewModel mViewModel;

  public LoginBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, AppCompatButton button, VerticalArrowBinding includedBinding,
      AppCompatButton secondaryButton, AppCompatTextView titleText, LinearLayout contentLayout,
      AppCompatImageView iconImage, RelativeRootBinding firstIncludedBinding,
      RelativeRootBinding secondIncludedBinding, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.button = button;
    this.includedBinding = includedBinding;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.firstIncludedBinding = firstIncludedBinding;
    this.secondIncludedBinding = secondIncludedBinding;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
