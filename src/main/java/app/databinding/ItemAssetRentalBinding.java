/*
 * Holds typed references to the twelve required children of one rental item layout, on a
 * ConstraintLayout root: four guidelines, a Group, three images, a progress bar and three text
 * views. inflate() inflates unattached, optionally adds the root to the parent, then calls bind().
 * bind() checks the ids in the order of its nested lookups and constructs the binding only when
 * all twelve are found. Otherwise it throws a NullPointerException naming the first id whose
 * lookup returned null.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import tv.clap.nc.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The type Item asset rental binding.
 */
public final class ItemAssetRentalBinding implements ViewBinding {
    /**
     * The item's root view, returned by getRoot(); bind() casts the view it is given into this
     * type.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final ImageView classificationIcon;

    /**
     * Declared as a TextView; bind() casts the divider view to TextView, so the layout must use
     * that type or bind() throws ClassCastException.
     */
    @NonNull
    public final TextView divider;

    @NonNull
    public final Guideline endGuideline;

    /**
     * A ConstraintLayout Group only controls the visibility of the views it references; it is not
     * their parent.
     */
    @NonNull
    public final Group groupContinueWatchingAsset;

    @NonNull
    public final ImageView imgVAsset;

    @NonNull
    public final ImageView imgVAssetPlayButton;

    @NonNull
    public final ProgressBar progressBarAsset;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final TextView txtVAssetHeadline;

    @NonNull
    public final TextView txtVAssetMetadata;

    /**
     * Takes all thirteen views unchecked; bind() verifies each one before it calls this
     * constructor.
     */
    public ItemAssetRentalBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final Guideline bottomGuidelineArg,
            @NonNull final ImageView classificationIconArg,
            @NonNull final TextView dividerArg,
            @NonNull final Guideline endGuidelineArg,
            @NonNull final Group groupContinueWatchingAssetArg,
            @NonNull final ImageView imgVAssetArg,
            @NonNull final ImageView imgVAssetPlayButtonArg,
            @NonNull final ProgressBar progressBarAssetArg,
            @NonNull final Guideline startGuidelineArg,
            @NonNull final Guideline topGuidelineArg,
            @NonNull final TextView txtVAssetHeadlineArg,
            @NonNull final TextView txtVAssetMetadataArg) {
        this.root = rootView;
        this.bottomGuideline = bottomGuidelineArg;
        this.classificationIcon = classificationIconArg;
        this.divider = dividerArg;
        this.endGuideline = endGuidelineArg;
        this.groupContinueWatchingAsset = groupContinueWatchingAssetArg;
        this.imgVAsset = imgVAssetArg;
        this.imgVAssetPlayButton = imgVAssetPlayButtonArg;
        this.progressBarAsset = progressBarAssetArg;
        this.startGuideline = startGuidelineArg;
        this.topGuideline = topGuidelineArg;
        this.txtVAssetHeadline = txtVAssetHeadlineArg;
        this.txtVAssetMetadata = txtVAssetMetadataArg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemAssetRentalBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as the item root, which
        // bind() needs; adding it afterwards still applies the parent's layout params.
        final View root = inflater.inflate(R.layout.item_asset_rental, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAssetRentalBinding bind(@NonNull final View rootView) {
        // id is updated just before each lookup, so a failed check leaves it naming the view that
        // was not found.
        int id;
        // Any null lookup falls out of this labeled block to the shared error at the end; only the
        // innermost branch returns.
        missingId:
        {
            id = R.id.bottom_guideline;
            // findChildViewById searches rootView's descendants for the id; the cast assumes the
            // layout declares a Guideline there.
            final Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.bottom_guideline);
            if (bottomGuideline != null) {
                id = R.id.classification_icon;
                final ImageView classificationIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.classification_icon);
                if (classificationIcon != null) {
                    id = R.id.divider;
                    final TextView divider = (TextView) ViewBindings.findChildViewById(rootView, R.id.divider);
                    if (divider != null) {
                        id = R.id.end_guideline;
                        final Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.end_guideline);
                        if (endGuideline != null) {
                            id = R.id.group_continue_watching_asset;
                            // A Group is looked up like any other child, so the layout must
                            // declare it with this id.
                            final Group groupContinueWatchingAsset = (Group) ViewBindings.findChildViewById(rootView,
                                    R.id.group_continue_watching_asset);
                            if (groupContinueWatchingAsset != null) {
                                id = R.id.img_v_asset;
                                final ImageView imgVAsset = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_v_asset);
                                if (imgVAsset != null) {
                                    // The play button and the main image are separate ImageViews
                                    // with separate ids; each has its own check.
                                    id = R.id.img_v_asset_play_button;
                                    final ImageView imgVAssetPlayButton = (ImageView) ViewBindings.findChildViewById(rootView,
                                            R.id.img_v_asset_play_button);
                                    if (imgVAssetPlayButton != null) {
                                        id = R.id.progress_bar_asset;
                                        final ProgressBar progressBarAsset = (ProgressBar) ViewBindings.findChildViewById(rootView,
                                                R.id.progress_bar_asset);
                                        if (progressBarAsset != null) {
                                            id = R.id.start_guideline;
                                            final Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.start_guideline);
                                            if (startGuideline != null) {
                                                id = R.id.top_guideline;
                                                final Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.top_guideline);
                                                if (topGuideline != null) {
                                                    // The two text lookups run last, so when several
                                                    // views are absent the error names whichever comes
                                                    // first in this order.
                                                    id = R.id.txt_v_asset_headline;
                                                    final TextView txtVAssetHeadline = (TextView) ViewBindings.findChildViewById(rootView,
                                                            R.id.txt_v_asset_headline);
                                                    if (txtVAssetHeadline != null) {
                                                        id = R.id.txt_v_asset_metadata;
                                                        final TextView txtVAssetMetadata = (TextView) ViewBindings.findChildViewById(rootView,
                                                                R.id.txt_v_asset_metadata);
                                                        if (txtVAssetMetadata != null) {
                                                            // The root is cast to ConstraintLayout without an id
                                                            // lookup; a root of another type throws
                                                            // ClassCastException instead of the missing-view
                                                            // error.
                                                            return new ItemAssetRentalBinding(
                                                                    (ConstraintLayout) rootView, bottomGuideline,
                                                                    classificationIcon, divider, endGuideline,
                                                                    groupContinueWatchingAsset, imgVAsset,
                                                                    imgVAssetPlayButton, progressBarAsset, startGuideline,
                                                                    topGuideline, txtVAssetHeadline, txtVAssetMetadata);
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
        // getResourceName() converts the numeric id into its package:id/entry name for the
        // message; for example, an absent txt_v_asset_metadata ends the message with
        // id/txt_v_asset_metadata.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
