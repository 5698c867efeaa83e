/*
 * View binding for a ConstraintLayout item layout that exposes eleven child views: four
 * Guidelines, a Group, two ImageViews, a ProgressBar, a CircularProgressIndicator and two
 * TextViews. inflate creates the view without attaching it, optionally adds it to the parent, and
 * passes it to bind. bind looks up each child by id in a fixed order and builds the binding only
 * when every one is found; otherwise it turns the id of the first missing view into its resource
 * name and throws NullPointerException with that name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import tv.clap.nc.R;

public final class ItemAssetDownloadBinding implements ViewBinding {
    /**
     * The item's root view; getRoot returns this same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final CircularProgressIndicator circularProgressIndicator;

    @NonNull
    public final Guideline endGuideline;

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
     * Views are stored as given, without null checks; bind is the path that ensures each one was
     * actually found.
     */
    public ItemAssetDownloadBinding(@NonNull ConstraintLayout root,
                                    @NonNull Guideline bottomGuideline,
                                    @NonNull CircularProgressIndicator circularProgressIndicator,
                                    @NonNull Guideline endGuideline,
                                    @NonNull Group groupContinueWatchingAsset, @NonNull ImageView imgVAsset,
                                    @NonNull ImageView imgVAssetPlayButton,
                                    @NonNull ProgressBar progressBarAsset,
                                    @NonNull Guideline startGuideline, @NonNull Guideline topGuideline,
                                    @NonNull TextView txtVAssetHeadline, @NonNull TextView txtVAssetMetadata) {
        this.root = root;
        this.bottomGuideline = bottomGuideline;
        this.circularProgressIndicator = circularProgressIndicator;
        this.endGuideline = endGuideline;
        this.groupContinueWatchingAsset = groupContinueWatchingAsset;
        this.imgVAsset = imgVAsset;
        this.imgVAssetPlayButton = imgVAssetPlayButton;
        this.progressBarAsset = progressBarAsset;
        this.startGuideline = startGuideline;
        this.topGuideline = topGuideline;
        this.txtVAssetHeadline = txtVAssetHeadline;
        this.txtVAssetMetadata = txtVAssetMetadata;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemAssetDownloadBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the item's root, so adding
        // it afterwards still lets bind search the item rather than the parent. parent must be
        // non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.item_asset_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAssetDownloadBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below.
        int id;
        // id is reassigned before every lookup so that, after any break, it holds the id of the
        // view that was not found.
        missingId: {
            // For example, if bottom_guideline is found but circularProgressIndicator is not, the
            // second check breaks out with id equal to R.id.circularProgressIndicator and the nine
            // later lookups never run.
            id = R.id.bottom_guideline;
            Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuideline == null) {
                break missingId;
            }

            id = R.id.circularProgressIndicator;
            // findChildViewById returns null when no child under rootView carries the id, and each
            // null check below relies on that.
            CircularProgressIndicator circularProgressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (circularProgressIndicator == null) {
                break missingId;
            }

            id = R.id.end_guideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = R.id.group_continue_watching_asset;
            Group groupContinueWatchingAsset = ViewBindings.findChildViewById(rootView, id);
            if (groupContinueWatchingAsset == null) {
                break missingId;
            }

            id = R.id.img_v_asset;
            ImageView imgVAsset = ViewBindings.findChildViewById(rootView, id);
            if (imgVAsset == null) {
                break missingId;
            }

            id = R.id.img_v_asset_play_button;
            ImageView imgVAssetPlayButton = ViewBindings.findChildViewById(rootView, id);
            if (imgVAssetPlayButton == null) {
                break missingId;
            }

            id = R.id.progress_bar_asset;
            ProgressBar progressBarAsset = ViewBindings.findChildViewById(rootView, id);
            if (progressBarAsset == null) {
                break missingId;
            }

            id = R.id.start_guideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.top_guideline;
            Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
            if (topGuideline == null) {
                break missingId;
            }

            id = R.id.txt_v_asset_headline;
            TextView txtVAssetHeadline = ViewBindings.findChildViewById(rootView, id);
            if (txtVAssetHeadline == null) {
                break missingId;
            }

            id = R.id.txt_v_asset_metadata;
            TextView txtVAssetMetadata = ViewBindings.findChildViewById(rootView, id);
            if (txtVAssetMetadata == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the cast requires the root view to
            // be a ConstraintLayout.
            return new ItemAssetDownloadBinding((ConstraintLayout) rootView, bottomGuideline,
                    circularProgressIndicator, endGuideline, groupContinueWatchingAsset, imgVAsset,
                    imgVAssetPlayButton, progressBarAsset, startGuideline, topGuideline, txtVAssetHeadline,
                    txtVAssetMetadata);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message,
        // and it throws Resources.NotFoundException if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
