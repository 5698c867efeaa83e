/*
 * Abstract data-binding base for the personal-data and profile screen, holding about fifty views.
 * These include text inputs paired with their TextInputLayouts, spinners, buttons, two
 * RecyclerViews, a toolbar and six numbered LinearLayout rows. Every @NonNull field is filled once
 * by the constructor from arguments whose order a subclass must follow exactly. A
 * PersonalDataPresenter reaches the layout through setViewModel, which subclasses implement, and
 * it is kept in the public viewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.myaccount.personaldata.PersonalDataPresenter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ProfileDetailsBaseBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextInputEditText birthdateInput;

  @NonNull
  public final TextInputLayout birthdateLayout;

  @NonNull
  public final TextInputEditText bioInput;

  @NonNull
  public final TextInputLayout bioLayout;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final TextInputEditText cityInput;

  @NonNull
  public final TextInputLayout cityLayout;

  /**
   * Typed as AppCompatEditText rather than TextInputEditText, like passwordInput and noteInput, so
   * casts in a subclass must match that type.
   */
  @NonNull
  public final AppCompatEditText confirmInput;

  /** The street number of the address (fragment_my_account_address_line_1_number_edittext). */
  public TextInputEditText numberInput;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final Spinner genderSpinner;

  /**
   * Declared as a plain View, so any view class the layout uses at this position is accepted
   * without a more specific cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextInputLayout extraLayout;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowSix;

  @NonNull
  public final LinearLayout rowTwo;

  /**
   * itemsList and secondList are separate RecyclerViews; each needs its own adapter and layout
   * manager from whoever uses the binding.
   */
  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final Spinner languageSpinner;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final AppCompatCheckBox termsCheck;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final AppCompatEditText noteInput;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextInputEditText stateInput;

  @NonNull
  public final TextInputLayout stateLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatEditText passwordInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TextInputEditText zipInput;

  @NonNull
  public final TextInputLayout zipLayout;

  /**
   * Not final and not set by the constructor; it starts null and holds whatever presenter the
   * subclass's setViewModel stores, so readers must handle null.
   */
  public PersonalDataPresenter viewModel;

  /**
   * Each argument is stored into the field of the same name. The parameter order differs from the
   * field order, and many neighbouring parameters share a type. Swapping rowOne and rowTwo, or
   * cityInput and zipInput, would compile but wire the wrong views, so a subclass must pass its
   * views in exactly this order.
   */
  public ProfileDetailsBaseBinding(Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull TextView titleView,
      @NonNull TextInputEditText emailInput, @NonNull AppCompatEditText passwordInput,
      @NonNull TextView errorView, @NonNull AppCompatEditText confirmInput,
      @NonNull TextInputEditText phoneInput, @NonNull TextInputLayout phoneLayout,
      @NonNull TextInputEditText addressInput, @NonNull TextInputLayout addressLayout,
      @NonNull AppCompatCheckBox termsCheck, @NonNull TextInputEditText cityInput,
      @NonNull TextInputLayout cityLayout, @NonNull TextInputEditText zipInput,
      @NonNull TextInputLayout zipLayout, @NonNull TextView summaryText,
      @NonNull Spinner countrySpinner, @NonNull TextInputEditText stateInput,
      @NonNull TextInputLayout stateLayout, @NonNull TextInputEditText birthdateInput,
      @NonNull TextInputLayout birthdateLayout, @NonNull LinearLayout contentContainer,
      @NonNull ImageView avatarImage, @NonNull Spinner languageSpinner,
      @NonNull TextInputEditText bioInput, @NonNull TextInputLayout bioLayout,
      @NonNull View divider, @NonNull AppCompatButton saveButton,
      @NonNull AppCompatButton cancelButton, @NonNull TextInputLayout extraLayout,
      @NonNull AppCompatButton nextButton, @NonNull AppCompatEditText noteInput,
      @NonNull TextView hintText, @NonNull Spinner genderSpinner, @NonNull Toolbar toolbar,
      @NonNull TextInputEditText codeInput, @NonNull TextInputLayout codeLayout,
      @NonNull LinearLayout footerContainer, @NonNull ImageView iconImage,
      @NonNull AppCompatTextView labelText, @NonNull RecyclerView itemsList,
      @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo,
      @NonNull LinearLayout rowThree, @NonNull LinearLayout rowFour,
      @NonNull LinearLayout rowFive, @NonNull LinearLayout rowSix,
      @NonNull RecyclerView secondList, @NonNull LinearLayout footerRow,
      @NonNull TextView footerText, @NonNull TextView extraText) {
    // The binding component and local field count pass through unchanged to the library base
    // class, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.errorView = errorView;
    this.confirmInput = confirmInput;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.addressInput = addressInput;
    this.addressLayout = addressLayout;
    this.termsCheck = termsCheck;
    this.cityInput = cityInput;
    this.cityLayout = cityLayout;
    this.zipInput = zipInput;
    this.zipLayout = zipLayout;
    this.summaryText = summaryText;
    this.countrySpinner = countrySpinner;
    this.stateInput = stateInput;
    this.stateLayout = stateLayout;
    this.birthdateInput = birthdateInput;
    this.birthdateLayout = birthdateLayout;
    this.contentContainer = contentContainer;
    this.avatarImage = avatarImage;
    this.languageSpinner = languageSpinner;
    this.bioInput = bioInput;
    this.bioLayout = bioLayout;
    this.divider = divider;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.extraLayout = extraLayout;
    this.nextButton = nextButton;
    this.noteInput = noteInput;
    this.hintText = hintText;
    this.genderSpinner = genderSpinner;
    this.toolbar = toolbar;
    this.codeInput = codeInput;
    this.codeLayout = codeLayout;
    this.footerContainer = footerContainer;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.itemsList = itemsList;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.secondList = secondList;
    this.footerRow = footerRow;
    this.footerText = footerText;
    this.extraText = extraText;
  }

  /**
   * Accepts null, so a subclass must allow for clearing the presenter as well as setting it.
   */
  public abstract void setViewModel(@Nullable PersonalDataPresenter viewModel);
}
