/*
 * Lets screens be written by overriding hooks, each empty or returning null here. onCreate builds
 * the view model, then runs initViewModels, onViewModelCreated and onViewModelReady in that order,
 * so those hooks can already read viewModel. onCreateView asks six view hooks in turn and uses the
 * first non-null view. The main screen reads the title, subtitle and navigation item through
 * chains of hooks that end in null or NavigationItem.NONE.
 */
package base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import navigation.NavigationItem;

/**
 * Base of the screens' fragments. In onCreate it builds {@link #viewModel} of
 * {@link #getViewModelClass()} with the factory the subclass provides, under whichever of its names
 * the subclass overrides; onCreateView takes the content view from the subclass's view hook. The
 * title, subtitle and navigation item tell the main screen what to show in its action bar and
 * drawer.
 *
 * @param <VM> the view model
 * @param <F>  its factory
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class BaseFragment<VM, F> extends Fragment {

    public VM viewModel;

    /** Other names of {@link #viewModel} that subclasses read. */
    public VM baseViewModel;
    public VM model;
    public VM presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
        initViewModels();
        onViewModelCreated();
        onViewModelReady();
    }

    /** Builds the view model; a fragment without a view-model class has none. */
    public void initViewModel() {
        Class modelClass = getViewModelClass();
        // Returning here leaves viewModel and its three aliases null, but the follow-up hooks in
        // onCreate still run.
        if (modelClass == null) {
            return;
        }
        Object factory = findFactory();
        // With a factory, the model is scoped to this fragment and cleared when the fragment is
        // removed. Without one, the activity's store is used: an instance the activity already
        // built is returned, and otherwise the activity's default factory builds one.
        ViewModelProvider provider = factory instanceof ViewModelProvider.Factory
                ? new ViewModelProvider(this, (ViewModelProvider.Factory) factory)
                // without a factory of its own, the screen shares its activity's view model
                : new ViewModelProvider(requireActivity());
        viewModel = (VM) provider.get((Class<? extends ViewModel>) modelClass);
        // The chained assignment gives all three aliases the same instance. They are set only
        // here.
        baseViewModel = model = presenter = viewModel;
    }

    /** The first factory that the subclass provides under one of its names. */
    public Object findFactory() {
        // The first non-null of these eight names wins, so a subclass that overrides two gets the
        // earlier one. createViewModel, getViewModel, getInjectedViewModel and getPresenter are
        // read as factories too.
        Object factory = provideViewModelFactory();
        if (factory == null) factory = getViewModelFactory();
        if (factory == null) factory = createViewModel();
        if (factory == null) factory = getFactory();
        if (factory == null) factory = getViewModel();
        if (factory == null) factory = createFactory();
        if (factory == null) factory = getInjectedViewModel();
        if (factory == null) factory = getPresenter();
        return factory;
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

    public F createViewModel() {
        return null;
    }

    public F getFactory() {
        return null;
    }

    public F getViewModel() {
        return null;
    }

    public F createFactory() {
        return null;
    }

    public F getInjectedViewModel() {
        return null;
    }

    public F getPresenter() {
        return null;
    }

    public void initViewModels() {
    }

    public void onViewModelCreated() {
    }

    public void onViewModelReady() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = createView(inflater, container);
        // This two-argument onCreateView is an overload of the framework's three-argument method,
        // so overriding it does not replace this method.
        if (view == null) view = onCreateView(inflater, container);
        if (view == null) view = onCreateContentView(inflater, container);
        if (view == null) view = createContentView(inflater, container);
        if (view == null) view = inflateView(inflater, container);
        if (view == null) view = createBinding(inflater, container);
        // When no hook is overridden, the superclass supplies the view: the layout given to
        // Fragment's constructor, or null for a fragment without a view.
        return view != null ? view : super.onCreateView(inflater, container, savedInstanceState);
    }

    public View createView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** Shows a short message given as a string resource; null shows nothing. */
    public void showMessage(Integer messageRes) {
        // getContext is null once the fragment is detached, so a request that finishes late shows
        // nothing instead of crashing.
        if (messageRes != null && getContext() != null) {
            android.widget.Toast.makeText(getContext(), messageRes, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /** Shows a short message given as text; null shows nothing. */
    public void showMessage(String message) {
        if (message != null && getContext() != null) {
            android.widget.Toast.makeText(getContext(), message, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /** Shows an error given as text; null shows nothing. */
    public void showError(String message) {
        if (message != null && getContext() != null) {
            // LENGTH_LONG, so errors stay on screen longer than the short toasts of showMessage.
            android.widget.Toast.makeText(getContext(), message, android.widget.Toast.LENGTH_LONG).show();
        }
    }

    /** Shows the error of a form field; a screen whose fields show their own errors overrides it. */
    public void showFieldError(int messageRes) {
        // The int is autoboxed, so this calls the Integer overload and shows the message as a
        // short toast.
        showMessage(messageRes);
    }

    public View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public View inflateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public View createBinding(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** The action-bar title; null keeps the current one. */
    public String getTitle(Context context) {
        // A subclass may override either getTitle or getScreenTitle; getScreenTitle is read only
        // through this method.
        return getScreenTitle(context);
    }

    public String getScreenTitle(Context context) {
        return null;
    }

    public String getSubtitle(Context context) {
        return null;
    }

    /** The drawer item of this screen. */
    public NavigationItem getNavigationItem() {
        // getNavigationItem calls getScreenType, which calls getModuleType. Overriding any one of
        // them supplies the item, and NONE is the result when none is overridden.
        return getScreenType();
    }

    public NavigationItem getScreenType() {
        return getModuleType();
    }

    public NavigationItem getModuleType() {
        return NavigationItem.NONE;
    }

    /** Shows the suspended-account dialog when the signed-in account is suspended. */
    public void handleSuspendedUserPopup(boolean suspended) {
        // When the fragment is detached, getActivity is null and the instanceof check fails, so
        // nothing is shown.
        if (suspended && getActivity() instanceof androidx.appcompat.app.AppCompatActivity) {
            app.ErrorDialogHelper.instance.createSuspendedDialog((androidx.appcompat.app.AppCompatActivity) getActivity()).show();
        }
    }
}
