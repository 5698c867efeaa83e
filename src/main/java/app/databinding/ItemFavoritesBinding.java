/*
 * Holds typed references to the views of a favorites item layout: an included layout wrapped as
 * SingleTextViewBinding, a lock icon, three AppCompatTextViews, a progress bar and two images, all
 * under a ConstraintLayout root. inflate() inflates unattached, optionally adds the root to the
 * parent, then calls bind(). bind() resolves the children in a fixed order and returns a binding
 * only when all are found; otherwise it throws a NullPointerException naming the first id not
 * found. The root is exposed twice, as root and as itemRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tv.clap.nc.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The type Item favorites binding.
 */
public final class ItemFavoritesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * A child binding for the included layout, created in bind() from the view found under
     * R.id.include.
     */
    @NonNull
    public final SingleTextViewBinding include;

    @NonNull
    public final ImageView itemContentLock;

    @NonNull
    public final AppCompatTextView itemFavoriteContent;

    @NonNull
    public final AppCompatTextView itemFavoriteSubtitle;

    @NonNull
    public final AppCompatTextView itemFavoriteTitle;

    /**
     * The same object as root: bind() passes the cast root view for both parameters.
     */
    @NonNull
    public final ConstraintLayout itemRoot;

    @NonNull
    public final ProgressBar itemProgress;

    @NonNull
    public final ImageView ivItemBackground;

    @NonNull
    public final ImageView vodTypeLogo;

    /**
     * Stores its arguments unchecked; bind() ensures none of them is null.
     */
    public ItemFavoritesBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final SingleTextViewBinding includeArg,
            @NonNull final ImageView itemContentLockArg,
            @NonNull final AppCompatTextView itemFavoriteContentArg,
            @NonNull final AppCompatTextView itemFavoriteSubtitleArg,
            @NonNull final AppCompatTextView itemFavoriteTitleArg,
            @NonNull final ConstraintLayout itemRootArg,
            @NonNull final ProgressBar itemProgressArg,
            @NonNull final ImageView ivItemBackgroundArg,
            @NonNull final ImageView vodTypeLogoArg) {
        this.root = rootView;
        this.include = includeArg;
        this.itemContentLock = itemContentLockArg;
        this.itemFavoriteContent = itemFavoriteContentArg;
        this.itemFavoriteSubtitle = itemFavoriteSubtitleArg;
        this.itemFavoriteTitle = itemFavoriteTitleArg;
        this.itemRoot = itemRootArg;
        this.itemProgress = itemProgressArg;
        this.ivItemBackground = ivItemBackgroundArg;
        this.vodTypeLogo = vodTypeLogoArg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemFavoritesBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Inflating detached and then adding keeps the item root as the returned view, which
        // bind() expects; an attached inflate would return the parent instead.
        final View root = inflater.inflate(R.layout.item_favorites, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFavoritesBinding bind(@NonNull final View rootView) {
        // id is set before each lookup so the error below names the view that was absent.
        int id;
        missingId:
        {
            id = R.id.include;
            final View include = ViewBindings.findChildViewById(rootView, R.id.include);
            if (include != null) {
                // The include is wrapped as soon as it is found, before the remaining lookups run.
                final SingleTextViewBinding binding_include = SingleTextViewBinding.bind(include);
                id = R.id.item_content_lock;
                final ImageView itemContentLock = (ImageView) ViewBindings.findChildViewById(rootView, R.id.item_content_lock);
                if (itemContentLock != null) {
                    id = R.id.item_favorite_content_textview;
                    // The id constants end in _textview while the field names do not; the casts
                    // follow the ids as they stand.
                    final AppCompatTextView itemFavoriteContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                            R.id.item_favorite_content_textview);
                    if (itemFavoriteContent != null) {
                        id = R.id.item_favorite_subtitle_textview;
                        final AppCompatTextView itemFavoriteSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                R.id.item_favorite_subtitle_textview);
                        if (itemFavoriteSubtitle != null) {
                            id = R.id.item_favorite_title_textview;
                            final AppCompatTextView itemFavoriteTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                    R.id.item_favorite_title_textview);
                            if (itemFavoriteTitle != null) {
                                // The root is cast instead of looked up, so id is not updated for
                                // it; a root that is not a ConstraintLayout throws
                                // ClassCastException rather than the missing-view error.
                                final ConstraintLayout itemRoot = (ConstraintLayout) rootView;
                                id = R.id.itemProgress;
                                final ProgressBar itemProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.itemProgress);
                                if (itemProgress != null) {
                                    id = R.id.ivItemBackground;
                                    final ImageView ivItemBackground = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivItemBackground);
                                    if (ivItemBackground != null) {
                                        id = R.id.vod_type_logo;
                                        final ImageView vodTypeLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.vod_type_logo);
                                        if (vodTypeLogo != null) {
                                            // itemRoot is passed twice, filling both the root and
                                            // the itemRoot fields with the same view.
                                            return new ItemFavoritesBinding(itemRoot, binding_include, itemContentLock,
                                                    itemFavoriteContent, itemFavoriteSubtitle, itemFavoriteTitle,
                                                    itemRoot, itemProgress, ivItemBackground, vodTypeLogo);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, an absent vod_type_logo leaves id
        // at R.id.vod_type_logo, and its resource name ends the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
