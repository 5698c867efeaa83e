package co.belnetra.platform;

/** Track choices for a download (languages, bitrates); this tracker does not apply them. */
public final class TrackOverrides {
}
