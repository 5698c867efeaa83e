/*
 * Abstract data-binding base for the thank-you page, holding its title, two check icons, two lines
 * of text and a go-back-home text view as final, non-null fields that a subclass fills through the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class ThanksPageBaseBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final ImageView iconCheckOne;

  @NonNull
  public final ImageView iconCheckTwo;

  @NonNull
  public final AppCompatTextView goBackHomeButton;

  @NonNull
  public final AppCompatTextView pageTitle;

  @NonNull
  public final AppCompatTextView thanksFirstLine;

  @NonNull
  public final AppCompatTextView thanksLineTwo;

  /**
   * Stores each view unchanged. The two ImageViews come first and the four AppCompatTextViews
   * follow, so same-typed arguments swapped within either group would compile but wire the wrong
   * views.
   */
  public ThanksPageBaseBinding(Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull ImageView iconCheckOne,
      @NonNull ImageView iconCheckTwo, @NonNull AppCompatTextView goBackHomeButton,
      @NonNull AppCompatTextView pageTitle, @NonNull AppCompatTextView thanksFirstLine,
      @NonNull AppCompatTextView thanksLineTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconCheckOne = iconCheckOne;
    this.iconCheckTwo = iconCheckTwo;
    this.goBackHomeButton = goBackHomeButton;
    this.pageTitle = pageTitle;
    this.thanksFirstLine = thanksFirstLine;
    this.thanksLineTwo = thanksLineTwo;
  }

}
