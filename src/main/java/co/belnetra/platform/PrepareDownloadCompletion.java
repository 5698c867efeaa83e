/*
 * Callback that receives a DownloadPreparedInfo result together with a BelnetraError.
 */
package co.belnetra.platform;

public abstract class PrepareDownloadCompletion {
    public abstract void onDownloadPrepared(DownloadPreparedInfo result,
                                            BelnetraError error);
}
