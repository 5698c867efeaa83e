/*
 * Shows the FAQ as one vertical list of section headers, each followed by its questions, and opens
 * an answer screen when a question is picked. onCreateContentView inflates the layout, sets up the
 * toolbar and attaches the list. onViewCreated subscribes to the view model's sections and
 * selected answer and then requests the sections. Question clicks go to the view model, cast to
 * the click listener, which publishes the selected answer; openAnswer turns that into an activity
 * launch. The factory returned by getViewModel is the field that FaqFragmentBinder.bindViewModel
 * assigns.
 */
package ui.faq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RecyclerToolbarBinding2;
import app.helpers.ToolbarHelper;
import app.home.NavigationScreen;
import app.home.TitledScreen;

import base.BaseFragment;

import com.mikepenz.fastadapter.IItem;
import faq.list.FaqClickableItem;
import faq.list.FaqDividerDecoration;
import faq.list.FaqQuestionItem;
import faq.list.FaqSectionItem;
import faq.viewmodel.FaqViewModel;
import faq.viewmodel.FaqViewModelFactory;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import java.util.ArrayList;
import java.util.List;

import navigation.NavigationItem;

import tv.cybedex.tucano.common.restservice.pojo.user.faq.Result;
import tv.cybedex.tucano.feature.faq.FAQAnswerActivity;
import tv.clap.nc.R;

public class FaqAnswerKey extends BaseFragment<FaqViewModel, FaqViewModelFactory> implements NavigationScreen, TitledScreen {

    public RecyclerToolbarBinding2 binding;
    public FastItemAdapter faqAdapter;
	/**
	 * Remains null unless FaqFragmentBinder.bindViewModel assigns it, and getViewModel returns it
	 * as is.
	 */
	public FaqViewModelFactory viewModelFactory;

	public FaqAnswerKey() {
        // Created in the constructor, so the adapter already exists when setupRecyclerView
        // attaches it and outlives view recreation within the same fragment instance.
        this.faqAdapter = new FastItemAdapter();
	}

    @Override
    public NavigationItem getScreenType() {
        return NavigationItem.FAQ;
    }

	public static Fragment newInstance() {
        return new FaqAnswerKey();
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		observeViewModel();
		// Loading starts only after both observers are registered.
		viewModel.loadSections();
	}
	
	private void observeViewModel() {
		viewModel.getSections().observe(getViewLifecycleOwner(), sectionList -> { showSections(sectionList); });
		viewModel.getSelectedAnswer().observe(getViewLifecycleOwner(), answer -> { openAnswer(answer); });
	}

	@Override
	public View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
		this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_faq, container, false);
        // Assumes the host is an AppCompatActivity; the same cast is repeated in setupActionBar.
        ToolbarHelper.setupToolbar((AppCompatActivity) getActivity(), this.binding.toolbar, true);
        setupActionBar();
        setupRecyclerView();
        return this.binding.getRoot();
	}

    private void setupActionBar() {
        final FragmentActivity activity = getActivity();
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        if (actionBar != null && getArguments() != null) {
            // The Up arrow is hidden when the is_standalone argument is true; a missing key reads
            // as false, so Up is shown. With no arguments the action bar is left unchanged.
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
        // Hides the search action on this screen before the base class handles the menu.
        menu.findItem(R.id.menu_search).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Enables the options menu so onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.faq);
    }

    @Override
    public String getSubtitle(Context context) {
        return null;
    }

    public final void setupRecyclerView() {
        RecyclerView rv = this.binding.recyclerView;

        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));

        FaqDividerDecoration dividerItemDecoration = new FaqDividerDecoration(this.binding.recyclerView.getContext(), LinearLayoutManager.VERTICAL);

        // Rows whose view type is 0 or 4 get no divider.
        dividerItemDecoration.ignoreViewType(0);
        dividerItemDecoration.ignoreViewType(4);

        this.binding.recyclerView.addItemDecoration(dividerItemDecoration);

        this.binding.recyclerView.setAdapter(this.faqAdapter);
    }

    public final void openAnswer(FaqAnswerData answer) {
        Activity act = getActivity();

        // With no host activity, for example after detaching, the selected answer is dropped.
        if (act == null)
            return;

        Intent intent = new Intent(act, FAQAnswerActivity.class);
        // The answer is passed as an extra under this key, so FaqAnswerData must match a putExtra
        // overload such as Parcelable or Serializable.
        intent.putExtra("tv.clap.nc.EXTRA_FAQ_ANSWER", answer);
        act.startActivity(intent);
    }

	public final void showSections(final ArrayList<Result.FAQSectionResult> sections) {
        List<IItem> items = new ArrayList<>();

        // Sections are numbered from 0, and questions are numbered from 0 again within each
        // section. Example: section A with two questions and section B with one give A(0), Q(0,0),
        // Q(0,1), B(1), Q(1,0).
        int posSection = 0;

        for (Result.FAQSectionResult section : sections) {
            items.add(new FaqSectionItem(section.getName(), posSection));
            // A section with null children adds only its header row.
            if (section.getChildren() != null) {
                int posQuestion = 0;
                for (Result.FAQSectionResult child: section.getChildren()) {
                    FaqClickableItem item = new FaqQuestionItem(child.getQuestion(),
                            posSection, posQuestion);
                    // The view model must implement FaqClickableItem.OnQuestionClickListener;
                    // clicks are routed to it.
                    item.setClickListener((FaqClickableItem.OnQuestionClickListener) viewModel);
                    items.add(item);
                    posQuestion++;
                }
            }
            posSection++;
        }

        // Replaces the whole list, so each sections emission rebuilds every row.
        this.faqAdapter.set(items);

	}

    @Override
    public FaqViewModelFactory getViewModel() {
        return viewModelFactory;
    }
}
