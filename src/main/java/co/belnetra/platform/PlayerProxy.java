/*
 * Stage that may rewrite a Stream before playback. Player skips it unless support returns true;
 * otherwise start reports through onStream or onError, and freeze calls stop.
 */
package co.belnetra.platform;

interface PlayerProxy {

    interface StreamHandler {

        void onError(int errorCode);

        void onStream(Stream stream);

    }

    void start(Stream stream, StreamHandler streamHandler);

    void stop();

    boolean support(Stream stream);

}
