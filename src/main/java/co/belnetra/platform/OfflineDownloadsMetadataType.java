/*
 * Names the kinds of data a download's metadata entry can hold.
 */
package co.belnetra.platform;

public enum OfflineDownloadsMetadataType {
    BLOB,
    IMAGE,
    LICENSE,
    STRING,
    JSON,
};
