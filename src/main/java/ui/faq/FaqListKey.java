/*
 * Shows one FAQ answer as HTML text under a toolbar titled with the terms-and-conditions string.
 * onCreateContentView inflates the layout and sets up the toolbar. onViewCreated observes the view
 * model's answer and then requests it. showAnswer renders the HTML with inline images and tappable
 * links. The factory returned by getViewModel is the field that
 * FaqAnswerFragmentBinder.bindViewModel assigns.
 */
package ui.faq;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.HtmlImageGetter;
import app.databinding.ToolbarTitleBinding;
import app.helpers.ToolbarHelper;
import app.home.NavigationScreen;
import app.home.TitledScreen;

import base.BaseFragment;

import faq.viewmodel.FaqViewModel;
import faq.viewmodel.FaqViewModelFactory;

import navigation.NavigationItem;

import tv.cybedex.tucano.common.restservice.pojo.user.faq.Result;
import tv.clap.nc.R;

public class FaqListKey extends BaseFragment<FaqViewModel, FaqViewModelFactory> implements TitledScreen, NavigationScreen {
	public FaqViewModelFactory viewModelFactory;
	public ToolbarTitleBinding binding;

	public FaqListKey() {}

    @Override
    public NavigationItem getScreenType() {
        return NavigationItem.SUPPORT;
    }

    public static Fragment newInstance() {
        return new FaqListKey();
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The observer is registered before loadAnswer, so the answer is delivered to showAnswer;
		// it is bound to the view lifecycle.
		viewModel.getAnswer().observe(getViewLifecycleOwner(), sectionResult -> { showAnswer(sectionResult); });
		viewModel.loadAnswer();
	}

	public final void showAnswer(Result.FAQSectionResult sectionResult) {
		// A null result leaves the text view unchanged.
		if (sectionResult == null) return;

		// A null or empty answer string also leaves the previous text in place.
		if (!TextUtils.isEmpty(sectionResult.getAnswer())) {
			// HtmlImageGetter receives the target view and context to supply drawables for img
			// tags. Because no tag handler is given, tags that Html does not know are ignored.
			Spanned text = Html.fromHtml(sectionResult.getAnswer(), new HtmlImageGetter(binding.titleText, requireContext()), null);

			binding.titleText.setText(text);
			// LinkMovementMethod makes the links in the rendered HTML clickable.
			binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
		}
	}

	@Override
	public View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
		this.binding = DataBindingUtil.inflate(inflater, R.layout.activity_faq_answer, container, false);
		ToolbarHelper.setupToolbar((AppCompatActivity) getActivity(), this.binding.toolbar, true);
		setupActionBar();
		 return this.binding.getRoot();
	}

	private void setupActionBar() {
		final FragmentActivity activity = getActivity();
		ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

		if (actionBar != null && getArguments() != null) {
			// is_standalone true hides the Up arrow; without arguments the action bar keeps its
			// current state.
			actionBar.setDisplayHomeAsUpEnabled(!getArguments().getBoolean("is_standalone"));
		}

		ToolbarHelper.setStyledTitle(activity, actionBar, getTitle(activity));
		ToolbarHelper.setSubtitle(activity, actionBar, getSubtitle(activity));
	}

	@Override
	public Class getViewModelClass() {
		return FaqViewModel.class;
	}
	
	@Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		MenuItem item = menu.findItem(R.id.menu_search);
		// The menu may have no search item, so it is hidden only if found.
		if (item != null) {
			item.setVisible(false);
		}

        super.onCreateOptionsMenu(menu, inflater);
    }
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed so the framework calls onCreateOptionsMenu, where the search item is hidden.
        setHasOptionsMenu(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.terms_and_conditions);
    }

    @Override
    public String getSubtitle(Context context) {
        return null;
    }

    @Override
    public FaqViewModelFactory getViewModel() {
        return viewModelFactory;
    }
}
