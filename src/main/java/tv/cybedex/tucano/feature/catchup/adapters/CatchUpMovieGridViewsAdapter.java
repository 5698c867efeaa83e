/*
 * Grid adapter for catch-up entries, built on BaseAssetAdapter by overriding its holder-creation
 * and cover/poster binding hooks. Both binding hooks cast the holder to the nested ViewHolder and
 * fill its image, title and click handler from the entry. Covers take their data from the entry's
 * asset and also load a channel logo; posters take their data from the entry's movie. Each image
 * goes through ImageLoader with a cache key that includes the selected language, so each language
 * gets its own key. A tap on a cell hands the entry to the entry's own click listener.
 */
package tv.cybedex.tucano.feature.catchup.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.LocaleUtils;
import app.ViewUtils2;

import app.imageloader.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.net.URI;
import java.util.ArrayList;

import adapter.BaseAssetAdapter;

import entries.CatchupEntry;

import tv.clap.nc.R;

import media.image.ImageUriBuilder;

public class CatchUpMovieGridViewsAdapter extends BaseAssetAdapter
{
    /**
     * Holds the title, image and channel logo views of one cell, filled by ButterKnife.bind in the
     * constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_catch_up_title_textview)
        AppCompatTextView titleTextview;
        @BindView(R.id.item_catch_up_video_image)
        ImageView imageview;
        @BindView(R.id.item_catch_up_channel_logo)
        ImageView channelLogo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Overrides the inflated layout's sizing so each cell fills the column width with no
            // left margin and a fixed height. The cast needs the params to already be
            // RecyclerView.LayoutParams, as produced when inflating against a RecyclerView parent.
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            layoutParams.leftMargin = 0;
            layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
            // getDimension returns pixels as a float and the cast truncates, so 180.6 becomes 180.
            layoutParams.height = (int) itemView.getContext().getResources().getDimension(R.dimen.item_catch_up_movie_grid_height);
            itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * The cast holds only because createItemViewHolder always creates the nested ViewHolder.
     */
    @Override
    public void bindCover(RecyclerView.ViewHolder holder, CatchupEntry item) {
        populateCover((ViewHolder) holder, item);
    }

    @Override
    public void bindPoster(RecyclerView.ViewHolder holder, CatchupEntry item) {
        populatePoster((ViewHolder) holder, item);
    }

    @Override
    public int getPlaceholderResource() {
        return R.mipmap.placeholder_thumbnail;
    }

    /**
     * Keeps no state of its own; the context and the raw entry list go to BaseAssetAdapter.
     */
    public CatchUpMovieGridViewsAdapter(Context context, ArrayList contentEntries) {
        super(context, contentEntries);
    }

    /**
     * Inflates without attaching, since RecyclerView attaches item views itself; the ViewHolder
     * constructor then resizes the view.
     */
    @Override
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_catch_up_home_secondary_content, parent, false));
    }

    /**
     * Poster path: the image URI is built for the selected language, and the cache key combines
     * the poster type, the movie id and that language.
     */
    public void populatePoster(ViewHolder holder, CatchupEntry catchupEntry) {
        String selectedLanguage = LocaleUtils.getSelectedLanguage(holder.itemView.getContext());
        ImageLoader.loadBitmap(
                holder.itemView.getContext(),
                holder.imageview,
                catchupEntry.getMovie().getPosterUriBuilder().language(selectedLanguage).build(),
                ImageUriBuilder.cacheKeys.byImageId("" + catchupEntry.getMovie().getPosterType(), String.valueOf(catchupEntry.getMovie().getId()), selectedLanguage),
                getImagePlaceholder(),
                null,
                null
        );
        holder.titleTextview.setText(catchupEntry.getMovie().getTitle());
        // The lambda captures this entry; rebinding a recycled holder replaces the listener, so a
        // tap reports the entry bound last.
        holder.itemView.setOnClickListener(view -> onPosterClick(catchupEntry, view));

    }

    /**
     * Cover path: the cover URI carries no language, but the cache key still includes it, so the
     * same cover is keyed separately per language.
     */
    public void populateCover(ViewHolder holder, CatchupEntry catchupEntry) {
        String selectedLanguage = LocaleUtils.getSelectedLanguage(holder.itemView.getContext());
        ImageLoader.loadBitmap(
                holder.itemView.getContext(),
                holder.imageview,
                catchupEntry.getAsset().getCoverUriBuilder().build(),
                ImageUriBuilder.cacheKeys.byImageId(catchupEntry.getAsset().getCoverType() + "", catchupEntry.getAsset().getImageId(), selectedLanguage),
                getImagePlaceholder(),
                null,
                null
        );

        // The logo is requested square, at the 48dp dimension converted to pixels and truncated to
        // an int.
        final int logoSize = (int)
                holder.itemView.getContext().getResources().getDimension(R.dimen.dp_48);
        String logoRequestId = String.valueOf(catchupEntry.getChannelId());
        URI uri = new ImageUriBuilder()
                .imageId(logoRequestId)
                .imageType("100")
                .width(logoSize)
                .height(logoSize)
                .language(selectedLanguage)
                .build();
        // The logo is keyed by channel id through byId, and 0 is passed where the other loads pass
        // getImagePlaceholder().
        ImageLoader.loadBitmap(
                holder.itemView.getContext(),
                holder.channelLogo,
                uri,
                ImageUriBuilder.cacheKeys.byId(
                        "100",
                        catchupEntry.getChannelId(),
                        selectedLanguage
                ),
                0,
                null,
                null
        );

        // The logo is only shown when the entry belongs to a channel (-1 means none)
        ViewUtils2.applyVisibility(holder.channelLogo, catchupEntry.getChannelId() != -1, 4);

        // The title comes from the asset, the same source as the cover image above.
        holder.titleTextview.setText(catchupEntry.getAsset().getTitle());
        holder.itemView.setOnClickListener(view -> onCoverClick(catchupEntry, view));
    }

    /**
     * Both click handlers do the same thing: the entry's own listener receives the entry, and the
     * clicked view is ignored.
     */
    public static void onCoverClick(CatchupEntry contentEntry, View view)
    {
        contentEntry.getClickListener().onEntryClick(contentEntry);
    }

    public static void onPosterClick(CatchupEntry contentEntry, View view)
    {
        contentEntry.getClickListener().onEntryClick(contentEntry);
    }
}
