/*
 * Shows the address the reset link was sent to and lets the user resend it or leave. The presenter
 * is scoped to the activity, so this step shares state with the step before. Its loadingState
 * drives the progress bar and its message replaces the title text. The e-mail comes only from the
 * arguments set by newInstance.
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

import app.databinding.FragmentForgotPasswordBindingBase;
import app.resetpassword.ForgotPasswordPresenter;

import tv.clap.nc.R;

/**
 * Second step of the forgot-password flow: tells where the link went and can send it again.
 */
public class ForgotPasswordDetailFragment extends Fragment {

    public static final String ARG_EMAIL = "ARG_EMAIL";

    public FragmentForgotPasswordBindingBase binding;
    public ForgotPasswordPresenter presenter;

    public static ForgotPasswordDetailFragment newInstance(String email) {
        Bundle args = new Bundle();
        args.putString(ARG_EMAIL, email);
        ForgotPasswordDetailFragment fragment = new ForgotPasswordDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password_success, container, false);
        // Scoped to requireActivity, so within one activity this is the same presenter instance
        // that ForgotPasswordFragment uses.
        presenter = new ViewModelProvider(requireActivity()).get(ForgotPasswordPresenter.class);
        // requireArguments throws if the fragment was created without arguments, as with the plain
        // constructor.
        String email = requireArguments().getString(ARG_EMAIL);
        binding.emailText.setText(email);
        // The send button and the close icon both close the activity.
        binding.sendButton.setOnClickListener(v -> presenter.closeActivity(getActivity()));
        binding.successCloseImage.setOnClickListener(v -> presenter.closeActivity(getActivity()));
        // Resends to the address read when the view was created.
        binding.resendText.setOnClickListener(v -> presenter.resendEmail(email));
        presenter.loadingState.observe(getViewLifecycleOwner(), loading ->
                binding.progressBar.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE));
        presenter.message.observe(getViewLifecycleOwner(), messageRes -> {
            // A null message leaves the current title unchanged.
            if (messageRes != null) {
                binding.titleText.setText(messageRes);
            }
        });
        return binding.getRoot();
    }
}
