/*
 * Declares the read-only fields of a content entry: its texts, timing, series and catalog ids,
 * image builders and type flags.
 */
package content;

import java.util.List;

import app.helpers.ImageType;
import media.image.ImageUriBuilder;

/**
 * A VOD entry as the screens read it: an asset (AssetItem) or a category (BasicCategory).
 */
public interface ContentEntry {
    long getId();

    String getTitle();

    int getType();

    String getSynopsis();

    String getDescription();

    /**
     * ContinueWatchingItem multiplies this by 60 and uses the result as the progress maximum
     * against getSeekTime.
     */
    int getDuration();

    List<String> getGenres();

    List<String> getPath();

    int getSeason();

    String getEpisode();

    long getSeasonId();

    long getSerieId();

    long getSerieContainerId();

    long getCatalogId();

    List<Integer> getChannelIds();

    int getMoralityLevel();

    int getOrder();

    String getReleaseDate();

    /**
     * Boxed, so it may be null, and ContinueWatchingItem treats null as 0.
     */
    Integer getSeekTime();

    int getPosterType();

    int getCoverType();

    ImageUriBuilder getPosterUriBuilder();

    ImageUriBuilder getCoverUriBuilder();

    int getFavoriteImageType(ImageType type);

    Long getImageFavoriteId();

    long getCachePictureId();

    List<String> getAdFlies();

    int getAmountOfSeasons();

    String getVodType();

    boolean isSerie();

    boolean isCatchup();
}
