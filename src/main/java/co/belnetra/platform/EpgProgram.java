/*
 * Holds the description of one program: its titles and descriptions with their languages,
 * audience, air and release dates, an EpgProgramType and a subtype, two images, season and episode
 * counters, and event fields. All twenty-seven values are final and arrive through one positional
 * constructor, and plain getters read them back. toString prints every field in declaration order.
 * Only id is a primitive; every other field is an object reference and may be null.
 */
package co.belnetra.platform;

public final class EpgProgram {
    /**
     * A primitive int, so unlike the boxed counters below it cannot be absent; a caller with no id
     * still has to pass some int.
     */
    final int id;
    final String reference;
    final String title;
    final String titleLanguage;
    final String shortDescription;
    final String longDescription;
    final String descriptionLanguage;
    final String audience;
    /**
     * Dates are stored by reference as given; java.util.Date is mutable, so changes made through
     * the caller's reference appear here and in toString.
     */
    final java.util.Date originalAirDate;
    /**
     * releaseYear, runtime and the season and episode counters are boxed Integer, so null is a
     * legal value; unboxing a null one, as in int n = p.getRuntime(), throws NullPointerException.
     */
    final Integer releaseYear;
    final java.util.Date releaseDate;
    /**
     * Enum with four values; the separate subtype string is not tied to it by any check here.
     */
    final EpgProgramType type;
    final String subtype;
    final Integer runtime;
    /**
     * image and episodeImage are two separate EpgImage references, and either one may be null on
     * its own.
     */
    final EpgImage image;
    final String episodeTitle;
    /**
     * No relation between these counters is enforced; a seasonNumber greater than totalSeasons, or
     * a negative episodeNumber, is stored unchanged.
     */
    final Integer seasonNumber;
    final Integer episodeNumber;
    final Integer totalSeasons;
    final Integer totalEpisodes;
    final EpgImage episodeImage;
    final String officialUrl;
    /**
     * The event fields are independent of type; nothing here requires them or clears them for any
     * EpgProgramType.
     */
    final String eventTitle;
    final java.util.Date gameDate;
    final String venueName;
    final Integer seasonYear;
    final String seasonType;

    /**
     * Arguments are positional, with seven String parameters in a row from reference to audience
     * and four Integers in a row from seasonNumber to totalEpisodes, so swapping two neighbours
     * compiles and silently puts values in the wrong fields.
     */
    public EpgProgram(int id,
                      String reference,
                      String title,
                      String titleLanguage,
                      String shortDescription,
                      String longDescription,
                      String descriptionLanguage,
                      String audience,
                      java.util.Date originalAirDate,
                      Integer releaseYear,
                      java.util.Date releaseDate,
                      EpgProgramType type,
                      String subtype,
                      Integer runtime,
                      EpgImage image,
                      String episodeTitle,
                      Integer seasonNumber,
                      Integer episodeNumber,
                      Integer totalSeasons,
                      Integer totalEpisodes,
                      EpgImage episodeImage,
                      String officialUrl,
                      String eventTitle,
                      java.util.Date gameDate,
                      String venueName,
                      Integer seasonYear,
                      String seasonType) {
        // Each argument goes straight into its field with no validation or copying, so nulls and
        // out-of-range values pass through.
        this.id = id;
        this.reference = reference;
        this.title = title;
        this.titleLanguage = titleLanguage;
        this.shortDescription = shortDescription;
        this.longDescription = longDescription;
        this.descriptionLanguage = descriptionLanguage;
        this.audience = audience;
        this.originalAirDate = originalAirDate;
        this.releaseYear = releaseYear;
        this.releaseDate = releaseDate;
        this.type = type;
        this.subtype = subtype;
        this.runtime = runtime;
        this.image = image;
        this.episodeTitle = episodeTitle;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.totalSeasons = totalSeasons;
        this.totalEpisodes = totalEpisodes;
        this.episodeImage = episodeImage;
        this.officialUrl = officialUrl;
        this.eventTitle = eventTitle;
        this.gameDate = gameDate;
        this.venueName = venueName;
        this.seasonYear = seasonYear;
        this.seasonType = seasonType;
    }

    public String getAudience() {
        return this.audience;
    }

    public String getDescriptionLanguage() {
        return this.descriptionLanguage;
    }

    public EpgImage getEpisodeImage() {
        return this.episodeImage;
    }

    public Integer getEpisodeNumber() {
        return this.episodeNumber;
    }

    public String getEpisodeTitle() {
        return this.episodeTitle;
    }

    public String getEventTitle() {
        return this.eventTitle;
    }

    public java.util.Date getGameDate() {
        return this.gameDate;
    }

    public int getId() {
        return this.id;
    }

    public EpgImage getImage() {
        return this.image;
    }

    public String getLongDescription() {
        return this.longDescription;
    }

    public String getOfficialUrl() {
        return this.officialUrl;
    }

    public java.util.Date getOriginalAirDate() {
        return this.originalAirDate;
    }

    public String getReference() {
        return this.reference;
    }

    public java.util.Date getReleaseDate() {
        return this.releaseDate;
    }

    public Integer getReleaseYear() {
        return this.releaseYear;
    }

    public Integer getRuntime() {
        return this.runtime;
    }

    public Integer getSeasonNumber() {
        return this.seasonNumber;
    }

    public String getSeasonType() {
        return this.seasonType;
    }

    public Integer getSeasonYear() {
        return this.seasonYear;
    }

    public String getShortDescription() {
        return this.shortDescription;
    }

    public String getSubtype() {
        return this.subtype;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTitleLanguage() {
        return this.titleLanguage;
    }

    public Integer getTotalEpisodes() {
        return this.totalEpisodes;
    }

    public Integer getTotalSeasons() {
        return this.totalSeasons;
    }

    public EpgProgramType getType() {
        return this.type;
    }

    public String getVenueName() {
        return this.venueName;
    }

    @Override
    public String toString() {
        // Null references print as the text null and Dates print through Date.toString, so the
        // length of the output grows with both description strings.
        return "EpgProgram{"
                + "id=" + id
                + ",reference=" + reference
                + ",title=" + title
                + ",titleLanguage=" + titleLanguage
                + ",shortDescription=" + shortDescription
                + ",longDescription=" + longDescription
                + ",descriptionLanguage=" + descriptionLanguage
                + ",audience=" + audience
                + ",originalAirDate=" + originalAirDate
                + ",releaseYear=" + releaseYear
                + ",releaseDate=" + releaseDate
                + ",type=" + type
                + ",subtype=" + subtype
                + ",runtime=" + runtime
                + ",image=" + image
                + ",episodeTitle=" + episodeTitle
                + ",seasonNumber=" + seasonNumber
                + ",episodeNumber=" + episodeNumber
                + ",totalSeasons=" + totalSeasons
                + ",totalEpisodes=" + totalEpisodes
                + ",episodeImage=" + episodeImage
                + ",officialUrl=" + officialUrl
                + ",eventTitle=" + eventTitle
                + ",gameDate=" + gameDate
                + ",venueName=" + venueName
                + ",seasonYear=" + seasonYear
                + ",seasonType=" + seasonType
                + "}";
    }
}
