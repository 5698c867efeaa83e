/*
 * Fragment that binds the license layout to its view model, fills a RecyclerView from the model's
 * list and opens emitted links with an ACTION_VIEW intent; the observers are attached before the
 * load is requested.
 */
package ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import javax.inject.Inject;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import app.databinding.LicenceBinding;
import base.BaseFragment;
import license.LicenseViewModel;
import license.LicenseViewModelFactory;
import tv.clap.nc.R;
import tv.cybedex.tucano.feature.license.itemcontent.MyLicenseContent;

/**
 * The licence (credits) screen: the list of libraries and their licences; tapping a row's link
 * opens it in the browser.
 */
public class LiveSubcomponent extends BaseFragment<LicenseViewModel, LicenseViewModelFactory> {
    /**
     * Filled by injection and returned to the base fragment by getViewModelFactory; it is null
     * until injection runs.
     */
    @Inject
    public LicenseViewModelFactory viewModelFactory;

    public LicenceBinding binding;
    /**
     * Belongs to the fragment rather than its view, so a recreated view reattaches the same
     * adapter with its items.
     */
    public final FastItemAdapter<MyLicenseContent> adapter = new FastItemAdapter<>();

    public static LiveSubcomponent newInstance() {
        return new LiveSubcomponent();
    }

    @Override
    public Class getViewModelClass() {
        return LicenseViewModel.class;
    }

    @Override
    public LicenseViewModelFactory getViewModelFactory() {
        return viewModelFactory;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_license, container, false);
        // Reads viewModel, so the base fragment must have created it before onCreateView runs.
        binding.setModel(viewModel);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tied to the view lifecycle, so the observers go away with the view and a recreated view
        // adds no duplicates; adapter::set replaces the whole list.
        viewModel.licenses.observe(getViewLifecycleOwner(), adapter::set);
        viewModel.openedLicense.observe(getViewLifecycleOwner(), this::openLink);
        viewModel.loadLicenses();
    }

    public void openLink(String link) {
        // A null emission opens nothing.
        if (link != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
    }
}
