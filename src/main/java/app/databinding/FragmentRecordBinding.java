/*
 * Holds typed references to the views of the fragment_record layout, checked once at bind time.
 * inflate() inflates the layout unattached, optionally adds it to the parent itself, then calls
 * bind(). bind() looks up each required child by id in a fixed order and builds the binding only
 * when every lookup succeeds. The no-records child is wrapped in its own MessageWithLogoBinding.
 * If any lookup returns null, bind() throws a NullPointerException naming the first id that was
 * not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import tv.clap.nc.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The type Fragment record binding.
 */
public final class FragmentRecordBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot(); bind() casts the root view passed to it into this
     * type.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clRecorded;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final ImageView icInfo;

    @NonNull
    public final TextView labelAvailable;

    @NonNull
    public final TextView labelRecorded;

    /**
     * A child binding for an included layout rather than a plain View, so its inner views are
     * reached through it.
     */
    @NonNull
    public final MessageWithLogoBinding noRecordsView;

    @NonNull
    public final ProgressBar progressBarTop;

    @NonNull
    public final TextView quotaTotal;

    @NonNull
    public final RecyclerView recyclerVRecords;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final TextView tvAvailable;

    @NonNull
    public final TextView tvQuotaStatus;

    @NonNull
    public final TextView tvRecorded;

    @NonNull
    public final View view;

    @NonNull
    public final ConstraintLayout viewQuotaInfo;

    /**
     * The constructor stores its arguments unchecked; bind() is the path that verifies each view
     * exists before calling it.
     */
    public FragmentRecordBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ConstraintLayout clRecordedArg,
            @NonNull final Guideline endGuidelineArg,
            @NonNull final ImageView icInfoArg,
            @NonNull final TextView labelAvailableArg,
            @NonNull final TextView labelRecordedArg,
            @NonNull final MessageWithLogoBinding noRecordsViewArg,
            @NonNull final ProgressBar progressBarTopArg,
            @NonNull final TextView quotaTotalArg,
            @NonNull final RecyclerView recyclerVRecordsArg,
            @NonNull final Guideline startGuidelineArg,
            @NonNull final TextView tvAvailableArg,
            @NonNull final TextView tvQuotaStatusArg,
            @NonNull final TextView tvRecordedArg,
            @NonNull final View viewArg,
            @NonNull final ConstraintLayout viewQuotaInfoArg) {
        this.root = rootView;
        this.clRecorded = clRecordedArg;
        this.endGuideline = endGuidelineArg;
        this.icInfo = icInfoArg;
        this.labelAvailable = labelAvailableArg;
        this.labelRecorded = labelRecordedArg;
        this.noRecordsView = noRecordsViewArg;
        this.progressBarTop = progressBarTopArg;
        this.quotaTotal = quotaTotalArg;
        this.recyclerVRecords = recyclerVRecordsArg;
        this.startGuideline = startGuidelineArg;
        this.tvAvailable = tvAvailableArg;
        this.tvQuotaStatus = tvQuotaStatusArg;
        this.tvRecorded = tvRecordedArg;
        this.view = viewArg;
        this.viewQuotaInfo = viewQuotaInfoArg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentRecordBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards means the parent's
        // layout params still apply, while bind() gets the layout root instead of the parent that
        // an attached inflate would return.
        final View root = inflater.inflate(R.layout.fragment_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecordBinding bind(@NonNull final View rootView) {
        // id is set just before each lookup, so when a lookup fails and control leaves the labeled
        // block, id names the view that was absent.
        int id;
        // The labeled block gives every failed lookup one common exit to the error below; only the
        // innermost branch, where all views were found, returns.
        missingId:
        {
            id = R.id.cl_recorded;
            // Each cast assumes the layout declares that view type under this id; a view of
            // another type would throw ClassCastException here instead of the missing-view error.
            final ConstraintLayout clRecorded = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_recorded);
            if (clRecorded != null) {
                id = R.id.end_guideline;
                final Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.end_guideline);
                if (endGuideline != null) {
                    id = R.id.ic_info;
                    final ImageView icInfo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ic_info);
                    if (icInfo != null) {
                        id = R.id.label_available;
                        final TextView labelAvailable = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_available);
                        if (labelAvailable != null) {
                            id = R.id.label_recorded;
                            final TextView labelRecorded = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_recorded);
                            if (labelRecorded != null) {
                                id = R.id.no_records_view;
                                final View noRecordsView = ViewBindings.findChildViewById(rootView, R.id.no_records_view);
                                if (noRecordsView != null) {
                                    // The included view is wrapped as soon as it is found, before
                                    // the remaining lookups run.
                                    final MessageWithLogoBinding binding_noRecordsView = MessageWithLogoBinding.bind(
                                            noRecordsView);
                                    id = R.id.progressBarTop;
                                    final ProgressBar progressBarTop = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBarTop);
                                    if (progressBarTop != null) {
                                        id = R.id.quota_total;
                                        final TextView quotaTotal = (TextView) ViewBindings.findChildViewById(rootView, R.id.quota_total);
                                        if (quotaTotal != null) {
                                            id = R.id.recycler_v_records;
                                            final RecyclerView recyclerVRecords = (RecyclerView) ViewBindings.findChildViewById(rootView,
                                                    R.id.recycler_v_records);
                                            if (recyclerVRecords != null) {
                                                id = R.id.start_guideline;
                                                final Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView,
                                                        R.id.start_guideline);
                                                if (startGuideline != null) {
                                                    id = R.id.tv_available;
                                                    final TextView tvAvailable = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_available);
                                                    if (tvAvailable != null) {
                                                        id = R.id.tv_quota_status;
                                                        final TextView tvQuotaStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_quota_status);
                                                        if (tvQuotaStatus != null) {
                                                            id = R.id.tv_recorded;
                                                            final TextView tvRecorded = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_recorded);
                                                            if (tvRecorded != null) {
                                                                id = R.id.view;
                                                                final View view = ViewBindings.findChildViewById(rootView, R.id.view);
                                                                if (view != null) {
                                                                    id = R.id.view_quota_info;
                                                                    final ConstraintLayout viewQuotaInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
                                                                            R.id.view_quota_info);
                                                                    if (viewQuotaInfo != null) {
                                                                        // The root is cast to ConstraintLayout without an id
                                                                        // lookup, so a root of another type throws
                                                                        // ClassCastException rather than reporting a missing
                                                                        // view.
                                                                        return new FragmentRecordBinding(
                                                                                (ConstraintLayout) rootView, clRecorded,
                                                                                endGuideline, icInfo, labelAvailable,
                                                                                labelRecorded,
                                                                                binding_noRecordsView, progressBarTop,
                                                                                quotaTotal, recyclerVRecords,
                                                                                startGuideline, tvAvailable,
                                                                                tvQuotaStatus, tvRecorded, view,
                                                                                viewQuotaInfo);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName() turns the numeric id into its full name, of the form package:id/entry,
        // so the message names the view the layout lacks; for example, an absent view_quota_info
        // ends the message with id/view_quota_info.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
