package co.belnetra.platform;

/**
 * HttpClientImpl reports every failure as CANNOT_CONNECT_TO_HOST.
 */
public enum  HttpLoadingError {
    NOERROR,

    /** Cannot connect to host */
    CANNOT_CONNECT_TO_HOST,

    /** Timeout error */
    TIMEOUT,

    /** Json parse error */
    JSON_PARSE_FAILED,

    /** Cannot request page because client is offline */
    OFFLINE,

    /** Other errors */
    OTHER
}
