/*
 * Holds one medium's catalogue data in 31 final fields, set only by the constructor and read back
 * by one getter each. Nothing is validated, defaulted or computed, so every value, null included,
 * comes back exactly as passed in. Object fields such as lists and dates are shared rather than
 * copied.
 */
package co.belnetra.platform;

/**
 * Contains all medium data, of a type given by {@link MediumType}.
 */
public final class Medium {
    final String reference;
    /**
     * Stored as given; nothing here branches on it, so a field that fits only some types may still
     * be set for others.
     */
    final MediumType type;
    final String name;
    final String desc;
    final String posterUrl;
    final java.util.ArrayList<Image> posters;
    final String trailerUrl;
    final String contentUrl;
    /**
     * Boxed, so null is a valid value here, and unboxing a null getRating() into an int throws
     * NullPointerException. seriesNumber, seriesSeason and channelNumber behave the same way.
     */
    final Integer rating;
    /**
     * java.util.Date is mutable and stored by reference, so changing the passed Date changes this
     * medium too. The same holds for the other Date fields.
     */
    final java.util.Date producedOn;
    /**
     * A primitive int, so unlike the Integer fields it can't be null and always holds the value
     * the constructor received.
     */
    final int duration;
    /**
     * Passed through unchanged; null is not rejected.
     */
    final Encryption encryption;
    final Integer seriesNumber;
    final Integer seriesSeason;
    final Integer channelNumber;
    final String categoryPath;
    /**
     * No check ties publishingStart to publishingEnd; either may be null, or they may be in either
     * order.
     */
    final java.util.Date publishingStart;
    final java.util.Date publishingEnd;
    final SubscriptionType subscriptionType;
    final java.util.Date createdAt;
    final java.util.Date updatedAt;
    /**
     * The string lists are kept as the caller's ArrayList instances, so adding to one afterwards
     * is visible through its getter.
     */
    final java.util.ArrayList<String> trackIsos;
    final java.util.ArrayList<String> subtitlesIsos;
    final java.util.ArrayList<String> actorNames;
    final java.util.ArrayList<String> directorNames;
    final java.util.ArrayList<String> genreNames;
    final java.util.ArrayList<String> productionZoneIso;
    /**
     * Stored as given; no ordering or comparison in this class uses it.
     */
    final int priority;
    final java.util.ArrayList<String> packages;
    final java.util.ArrayList<Source> sources;
    final String region;

    /**
     * Arguments are positional and match field order. Several neighbours share a type, such as
     * seriesNumber, seriesSeason and channelNumber, or createdAt and updatedAt, so swapping them
     * compiles and silently stores values in the wrong fields.
     */
    public Medium(String reference, MediumType type, String name, String desc,
                  String posterUrl,
                  java.util.ArrayList<Image> posters,
                  String trailerUrl,
                  String contentUrl,
                  Integer rating,
                  java.util.Date producedOn,
                  int duration,
                  Encryption encryption,

                  Integer seriesNumber,
                  Integer seriesSeason,
                  Integer channelNumber,
                  String categoryPath,
                  java.util.Date publishingStart,
                  java.util.Date publishingEnd,
                  SubscriptionType subscriptionType,

                  java.util.Date createdAt,
                  java.util.Date updatedAt,
                  java.util.ArrayList<String> trackIsos,
                  java.util.ArrayList<String> subtitlesIsos,
                  java.util.ArrayList<String> actorNames,
                  java.util.ArrayList<String> directorNames,
                  java.util.ArrayList<String> genreNames,
                  java.util.ArrayList<String> productionZoneIso,
                  int priority,
                  java.util.ArrayList<String> packages,
                  java.util.ArrayList<Source> sources,
                  String region
                  ) {
        this.reference = reference;
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.posterUrl = posterUrl;
        this.posters = posters;
        this.trailerUrl = trailerUrl;
        this.contentUrl = contentUrl;
        this.rating = rating;
        this.producedOn = producedOn;
        this.duration = duration;
        this.encryption = encryption;
        this.seriesNumber = seriesNumber;
        this.seriesSeason = seriesSeason;
        this.channelNumber = channelNumber;
        this.categoryPath = categoryPath;
        this.publishingStart = publishingStart;
        this.publishingEnd = publishingEnd;
        this.subscriptionType = subscriptionType;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.trackIsos = trackIsos;
        this.subtitlesIsos = subtitlesIsos;
        this.actorNames = actorNames;
        this.directorNames = directorNames;
        this.genreNames = genreNames;
        this.productionZoneIso = productionZoneIso;
        this.priority = priority;
        this.packages = packages;
        this.sources = sources;
        this.region = region;
    }

    /**
     * Each getter returns the stored reference itself, so a caller can mutate the lists and dates
     * held here.
     */
    public java.util.ArrayList<String> getActorNames() {
        return actorNames;
    }

    public String getCategoryPath() {
        return categoryPath;
    }

    public Integer getChannelNumber() {
        return channelNumber;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public java.util.Date getCreatedAt() {
        return createdAt;
    }

    public String getDesc() {
        return desc;
    }

    public java.util.ArrayList<String> getDirectorNames() {
        return directorNames;
    }

    public int getDuration() {
        return duration;
    }

    public co.belnetra.platform.Encryption getEncryption() {
        return encryption;
    }

    public java.util.ArrayList<String> getGenreNames() {
        return genreNames;
    }

    public String getName() {
        return name;
    }

    public java.util.ArrayList<String> getPackages() {
        return packages;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public java.util.ArrayList<Image> getPosters() {
        return posters;
    }

    public int getPriority() {
        return priority;
    }

    public java.util.Date getProducedOn() {
        return producedOn;
    }

    public java.util.ArrayList<String> getProductionZoneIso() {
        return productionZoneIso;
    }

    public java.util.Date getPublishingEnd() {
        return publishingEnd;
    }

    public java.util.Date getPublishingStart() {
        return publishingStart;
    }

    public Integer getRating() {
        return rating;
    }

    public String getReference() {
        return reference;
    }

    public String getRegion() {
        return region;
    }

    public Integer getSeriesNumber() {
        return seriesNumber;
    }

    public Integer getSeriesSeason() {
        return seriesSeason;
    }

    public java.util.ArrayList<Source> getSources() {
        return sources;
    }

    public SubscriptionType getSubscriptionType() {
        return subscriptionType;
    }

    public java.util.ArrayList<String> getSubtitlesIsos() {
        return subtitlesIsos;
    }

    public java.util.ArrayList<String> getTrackIsos() {
        return trackIsos;
    }

    public String getTrailerUrl() {
        return trailerUrl;
    }

    public MediumType getType() {
        return type;
    }

    public java.util.Date getUpdatedAt() {
        return updatedAt;
    }

    /**
     * String concatenation prints null fields as "null", dates through Date.toString in the
     * default time zone, and lists like [a, b]. Posters and sources print through their element
     * types' own toString. The description and every list are included in full, so the output can
     * be long.
     */
    @Override
    public String toString() {
        return "Medium" + "{"
                + "reference=" + reference + ","
                + "type=" + type + ","
                + "name=" + name + ","
                + "desc=" + desc + ","
                + "posterUrl=" + posterUrl + ","
                + "posters=" + posters + ","
                + "trailerUrl=" + trailerUrl + ","
                + "contentUrl=" + contentUrl + ","
                + "rating=" + rating + ","
                + "producedOn=" + producedOn + ","
                + "duration=" + duration + ","
                + "encryption=" + encryption + ","
                + "seriesNumber=" + seriesNumber + ","
                + "seriesSeason=" + seriesSeason + ","
                + "channelNumber=" + channelNumber + ","
                + "categoryPath=" + categoryPath + ","
                + "publishingStart=" + publishingStart + ","
                + "publishingEnd=" + publishingEnd + ","
                + "subscriptionType=" + subscriptionType + ","
                + "createdAt=" + createdAt + ","
                + "updatedAt=" + updatedAt + ","
                + "trackIsos=" + trackIsos + ","
                + "subtitlesIsos=" + subtitlesIsos + ","
                + "actorNames=" + actorNames + ","
                + "directorNames=" + directorNames + ","
                + "genreNames=" + genreNames + ","
                + "productionZoneIso=" + productionZoneIso + ","
                + "priority=" + priority + ","
                + "packages=" + packages + ","
                + "sources=" + sources + ","
                + "region=" + region
                + "}";
    }
}
