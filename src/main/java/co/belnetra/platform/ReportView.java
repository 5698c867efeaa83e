/*
 * Record of one content view: what was watched, its origin, the network connection, the program
 * and its time span, and which player index was used. All fields are final and are set once by the
 * constructor; the getters and toString only read them.
 */
package co.belnetra.platform;

public final class ReportView {
    /*package*/ final String contentName;

    /*package*/ final String contentUrl;

    /*package*/ final String contentType;

    /*package*/ final ReportViewOrigin origin;

    /*package*/ final ReportConnection connection;

    /*package*/ final String program;

    /*package*/ final java.util.Date programStartTime;

    /*package*/ final java.util.Date programEndTime;

    /*package*/ final int playerIdx;

    /**
     * Values are stored as given, without null checks. The two Date objects are kept by reference,
     * so changing them after construction also changes this report.
     */
    public ReportView(String contentName,
                      String contentUrl,
                      String contentType,
                      ReportViewOrigin origin,
                      ReportConnection connection,
                      String program,
                      java.util.Date programStartTime,
                      java.util.Date programEndTime,
                      int playerIdx) {
        this.contentName = contentName;
        this.contentUrl = contentUrl;
        this.contentType = contentType;
        this.origin = origin;
        this.connection = connection;
        this.program = program;
        this.programStartTime = programStartTime;
        this.programEndTime = programEndTime;
        this.playerIdx = playerIdx;
    }

    /**
     * Connection type.
     */
    public ReportConnection getConnection() {
        return connection;
    }

    /**
     * Content name.
     */
    public String getContentName() {
        return contentName;
    }

    /**
     * Content type.
     */
    public String getContentType() {
        return contentType;
    }

    /**
     * Content Url
     */
    public String getContentUrl() {
        return contentUrl;
    }

    /**
     * Video origin.
     */
    public ReportViewOrigin getOrigin() {
        return origin;
    }

    /**
     * Index of the player that was used.
     */
    public int getPlayerIdx() {
        return playerIdx;
    }

    /**
     * The event/program name.
     */
    public String getProgram() {
        return program;
    }

    /**
     * The event/program end time.
     */
    public java.util.Date getProgramEndTime() {
        // Returns the stored Date itself, so a caller that modifies it alters this report.
        return programEndTime;
    }

    /**
     * The event/program start time.
     */
    public java.util.Date getProgramStartTime() {
        // Same as the end time: the stored Date is returned directly, not a copy.
        return programStartTime;
    }

    /**
     * Dates print through Date.toString and the enums through their constant names, for example
     * origin=VOD,connection=WIFI.
     */
    @Override
    public String toString() {
        return "ReportView{"
                + "contentName=" + contentName + ","
                + "contentUrl=" + contentUrl + ","
                + "contentType=" + contentType + ","
                + "origin=" + origin + ","
                + "connection=" + connection + ","
                + "program=" + program + ","
                + "programStartTime=" + programStartTime + ","
                + "programEndTime=" + programEndTime + ","
                + "playerIdx=" + playerIdx
                + "}";
    }
}
