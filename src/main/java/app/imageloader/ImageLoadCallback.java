/*
 * Reports whether an image load ended in success or in an error.
 */
package app.imageloader;

public interface ImageLoadCallback {
    void onSuccess();

    void onError();
}
