/*
 * A search item whose cards can be given a fixed pixel size. Its inner view holder chooses the
 * cover image, builds the image URI at that size (inferring a missing side from 16:9), shows the
 * start date as the description, and shows the progress bar only while the asset is airing.
 * getViewHolder also applies the poster height to the row. EpgItemFactory2 extends both classes to
 * change the text and the progress behaviour.
 */
package app.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.LocaleUtils;
import app.ViewUtils2;
import app.helpers.ConfigManager;
import app.helpers.ImageType;

import com.mikepenz.fastadapter.FastAdapter;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Date;

import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;
import tv.cybedex.tucano.feature.search.viewHolder.HorizontalViewHolder;

import media.image.ImageUriBuilder;

public class SizedVodFactory extends BaseVodContentFactory {
    /**
     * The same ConfigManager passed to super; the inner view holder reads the display mode and
     * locale from it.
     */
    public ConfigManager owner;
    /**
     * A value of 0 or less means no fixed height: the row keeps its layout height and toUri infers
     * the height from the width.
     */
    public int posterHeight;

    public SizedVodFactory(ConfigManager owner, int width, int posterHeight) {
        super(owner, width);
        this.owner = owner;
        this.posterHeight = posterHeight;
    }

    public class VodItemViewHolder extends HorizontalViewHolder {

        public VodItemViewHolder(View itemView, int width) {
            super(itemView, width);
        }

        @Override
        public ImageUriBuilder getCoverUriBuilder(SearchItem item) {
            ImageType displayMode = ImageType.POSTER;

            if (owner.getActiveConfig() != null && owner.getActiveConfig().getOptions() != null) {
                displayMode = ImageType.fromValue(owner.getActiveConfig().getOptions().getDisplayMode());
            }

            ImageUriBuilder builder;
            String posterType;
            // Series use the category-wide type for the current display mode. Other assets take
            // their image id from the direct metadata and a fixed type string.
            if (item.getAssetItem().isSerie()) {
                builder = super.getCoverUriBuilder(item);

                posterType = String.valueOf(displayMode == ImageType.POSTER ? BasicCategory.getCatPosterType() : BasicCategory.getCatCoverType());
            } else {
                builder = super.getCoverUriBuilder(item)
                        .setImageId(item.getAssetItem().getDirectMetadataImageId());

                posterType = "500";
            }

            return builder.setType(posterType);
        }

        @Override
        public URI toUri(ImageUriBuilder uriBuilder) {
            // Without a height, the 16:9 ratio is applied. For example, width 320 gives 320×180,
            // and height 180 alone gives 320×180. With neither, the builder's own default size is
            // used.
            if (SizedVodFactory.this.width > 0 && posterHeight > 0) {
                return uriBuilder.build(SizedVodFactory.this.width, posterHeight);
            } else if (SizedVodFactory.this.width > 0) {
                return uriBuilder.build(SizedVodFactory.this.width, (SizedVodFactory.this.width * 9) / 16);
            } else if (posterHeight > 0) {
                return uriBuilder.build((posterHeight * 16) / 9, posterHeight);
            } else {
                return uriBuilder.build();
            }
        }

        @Override
        public void bindDescription(SearchItem item) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", LocaleUtils.toLocale(owner.getActiveConfig().getEnvironment().getDefaultLanguage()));
            // The start time is in seconds, so it is scaled to milliseconds before formatting as a
            // day/month/year date.
            String formattedDate = dateFormat.format(new Date(item.getAssetItem().getStartUTC() * 1000L));
            description.setText(formattedDate);
        }

        @Override
        public void bindProgress(SearchItem item) {
            long startMillis = item.getAssetItem().getStartUTC() * 1000L;
            long endMillis = item.getAssetItem().getEndUTC() * 1000L;
            long now = new Date().getTime();
            // The bar is shown only while now lies strictly between start and end; past and future
            // assets hide it.
            if (startMillis < now && endMillis > now) {
                int duration = (int) (endMillis - startMillis);
                ViewUtils2.show(progressBar);
                progressBar.setMax(duration);
                // Math.min keeps progress within the maximum if the second clock read falls past
                // the end time.
                progressBar.setProgress(Math.min(duration, (int) (new Date().getTime() - startMillis)));
            } else {
                ViewUtils2.hide(progressBar);
            }
        }
    }

    @Override
    public FastAdapter.ViewHolder getViewHolder(View view) {
        if (posterHeight > 0) {
            // The view must already carry RecyclerView.LayoutParams, or the cast throws.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            params.height = posterHeight;
            view.setLayoutParams(params);
        }
        return new VodItemViewHolder(view, getWidth());
    }
}
