package co.belnetra.platform;

/** Enumeration of the different kinds of Medium
 */

public enum MediumType {
    /** On Demand video.
     */
    VIDEOONDEMAND,

    /** Live video.
     */
    VIDEOLIVE,

    /** Short video.
     */
    VIDEOCLIP,

    /** Live Radio.
     *
     */
    AUDIOLIVE,

    /** Audio podcast.
     */
    AUDIOPODCAST,

    /** Pure textual Medium.
     */
    TEXT
};
