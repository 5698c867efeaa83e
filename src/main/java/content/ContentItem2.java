/*
 * Wraps one content entry for listeners. withData sets it and returns this same object, so a
 * holder is built and filled in one expression.
 */
package content;

/**
 * Carries the content of a tile (an asset or a category) to the listeners of the rails and cells.
 */
public class ContentItem2 {
    private ContentEntry contentItem;

    public ContentItem2 withData(ContentEntry contentItem) {
        this.contentItem = contentItem;
        return this;
    }

    public ContentEntry getContentItem() {
        return contentItem;
    }
}
