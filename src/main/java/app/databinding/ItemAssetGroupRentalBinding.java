/*
 * View binding for a ConstraintLayout item layout that exposes eight child views: four Guidelines,
 * two ImageViews and two TextViews. inflate inflates without attaching, optionally adds the view
 * to the parent, and hands it to bind. bind looks up the children by id in a fixed order, returns
 * a binding only if all eight exist, and otherwise throws NullPointerException carrying the
 * resource name of the first view it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.clap.nc.R;

public final class ItemAssetGroupRentalBinding implements ViewBinding {
    /**
     * The item's root view, returned unchanged by getRoot.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imgVAssetGrp;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final TextView txtVAssetGrpHeadline;

    @NonNull
    public final TextView txtVAssetGrpMetadata;

    /**
     * Views are stored without checks; only bind guarantees that none of them is null.
     */
    public ItemAssetGroupRentalBinding(@NonNull ConstraintLayout root,
                                       @NonNull Guideline bottomGuideline, @NonNull Guideline endGuideline,
                                       @NonNull ImageView imageView, @NonNull ImageView imgVAssetGrp,
                                       @NonNull Guideline startGuideline, @NonNull Guideline topGuideline,
                                       @NonNull TextView txtVAssetGrpHeadline,
                                       @NonNull TextView txtVAssetGrpMetadata) {
        this.root = root;
        this.bottomGuideline = bottomGuideline;
        this.endGuideline = endGuideline;
        this.imageView = imageView;
        this.imgVAssetGrp = imgVAssetGrp;
        this.startGuideline = startGuideline;
        this.topGuideline = topGuideline;
        this.txtVAssetGrpHeadline = txtVAssetGrpHeadline;
        this.txtVAssetGrpMetadata = txtVAssetGrpMetadata;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemAssetGroupRentalBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the item's own root; when attachToParent
        // is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.item_asset_group_rental, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAssetGroupRentalBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below.
        int id;
        // Before each lookup id takes the next view's id, so after a break it identifies exactly
        // the view that was missing.
        missingId: {
            id = R.id.bottom_guideline;
            Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuideline == null) {
                break missingId;
            }

            id = R.id.end_guideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            // For example, with both guidelines before it present but no view carrying
            // R.id.imageView, this check breaks out with id still equal to R.id.imageView, and the
            // five lookups after it are skipped.
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.img_v_asset_grp;
            ImageView imgVAssetGrp = ViewBindings.findChildViewById(rootView, id);
            if (imgVAssetGrp == null) {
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

            id = R.id.txt_v_asset_grp_headline;
            TextView txtVAssetGrpHeadline = ViewBindings.findChildViewById(rootView, id);
            if (txtVAssetGrpHeadline == null) {
                break missingId;
            }

            id = R.id.txt_v_asset_grp_metadata;
            TextView txtVAssetGrpMetadata = ViewBindings.findChildViewById(rootView, id);
            if (txtVAssetGrpMetadata == null) {
                break missingId;
            }

            // Reached only once all eight lookups succeeded; the cast requires the root view to be
            // a ConstraintLayout or it throws ClassCastException.
            return new ItemAssetGroupRentalBinding((ConstraintLayout) rootView, bottomGuideline,
                    endGuideline, imageView, imgVAssetGrp, startGuideline, topGuideline,
                    txtVAssetGrpHeadline, txtVAssetGrpMetadata);
        }
        // The id is resolved to its package:type/name string for the message; an id unknown to the
        // resources makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
