/*
 * Reads the typed address and hands it to the shared presenter, which sends the link. Field errors
 * come back through errorMessage and show on the input's container. The layout binds to the
 * presenter as its view model, with the view's lifecycle as owner.
 */
package lh;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.AbstractForgotPasswordBinding;
import app.resetpassword.ForgotPasswordPresenter;

import tv.clap.nc.R;

/**
 * First step of the forgot-password flow: the e-mail to which the reset link is sent. It shares
 * the host activity's presenter, whose sendEmailState moves the flow to the next step.
 */
public class ForgotPasswordFragment extends Fragment {

    public AbstractForgotPasswordBinding binding;
    public ForgotPasswordPresenter presenter;

    public static ForgotPasswordFragment newInstance() {
        return new ForgotPasswordFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password, container, false);
        presenter = new ViewModelProvider(requireActivity()).get(ForgotPasswordPresenter.class);
        binding.setViewModel(presenter);
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // A null text counts as empty, and surrounding spaces are trimmed before the address is
        // sent.
        binding.sendButton.setOnClickListener(v -> presenter.sendEmail(
                binding.emailInput.getText() == null ? "" : binding.emailInput.getText().toString().trim()));
        binding.closeButton.setOnClickListener(v -> presenter.closeActivity(getActivity()));
        presenter.errorMessage.observe(getViewLifecycleOwner(), this::showError);
        return binding.getRoot();
    }

    public void showError(Integer messageRes) {
        // Null or 0 means no error and clears the message; any other value is a string resource
        // id.
        if (messageRes == null || messageRes == 0) {
            binding.emailContainer.setError(null);
        } else {
            binding.emailContainer.setError(getString(messageRes));
        }
    }
}
