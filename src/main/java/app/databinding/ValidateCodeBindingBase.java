/*
 * Abstract holder for a code-entry screen's views and its nullable view model. The constructor
 * stores a ConstraintLayout, six labels and six edit texts exactly as given. Which layout view
 * each one refers to is decided by the slot order in ValidateCodeBinding, not by these names. The
 * view model is written through setViewModel, which ValidateCodeBinding implements so that setting
 * it schedules a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.profiles.AccountValidationViewModel;

public abstract class ValidateCodeBindingBase extends ViewDataBinding {

    // variables
    @Nullable
    public AccountValidationViewModel viewModel;

    // views
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView labelOne;
    /**
     * The only view ValidateCodeBinding writes to: it receives the view model's email text on each
     * rebind that touches the email field.
     */
    public final AppCompatTextView labelTwo;
    public final AppCompatTextView labelThree;
    public final AppCompatTextView labelFour;
    public final AppCompatTextView labelFive;
    public final AppCompatTextView labelSix;
    /**
     * codeDigitOne to codeDigitSix receive slots 4 to 9 in order, the views with ids
     * validate_code_figure_1 to validate_code_figure_6.
     */
    public final AppCompatEditText codeDigitOne;
    public final AppCompatEditText codeDigitTwo;
    public final AppCompatEditText codeDigitThree;
    public final AppCompatEditText codeDigitFour;
    public final AppCompatEditText codeDigitFive;
    public final AppCompatEditText codeDigitSix;

    /**
     * rootLayout here is the constraint_layout_edit_text view, not the layout root, which
     * ValidateCodeBinding keeps as rootLayout2. localFieldCount sizes the base class's observable
     * registrations, and ValidateCodeBinding passes 1 for its one observed field.
     */
    public ValidateCodeBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, AppCompatTextView labelOne, AppCompatTextView labelTwo
            , AppCompatTextView labelThree, AppCompatTextView labelFour, AppCompatTextView labelFive, AppCompatTextView labelSix
            , AppCompatEditText codeDigitOne, AppCompatEditText codeDigitTwo, AppCompatEditText codeDigitThree, AppCompatEditText codeDigitFour
            , AppCompatEditText codeDigitFive, AppCompatEditText codeDigitSix
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.codeDigitOne = codeDigitOne;
        this.codeDigitTwo = codeDigitTwo;
        this.codeDigitThree = codeDigitThree;
        this.codeDigitFour = codeDigitFour;
        this.codeDigitFive = codeDigitFive;
        this.codeDigitSix = codeDigitSix;
    }

    // setters
    public abstract void setViewModel(@Nullable AccountValidationViewModel viewModel);

}
