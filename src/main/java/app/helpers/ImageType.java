/*
 * Two image kinds; fromValue maps 2 to COVER and every other int to POSTER.
 */
package app.helpers;

public enum ImageType {
  POSTER,
  COVER;

  public static ImageType fromValue(int value) {
    switch (value) {
      case 2:
        return COVER;
      case 1:
      default:
        return POSTER;
    }
  }
}
