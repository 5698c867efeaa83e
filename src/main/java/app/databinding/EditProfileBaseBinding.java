/*
 * Holds the eleven views of the profile-editing screen as final, non-null fields for data-binding
 * subclasses to fill. Each field is set once in the constructor and is never reassigned.
 * EditProfileBinding supplies the views from the slots the library maps, while executeBindings,
 * invalidateAll and the other binding hooks are left to that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EditProfileBaseBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final CardView avatarCard;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final SwitchCompat kidProfileSwitch;

  @NonNull
  public final Spinner languageSpinner;

  @NonNull
  public final RelativeLayout morality;

  @NonNull
  public final SwitchCompat parentalControlSwitch;

  @NonNull
  public final AppCompatSpinner levelSpinner;

  @NonNull
  public final TextInputEditText usernameInput;

  @NonNull
  public final TextInputLayout usernameLayout;

  /**
   * Stores each argument unchanged. A caller must pass the views in this parameter order, not the
   * field order: avatarCard is declared second but comes last here. Two SwitchCompat parameters
   * sit side by side, so swapping kidProfileSwitch and parentalControlSwitch would still compile
   * but would wire the wrong switches.
   */
  public EditProfileBaseBinding(Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull ImageView avatarImage,
      @NonNull AppCompatButton saveButton, @NonNull LinearLayout containerLayout,
      @NonNull SwitchCompat kidProfileSwitch, @NonNull Spinner languageSpinner,
      @NonNull RelativeLayout morality, @NonNull SwitchCompat parentalControlSwitch,
      @NonNull AppCompatSpinner levelSpinner, @NonNull TextInputEditText usernameInput,
      @NonNull TextInputLayout usernameLayout, @NonNull CardView avatarCard) {
    // The binding component, root and local field count go unchanged to the library base class;
    // EditProfileBinding passes 0 for the count.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.saveButton = saveButton;
    this.containerLayout = containerLayout;
    this.kidProfileSwitch = kidProfileSwitch;
    this.languageSpinner = languageSpinner;
    this.morality = morality;
    this.parentalControlSwitch = parentalControlSwitch;
    this.levelSpinner = levelSpinner;
    this.usernameInput = usernameInput;
    this.usernameLayout = usernameLayout;
    this.avatarCard = avatarCard;
  }

}
