/*
 * Callbacks for a content fetch: one method per category or medium, plus completion and error
 * methods.
 */
package co.belnetra.platform;

@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class ContentHandler {
    public abstract void onCategory(Category category);
    public abstract void onMedium(Medium medium);

    public abstract void onDone();
    public abstract void onError(HttpLoadingError error, int code, String message);
}
