package co.belnetra.platform;

/** Listener interface for the Downloadable model
 *
 */
public abstract class OfflineDownloadsListener {
    /** Method called when a downloadable medium changes its state.
     *
     *
     * @param download a Download instance.
     *
     * @param error a BelnetraError instance set if an error occurs.
     */
    public abstract void onDownloadChanged(Download download, BelnetraError error);

    /** Method called when a downloadable medium changes its download content length
     *
     * @param download a Download instance.
     *
     */
    public abstract void onDownloadContentLengthChanged(Download download);

    /** Method called when the progress of a download changes
     *
     * @param download a Download instance.
     *
     */
    public abstract void onDownloadProgress(Download download);

    /** Method called when a Download was removed.
     *
     * @param download a Download instance.
     *
     * @param error a BelnetraError instance set if an error occurs.
     */
    public abstract void onDownloadRemoved(Download download, BelnetraError error);

};
