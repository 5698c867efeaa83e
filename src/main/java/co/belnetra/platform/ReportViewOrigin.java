/*
 * Source of viewed content, passed to reportView and reportProgramView.
 */
package co.belnetra.platform;

/**
 * Origin type.
 */
public enum ReportViewOrigin {
    PLAYER
    ,
    LIVE
    ,
    VOD
    ,
    CATCHUP
    ,
    EPG
    ,
    UNKNOWN
}
