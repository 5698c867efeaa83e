package tv.cybedex.tucano.feature.vod.vodmovielist.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import adapter.BaseAssetAdapter;
import app.LocaleUtils;
import app.helpers.ConfigManager;
import app.imageloader.ImageLoader;
import entries.CatchupEntry;
import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;
import tv.clap.nc.R;

/**
 * The poster grid of the movie lists and the search's VOD tab: one poster per asset or series,
 * sized by setWidth/setHeight.
 */
public class MovieGridViewsAdapter extends BaseAssetAdapter {

    public final ConfigManager configManager;
    public int width = -1;
    public int height = -1;

    public MovieGridViewsAdapter(Context context, ArrayList contentEntries, ConfigManager configManager) {
        super(context, contentEntries);
        this.configManager = configManager;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_imageview);
            title = itemView.findViewById(R.id.item_title);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vod_movie_list_content, parent, false);
        ViewHolder holder = new ViewHolder(view);
        if (width > 0 && height > 0) {
            ViewGroup.LayoutParams params = holder.image.getLayoutParams();
            params.width = width;
            params.height = height;
            holder.image.setLayoutParams(params);
        }
        return holder;
    }

    @Override
    public void bindCover(RecyclerView.ViewHolder holder, CatchupEntry item) {
        bindPoster(holder, item);
    }

    @Override
    public void bindPoster(RecyclerView.ViewHolder holder, CatchupEntry item) {
        ViewHolder h = (ViewHolder) holder;
        String language = LocaleUtils.getSelectedLanguage(h.itemView.getContext());
        AssetItem asset = item.getAsset();
        BasicCategory category = item.getCategory();
        if (asset != null) {
            ImageLoader.loadImage(h.itemView.getContext(), h.image,
                    asset.getPosterUriBuilder().setLanguageId(language).toUri(),
                    asset.getPosterType() + "_" + asset.getImageId() + "_" + language,
                    getImagePlaceholder(), null, null);
            h.title.setText(asset.getTitle());
        } else if (category != null) {
            ImageLoader.loadImage(h.itemView.getContext(), h.image,
                    category.getPosterUriBuilder().setLanguageId(language).toUri(),
                    "cat_" + category.getId() + "_" + language,
                    getImagePlaceholder(), null, null);
            h.title.setText(category.getTitle());
        }
        h.itemView.setOnClickListener(v -> onPosterClick(item, v));
    }

    @Override
    public int getPlaceholderResource() {
        return R.mipmap.placeholder_poster;
    }

    public static void onPosterClick(CatchupEntry entry, View view) {
        entry.getClickListener().onEntryClick(entry);
    }
}
