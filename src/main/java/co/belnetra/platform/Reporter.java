/*
 * Defines the reporting API, which covers session control, player attachment, property storage,
 * update checks and a set of playback, view and recording events that take plain values. The three
 * static natives and all native_ methods are implemented in native code through JNI. CppProxy
 * wraps a handle to a native object: each Reporter method passes the handle plus its arguments, by
 * position, to a private native method. destroy releases that object at most once, either when
 * called directly or from finalize. Results such as the session id, device record or property map
 * are returned straight from the matching native call.
 */
package co.belnetra.platform;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reports to diagnose, measure, analyze errors.
 */
public abstract class Reporter {
    /**
     * Determine if the reporter is doing something.
     */
    public abstract boolean active();

    /**
     * Attach a delegate for low level linux events.
     */
    public abstract void addUeventDelegate(ReporterUeventDelegate delegate);

    /**
     * Attach a player for periodic reporting.
     */
    public abstract void attachPlayer(ReporterPlayerEventSource source);

    /**
     * Check if a new version of the application is available.
     * 
     * \param feedUrl Application feed url
     * 
     * \param delegate Delegate to report result
     */
    public abstract void checkForApplicationUpdate(String feedUrl,
                                                   VersionCheckerDelegate delegate);

    /**
     * Close the current application session.
     */
    public abstract void closeSession();

    /**
     * Detach a player from periodic reporting.
     */
    public abstract void detachPlayer(ReporterPlayerEventSource source);

    /**
     * Static native that returns a Reporter built on the native side; no Java-side setup happens
     * here.
     */
    public static native Reporter factory();

    /**
     * Return current session unique identifier.
     */
    public abstract String getCurrentSession();

    /**
     * Information about the device.
     */
    public abstract ReportDevice getDevice();

    /**
     * Additional properties associated to the user.
     */
    public abstract HashMap<String, String> getProperties();

    /**
     * Static and handle-free, so it can be called without any Reporter instance.
     */
    public static native String getBuildId();

    /**
     * Also static, unlike getVersion, which needs a live instance.
     */
    public static native String getVersionId();

    /**
     * Get custom property.
     */
    public abstract String getProperty(String key);

    /**
     * Provider for all System Information.
     */
    public abstract SystemInformationProvider getSystemInformationProvider();

    /**
     * Current library version.
     */
    public abstract String getVersion();

    /**
     * Open a new application session.
     */
    public abstract void openSession(String customerUid,
                                     String deviceUid,
                                     HashMap<String, String> properties);

    /**
     * Pending requests.
     */
    public abstract boolean pendingRequests();

    /**
     * Player adaptation report.
     */
    public abstract void reportAdaptation(int bitrate,
                                          int previousBitrate,
                                          float speed,
                                          long elapsed,
                                          long stopTime,
                                          long bandwidth,
                                          long bufferSize,
                                          int playerIdx);

    /**
     * Player bandwidth report.
     */
    public abstract void reportBandwidth(int bandwidth);

    /**
     * Report a user bookmark.
     * 
     * \param currentPosition Video current position
     */
    public abstract void reportBookmark(int currentPosition);

    /**
     * Report program capture.
     */
    public abstract void reportCapture(String contentName,
                                       String contentUrl,
                                       String program);

    /**
     * Notify the player has reached the end.
     */
    public abstract void reportEndReached(int currentPosition);

    /**
     * Player frame dropped report.
     */
    public abstract void reportFrameDropped(int frameDropCount);

    /**
     * Notify the player has paused playback.
     * 
     * \param currentPosition Current playback position
     */
    public abstract void reportPause(int currentPosition,
                                     double stopTime);

    /**
     * Notify the player has start playback.
     */
    public abstract void reportPlay(int currentPosition);

    /**
     * Player error report.
     */
    public abstract void reportPlayerError(String contentUrl,
                                           int playerIdx);

    /**
     * Player playing report.
     */
    public abstract void reportPlaying(int currentPosition,
                                       double stopTime,
                                       String url);

    /**
     * Report program has changed.
     */
    public abstract void reportProgramView(String contentName,
                                           String contentUrl,
                                           String contentType,
                                           ReportViewOrigin origin,
                                           String program,
                                           java.util.Date programStartTime,
                                           java.util.Date programEndTime);

    /**
     * Notify the player has made progress.
     * 
     * \param currentPosition Video current position
     */
    public abstract void reportProgress(int currentPosition);

    /**
     * Report a scheduled recording.
     */
    public abstract void reportScheduleRecording(String program,
                                                 long startTime,
                                                 int duration);

    /**
     * Notify the user has started to seek.
     * 
     * \param currentPosition Video current position
     */
    public abstract void reportSeekStart(int currentPosition);

    /**
     * Notify the user has stopped seeking.
     * 
     * \param currentPosition Video current position
     */
    public abstract void reportSeekStop(int currentPosition);

    /**
     * Report the user has select a different audio track.
     */
    public abstract void reportSelectAudioTrack(String trackId,
                                                int currentPosition);

    /**
     * Report the user has select a different subtitle track.
     */
    public abstract void reportSelectSubtitles(String trackId,
                                               int currentPosition);

    /**
     * Notify the player has started stalling.
     * 
     * \param currentPosition Video current position
     */
    public abstract void reportStallStart(int currentPosition);

    /**
     * Notify the player has stopped stalling.
     * 
     * \param currentPosition Video current position
     */
    public abstract void reportStallStop(int currentPosition);

    /**
     * Notify the player has started filling its replay buffer.
     * 
     * \param currentPosition Video current position
     */
    public abstract void reportStartBuffering(int currentPosition);

    /**
     * Notify the player has stopped playback.
     * 
     * \param currentPosition Video current position
     */
    public abstract void reportStop(int currentPosition);

    /**
     * Notify the player has stopped filling the replay buffer.
     * 
     * \param currentPosition Video current position
     */
    public abstract void reportStopBuffering(int currentPosition);

    /**
     * Stream start report.
     */
    public abstract void reportStreamStart(int timeStamp);

    /**
     * Stream stop report.
     */
    public abstract void reportStreamStop(int timeStamp,
                                          String service);

    /**
     * Report a subscription to a VOD list.
     */
    public abstract void reportSubscribeVodList(String navId);

    /**
     * Report one view.
     */
    public abstract void reportView(String contentName,
                                    String contentUrl,
                                    String contentType,
                                    ReportViewOrigin origin,
                                    HashMap<String, String> sets);

    /**
     * Receive Reporter core notifications.
     */
    public abstract void setEventDelegate(ReporterEventDelegate delegate);

    /**
     * Set a custom property
     */
    public abstract String setProperty(String key,
                                       String value);

    /**
     * Java face of a native reporter object. Every Reporter override forwards to a private native_
     * method and passes nativeRef explicitly, so the native side knows which object to act on.
     * None of these forwarding methods reads destroyed, so they pass the handle even after destroy
     * has run.
     */
    public static final class CppProxy extends Reporter {
        /**
         * Guards nativeDestroy. It flips from false to true once, atomically, so explicit destroy
         * calls on several threads and the later finalize call cannot free the native object
         * twice.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Opaque native handle that stays fixed for the object's life. The constructor rejects
         * zero, so every instance carries a non-zero value.
         */
        private final long nativeRef;

        /**
         * Private, so it can be invoked only from within CppProxy or through JNI, which does not
         * apply Java access checks.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        /**
         * Releases the native object for the given handle; it is reached at most once, through
         * destroy.
         */
        private native void nativeDestroy(long nativeRef);

        /**
         * The Java side caches nothing, so each call crosses into native code.
         */
        @Override
        public boolean active() {
            return native_active(this.nativeRef);
        }

        private native boolean native_active(long _nativeRef);

        /**
         * The delegate object is handed over as is; there is no null check on the Java side.
         */
        @Override
        public void addUeventDelegate(ReporterUeventDelegate delegate) {
            native_addUeventDelegate(this.nativeRef, delegate);
        }

        private native void native_addUeventDelegate(long _nativeRef,
                                                     ReporterUeventDelegate delegate);

        /**
         * Pairs with detachPlayer; the source reference is passed on unchecked.
         */
        @Override
        public void attachPlayer(ReporterPlayerEventSource source) {
            native_attachPlayer(this.nativeRef, source);
        }

        private native void native_attachPlayer(long _nativeRef,
                                                ReporterPlayerEventSource source);

        /**
         * The method is void, so the outcome can reach the caller only through the delegate.
         */
        @Override
        public void checkForApplicationUpdate(String feedUrl,
                                              VersionCheckerDelegate delegate) {
            native_checkForApplicationUpdate(this.nativeRef, feedUrl, delegate);
        }

        private native void native_checkForApplicationUpdate(long _nativeRef,
                                                             String feedUrl,
                                                             VersionCheckerDelegate delegate);

        /**
         * Counterpart of openSession; it takes no arguments beyond the handle.
         */
        @Override
        public void closeSession() {
            native_closeSession(this.nativeRef);
        }

        private native void native_closeSession(long _nativeRef);

        /**
         * getAndSet returns the previous flag and sets it to true in one atomic step. On the first
         * call the previous value is false, so nativeDestroy runs. Any later call, whether from
         * user code or finalize, sees true and does nothing.
         */
        public void destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) {
                nativeDestroy(this.nativeRef);
            }
        }

        @Override
        public void detachPlayer(ReporterPlayerEventSource source) {
            native_detachPlayer(this.nativeRef, source);
        }

        private native void native_detachPlayer(long _nativeRef,
                                                ReporterPlayerEventSource source);

        /**
         * Runs destroy when the garbage collector finalizes the proxy, so a proxy that was never
         * destroyed explicitly can still free its native object. After an explicit destroy, this
         * call does nothing further.
         */
        @Override
        public void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        /**
         * The session identifier string is produced by native code and returned directly.
         */
        @Override
        public String getCurrentSession() {
            return native_getCurrentSession(this.nativeRef);
        }

        private native String native_getCurrentSession(long _nativeRef);

        /**
         * Returns whatever ReportDevice the native call yields, with no Java-side copy.
         */
        @Override
        public ReportDevice getDevice() {
            return native_getDevice(this.nativeRef);
        }

        private native ReportDevice native_getDevice(long _nativeRef);

        /**
         * Returns the HashMap the native call yields, with no Java-side copy.
         */
        @Override
        public HashMap<String, String> getProperties() {
            return native_getProperties(this.nativeRef);
        }

        private native HashMap<String, String> native_getProperties(long _nativeRef);

        /**
         * The key lookup happens in native code; a null key is passed through unchecked.
         */
        @Override
        public String getProperty(String key) {
            return native_getProperty(this.nativeRef, key);
        }

        private native String native_getProperty(long _nativeRef, String key);

        @Override
        public SystemInformationProvider getSystemInformationProvider() {
            return native_getSystemInformationProvider(this.nativeRef);
        }

        private native SystemInformationProvider native_getSystemInformationProvider(long _nativeRef);

        /**
         * Instance method that needs a live proxy, unlike the static getVersionId and getBuildId.
         */
        @Override
        public String getVersion() {
            return native_getVersion(this.nativeRef);
        }

        private native String native_getVersion(long _nativeRef);

        /**
         * All three arguments, including the properties map, go to native code as object
         * references in their declared order.
         */
        @Override
        public void openSession(String customerUid, String deviceUid,
                                HashMap<String, String> properties) {
            native_openSession(this.nativeRef, customerUid, deviceUid, properties);
        }

        private native void native_openSession(long _nativeRef,
                                               String customerUid,
                                               String deviceUid,
                                               HashMap<String, String> properties);

        /**
         * Boolean read from native code on each call.
         */
        @Override
        public boolean pendingRequests() {
            return native_pendingRequests(this.nativeRef);
        }

        private native boolean native_pendingRequests(long _nativeRef);

        /**
         * The eight values are passed in declared order, and JNI receives them as jint, jint,
         * jfloat, jlong, jlong, jlong, jlong, jint. A type change here therefore has to be matched
         * by the native implementation.
         */
        @Override
        public void reportAdaptation(int bitrate, int previousBitrate, float speed,
                                     long elapsed, long stopTime, long bandwidth,
                                     long bufferSize, int playerIdx) {
            native_reportAdaptation(this.nativeRef, bitrate, previousBitrate, speed,
                                    elapsed, stopTime, bandwidth, bufferSize, playerIdx);
        }

        private native void native_reportAdaptation(long _nativeRef,
                                                    int bitrate, int previousBitrate,
                                                    float speed,
                                                    long elapsed, long stopTime,
                                                    long bandwidth, long bufferSize,
                                                    int playerIdx);

        @Override
        public void reportBandwidth(int bandwidth) {
            native_reportBandwidth(this.nativeRef, bandwidth);
        }

        private native void native_reportBandwidth(long _nativeRef,
                                                   int bandwidth);

        @Override
        public void reportBookmark(int currentPosition) {
            native_reportBookmark(this.nativeRef, currentPosition);
        }

        private native void native_reportBookmark(long _nativeRef,
                                                  int currentPosition);

        /**
         * The parameters fill the abstract contentName, contentUrl and program positions in that
         * order and reach native_reportCapture in that same order.
         */
        @Override
        public void reportCapture(String program, String args, String data) {
            native_reportCapture(this.nativeRef, program, args, data);
        }

        private native void native_reportCapture(long _nativeRef,
                                                 String program, String args,
                                                 String data);

        @Override
        public void reportEndReached(int currentPosition) {
            native_reportEndReached(this.nativeRef, currentPosition);
        }

        private native void native_reportEndReached(long _nativeRef,
                                                    int currentPosition);

        @Override
        public void reportFrameDropped(int frameDropCount) {
            native_reportFrameDropped(this.nativeRef, frameDropCount);
        }

        private native void native_reportFrameDropped(long _nativeRef,
                                                      int frameDropCount);

        /**
         * The position is an int but stopTime is a double, so they arrive natively as jint and
         * jdouble.
         */
        @Override
        public void reportPause(int currentPosition, double stopTime) {
            native_reportPause(this.nativeRef, currentPosition, stopTime);
        }

        private native void native_reportPause(long _nativeRef,
                                               int currentPosition,
                                               double stopTime);

        @Override
        public void reportPlay(int currentPosition) {
            native_reportPlay(this.nativeRef, currentPosition);
        }

        private native void native_reportPlay(long _nativeRef,
                                              int currentPosition);

        /**
         * reportId occupies the abstract contentUrl position and is forwarded first, followed by
         * playerIdx.
         */
        @Override
        public void reportPlayerError(String reportId, int playerIdx) {
            native_reportPlayerError(this.nativeRef, reportId, playerIdx);
        }

        private native void native_reportPlayerError(long _nativeRef,
                                                     String reportId,
                                                     int playerIdx);

        /**
         * playerId occupies the abstract url position; all three values keep their order on the
         * native call.
         */
        @Override
        public void reportPlaying(int currentPosition, double stopTime,
                                  String playerId) {
            native_reportPlaying(this.nativeRef, currentPosition, stopTime,
                                 playerId);
        }

        private native void native_reportPlaying(long _nativeRef,
                                                 int currentPosition,
                                                 double stopTime,
                                                 String playerId);

        /**
         * The seven values are passed in declared order. The Date and enum arguments cross as Java
         * object references, and nulls are not rejected here.
         */
        @Override
        public void reportProgramView(String contentName,
                                      String contentUrl,
                                      String contentType,
                                      ReportViewOrigin origin,
                                      String program,
                                      java.util.Date programStartTime,
                                      java.util.Date programEndTime) {
            native_reportProgramView(this.nativeRef, contentName, contentUrl,
                                     contentType, origin, program,
                                     programStartTime, programEndTime);
        }

        private native void native_reportProgramView(long _nativeRef,
                                                     String contentName,
                                                     String contentUrl,
                                                     String contentType,
                                                     ReportViewOrigin origin,
                                                     String program,
                                                     java.util.Date programStartTime,
                                                     java.util.Date programEndTime);

        @Override
        public void reportProgress(int currentPosition) {
            native_reportProgress(this.nativeRef, currentPosition);
        }

        private native void native_reportProgress(long _nativeRef,
                                                  int currentPosition);

        /**
         * startTime is a long and duration an int, which arrive as jlong and jint on the native
         * side.
         */
        @Override
        public void reportScheduleRecording(String program, long startTime,
                                            int duration) {
            native_reportScheduleRecording(this.nativeRef, program, startTime,
                                           duration);
        }

        private native void native_reportScheduleRecording(long _nativeRef,
                                                           String program,
                                                           long startTime,
                                                           int duration);

        /**
         * Start and stop are separate calls; nothing on the Java side tracks whether a seek is in
         * progress.
         */
        @Override
        public void reportSeekStart(int currentPosition) {
            native_reportSeekStart(this.nativeRef, currentPosition);
        }

        private native void native_reportSeekStart(long _nativeRef,
                                                   int currentPosition);

        @Override
        public void reportSeekStop(int currentPosition) {
            native_reportSeekStop(this.nativeRef, currentPosition);
        }

        private native void native_reportSeekStop(long _nativeRef,
                                                  int currentPosition);

        /**
         * trackId is forwarded before the position, following the abstract order.
         */
        @Override
        public void reportSelectAudioTrack(String trackId, int currentPosition) {
            native_reportSelectAudioTrack(this.nativeRef, trackId,
                                          currentPosition);
        }

        private native void native_reportSelectAudioTrack(long _nativeRef,
                                                          String trackId,
                                                          int currentPosition);

        @Override
        public void reportSelectSubtitles(String trackId, int currentPosition) {
            native_reportSelectSubtitles(this.nativeRef, trackId,
                                         currentPosition);
        }

        private native void native_reportSelectSubtitles(long _nativeRef,
                                                         String trackId,
                                                         int currentPosition);

        /**
         * As with seeking, the Java side keeps no stall state between the start and stop calls.
         */
        @Override
        public void reportStallStart(int currentPosition) {
            native_reportStallStart(this.nativeRef, currentPosition);
        }

        private native void native_reportStallStart(long _nativeRef,
                                                    int currentPosition);

        @Override
        public void reportStallStop(int currentPosition) {
            native_reportStallStop(this.nativeRef, currentPosition);
        }

        private native void native_reportStallStop(long _nativeRef,
                                                   int currentPosition);

        /**
         * Buffering start and stop are likewise independent calls with no Java-side state.
         */
        @Override
        public void reportStartBuffering(int currentPosition) {
            native_reportStartBuffering(this.nativeRef, currentPosition);
        }

        private native void native_reportStartBuffering(long _nativeRef,
                                                        int currentPosition);

        @Override
        public void reportStop(int currentPosition) {
            native_reportStop(this.nativeRef, currentPosition);
        }

        private native void native_reportStop(long _nativeRef,
                                              int currentPosition);

        @Override
        public void reportStopBuffering(int currentPosition) {
            native_reportStopBuffering(this.nativeRef, currentPosition);
        }

        private native void native_reportStopBuffering(long _nativeRef,
                                                       int currentPosition);

        /**
         * timeStamp is an int here, unlike the long startTime of reportScheduleRecording.
         */
        @Override
        public void reportStreamStart(int timeStamp) {
            native_reportStreamStart(this.nativeRef, timeStamp);
        }

        private native void native_reportStreamStart(long _nativeRef,
                                                     int timeStamp);

        /**
         * host occupies the abstract service position and follows timeStamp on the native call.
         */
        @Override
        public void reportStreamStop(int timeStamp, String host) {
            native_reportStreamStop(this.nativeRef, timeStamp, host);
        }

        private native void native_reportStreamStop(long _nativeRef,
                                                    int timeStamp, String host);

        /**
         * playerId occupies the abstract navId position.
         */
        @Override
        public void reportSubscribeVodList(String playerId) {
            native_reportSubscribeVodList(this.nativeRef, playerId);
        }

        private native void native_reportSubscribeVodList(long _nativeRef,
                                                          String playerId);

        /**
         * The origin enum and the sets map are passed as object references after the three
         * strings.
         */
        @Override
        public void reportView(String contentName, String contentUrl,
                               String contentType, ReportViewOrigin origin,
                               HashMap<String, String> sets) {
            native_reportView(this.nativeRef, contentName, contentUrl,
                              contentType, origin, sets);
        }

        private native void native_reportView(long _nativeRef,
                                              String contentName,
                                              String contentUrl,
                                              String contentType,
                                              ReportViewOrigin origin,
                                              HashMap<String, String> sets);

        /**
         * Passed unchecked, like the uevent delegate.
         */
        @Override
        public void setEventDelegate(ReporterEventDelegate delegate) {
            native_setEventDelegate(this.nativeRef, delegate);
        }

        private native void native_setEventDelegate(long _nativeRef,
                                                    ReporterEventDelegate delegate);

        /**
         * Returns the String that native_setProperty yields; key and value are both passed
         * unchecked.
         */
        @Override
        public String setProperty(String key, String value) {
            return native_setProperty(this.nativeRef, key, value);
        }

        private native String native_setProperty(long _nativeRef, String key,
                                                 String value);
    }
}
