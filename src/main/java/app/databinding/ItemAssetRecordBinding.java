/*
 * Holds typed references to the views of the item_asset_record layout: a ConstraintLayout root
 * with four guidelines, an asset image, a state indicator image, a circular progress indicator,
 * and headline and metadata texts. inflate builds the view tree and delegates to bind. bind looks
 * up each required child by id in a fixed order and constructs the binding only once all nine are
 * found; otherwise it throws an error naming the first id that was missing. Every field is final,
 * and getRoot exposes the root to satisfy the ViewBinding contract.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import tv.clap.nc.R;

public final class ItemAssetRecordBinding implements ViewBinding{
    @NonNull public final ConstraintLayout root;
    @NonNull public final Guideline bottomGuideline;
    @NonNull public final CircularProgressIndicator circularLoader;
    @NonNull public final Guideline endGuideline;
    @NonNull public final ImageView imgStateIndicator;
    @NonNull public final ImageView imgVAsset;
    @NonNull public final Guideline startGuideline;
    @NonNull public final Guideline topGuideline;
    @NonNull public final TextView txtVAssetHeadline;
    @NonNull public final TextView txtVAssetMetadata;

    /**
     * The constructor performs no checks; going through bind is what guarantees every argument is
     * non-null.
     */
    public ItemAssetRecordBinding(ConstraintLayout root,  Guideline bottomGuideline,
                                  CircularProgressIndicator circularLoader,
                                  Guideline endGuideline, ImageView imgStateIndicator,
                                  ImageView imgVAsset, Guideline startGuideline,
                                  Guideline topGuideline, TextView txtVAssetHeadline,
                                  TextView txtVAssetMetadata) {
        this.root = root;
        this.bottomGuideline = bottomGuideline;
        this.circularLoader = circularLoader;
        this.endGuideline = endGuideline;
        this.imgStateIndicator = imgStateIndicator;
        this.imgVAsset = imgVAsset;
        this.startGuideline = startGuideline;
        this.topGuideline = topGuideline;
        this.txtVAssetHeadline = txtVAssetHeadline;
        this.txtVAssetMetadata = txtVAssetMetadata;
    }

    /**
     * Inflates item_asset_record and binds its views.
     */
    public static ItemAssetRecordBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup root,
            boolean attachToRoot){
        // With attachToRoot false, LayoutInflater still uses the parent to build layout params but
        // returns the item view itself, which bind needs. Passing true would return the parent
        // instead. The view is added to the parent afterwards only when the caller asks for it.
        final View view = inflater.inflate(R.layout.item_asset_record,root,false);
        if (attachToRoot){
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up the required child views of the given root; throws if one is missing.
     */
    public static ItemAssetRecordBinding bind(@NonNull final View view){

        // id always holds the id of the lookup in progress. When a lookup returns null, the nested
        // checks fall through with id still naming that view; for example, a missing
        // circular_loader leaves id at R.id.circular_loader for the error below.
        int id = R.id.bottom_guideline;
        final Guideline bottomGuideline = ViewBindings.findChildViewById(view, id);
        if (bottomGuideline != null){
            id=R.id.circular_loader;
            final CircularProgressIndicator circularLoader = ViewBindings.findChildViewById(view, id);
            if (circularLoader != null){
                id = R.id.end_guideline;
                final Guideline endGuideline = ViewBindings.findChildViewById(view, id);
                if (endGuideline != null){
                    id = R.id.img_state_indicator;
                    final ImageView imgStateIndicator = ViewBindings.findChildViewById(view, id);
                    if (imgStateIndicator!= null){
                        id = R.id.img_v_asset;
                        final ImageView imgVAsset = ViewBindings.findChildViewById(view, id);
                        if (imgVAsset != null){
                            id = R.id.start_guideline;
                            final Guideline startGuideline = ViewBindings.findChildViewById(view, id);
                            if (startGuideline != null){
                                id = R.id.top_guideline;
                                final Guideline topGuideline = ViewBindings.findChildViewById(view, id);
                                if (topGuideline != null){
                                    id = R.id.txt_v_asset_headline;
                                    final TextView txtVAssetHeadline = ViewBindings.findChildViewById(view, id);
                                    if (txtVAssetHeadline != null){
                                        id = R.id.txt_v_asset_metadata;
                                        final TextView txtVAssetMetadata = ViewBindings.findChildViewById(view, id);
                                        if (txtVAssetMetadata != null){
                                            // The passed view must itself be a ConstraintLayout.
                                            // Any other root type fails this cast with a
                                            // ClassCastException rather than producing the
                                            // missing-view error.
                                            return new ItemAssetRecordBinding((ConstraintLayout) view,
                                                    bottomGuideline,
                                                    circularLoader,
                                                    endGuideline,
                                                    imgStateIndicator,
                                                    imgVAsset,
                                                    startGuideline,
                                                    topGuideline,
                                                    txtVAssetHeadline,
                                                    txtVAssetMetadata);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its full resource name for the message.
        final String resourceName = view.getResources().getResourceName(id);
        // Throwing instead of returning null means any binding that bind does return has all of
        // its fields set.
        throw  new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
