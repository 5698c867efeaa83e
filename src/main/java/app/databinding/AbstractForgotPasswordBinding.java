/*
 * Holds the views of a password-reset form and a presenter variable for a data-binding layout. The
 * views are a send button, an email field with its input layout and a close image. A concrete
 * subclass finds them in the inflated layout and passes them to this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resetpassword.ForgotPasswordPresenter;

public abstract class AbstractForgotPasswordBinding extends ViewDataBinding {
	// views
	@NonNull
	public final AppCompatButton        sendButton;
	@NonNull
	public final TextInputEditText      emailInput;
	@NonNull
	public final TextInputLayout        emailContainer;
	@NonNull
	public final ImageView              closeButton;

	// variables
	public ForgotPasswordPresenter viewModel;

	/**
	 * localFieldCount goes to ViewDataBinding unchanged; it is the number of observable slots the
	 * subclass registers, and ForgotPasswordBinding passes 0.
	 */
	public AbstractForgotPasswordBinding(Object _bindingComponent, View root, int localFieldCount,
	                                        AppCompatButton sendButton,
	                                        TextInputEditText emailInput,
	                                        TextInputLayout emailContainer,
	                                        ImageView closeButton
	) {
		super(_bindingComponent, root, localFieldCount);

		this.sendButton = sendButton;
		this.emailInput = emailInput;
		this.emailContainer = emailContainer;
		this.closeButton = closeButton;
    }

    /**
     * Each subclass decides whether setting the presenter also marks bindings dirty and schedules
     * a rebind.
     */
    public abstract void setViewModel(@Nullable ForgotPasswordPresenter viewModel);
}
