/*
 * Lets dialogs be written by overriding hooks only; every hook here is empty or returns null or 0.
 * onCreate runs setUpInjection, then initViewModel. onCreateView inflates and binds the view.
 * onViewCreated runs the two setup hooks, subscribes to errorMessage, then runs the observe and
 * listener hooks. onStart runs the six window hooks each time the dialog becomes visible.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

/**
 * Base of the dialogs. In onCreate it builds {@link #viewModel} of {@link #getViewModelClass()}
 * with the factory the subclass provides; the view is inflated from the subclass's layout, its
 * ButterKnife fields are bound, and the subclass's setup and observe hooks run on it. The window
 * hooks run in onStart, once the dialog's window exists.
 *
 * @param <VM> the view model
 * @param <F>  its factory
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class BaseDialogFragment<VM, F> extends DialogFragment {

    public VM viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before initViewModel, so anything a subclass receives through it is
        // already set when the factory hooks are read.
        setUpInjection();
        initViewModel();
    }

    /** Builds the view model; a dialog without a view-model class has none. */
    public void initViewModel() {
        Class modelClass = getViewModelClass();
        if (modelClass == null) {
            return;
        }
        // The first non-null factory wins, in this order. getViewModel is also read as a factory
        // here.
        Object factory = provideViewModelFactory();
        if (factory == null) factory = getViewModelFactory();
        if (factory == null) factory = createViewModelFactory();
        if (factory == null) factory = getViewModel();
        // Without a factory the dialog shares its activity's view model (the PIN dialogs check the
        // PIN on the profile model their screen holds).
        // A dialog that a screen opens for itself (its target) works on that screen's model, as
        // the guide's day and hour choices do.
        Fragment owner = getTargetFragment() != null ? getTargetFragment() : this;
        // The owner is used only when there is a factory. Without one, the provider is always
        // scoped to the activity, even when a target fragment is set.
        ViewModelProvider provider = factory instanceof ViewModelProvider.Factory
                ? new ViewModelProvider(owner, (ViewModelProvider.Factory) factory)
                : new ViewModelProvider(requireActivity());
        // If the chosen store already holds this class, that instance is returned and the factory
        // is not called. So two dialogs without factories on the same activity get the same model.
        viewModel = (VM) provider.get((Class<? extends ViewModel>) modelClass);
    }

    public Class getViewModelClass() {
        return viewModelClass();
    }

    public Class viewModelClass() {
        return null;
    }

    public F provideViewModelFactory() {
        return null;
    }

    public F getViewModelFactory() {
        return null;
    }

    public F createViewModelFactory() {
        return null;
    }

    public F getViewModel() {
        return null;
    }

    public void setUpInjection() {
    }

    /** The dialog's layout, under whichever name the subclass gives it; 0 for none. */
    public int getLayoutId() {
        // Each of the four layout getters calls the next, so overriding any one of them supplies
        // the layout and skips the getters after it.
        return getLayoutRes();
    }

    public int getLayoutRes() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return getLayoutResource();
    }

    public int getLayoutResource() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int layout = getLayoutId();
        // With 0 the superclass decides the view, as for a dialog built in onCreateDialog.
        if (layout != 0) {
            View view = inflater.inflate(layout, container, false);
            ButterKnife.bind(this, view);
            return view;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setupViews();
        setUpViews();
        // Only view models that extend BaseViewModel have the shared errorMessage; any other view
        // model skips this subscription. Observing with the view's lifecycle owner removes the
        // observer when the view is destroyed, so a recreated view does not end up with two
        // observers.
        if (viewModel instanceof BaseViewModel) {
            // the error a request answered with goes to the dialog's handleError
            ((BaseViewModel) viewModel).errorMessage.observe(getViewLifecycleOwner(), code -> {
                // A null posted to errorMessage, such as a cleared error, never reaches
                // handleError.
                if (code != null) handleError(code);
            });
        }
        observeViewModel();
        setupObservers();
        setupListeners();
    }

    public void setupViews() {
    }

    public void setUpViews() {
    }

    public void observeViewModel() {
    }

    public void setupObservers() {
    }

    public void setupListeners() {
    }

    /** Focuses the field and opens the soft keyboard on it. */
    public void showKeyboard(View view) {
        view.requestFocus();
        // getSystemService may return null, hence the check. SHOW_IMPLICIT asks for the keyboard
        // without forcing it open.
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                view.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void onStart() {
        // onStart runs again whenever the dialog becomes visible again, so these hooks must
        // tolerate running more than once.
        super.onStart();
        // onBeforeShow runs first and fitDialogToScreen runs last, so the final sizing can
        // override what the layout and window hooks set.
        onBeforeShow();
        setupDialogBackground();
        setupDialogLayout();
        setupWindow();
        setupDialogWindow();
        fitDialogToScreen();
    }

    public void onBeforeShow() {
    }

    public void fitDialogToScreen() {
    }

    public void setupDialogBackground() {
    }

    public void setupDialogLayout() {
    }

    public void setupWindow() {
    }

    public void setupDialogWindow() {
    }

    /** Shows an error that a request answered with; dialogs that show errors override it. */
    public void handleError(int errorCode) {
    }
}
