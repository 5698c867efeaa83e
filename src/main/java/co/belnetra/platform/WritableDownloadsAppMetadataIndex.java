package co.belnetra.platform;

import co.belnetra.android.veygoplayer2.database.DatabaseIOException;

import java.util.ArrayList;

/** A mutable index used to view and store metadata for downloads. */
public interface WritableDownloadsAppMetadataIndex {

  /**
   * Add metadata for a download.
   *
   * @param id ID of the download which this metadata is related to.
   * @param namespace ID of this metadata namespace.
   * @throws DatabaseIOException If an error occurs inserting the metadata.
   */
  void addMetadataForDownload(String id, String namespace, OfflineDownloadsMetadataType type, String key, byte[] value) throws DatabaseIOException;

  /**
   * Returns a list of metadata entries for a download.
   *
   * @param id ID of the download.
   * @throws DatabaseIOException If an error occurs reading the metadata IDs from the
   *     database.
   */
  ArrayList<OfflineDownloadsMetadataEntry> listMetadataIdsForDownload(String id) throws DatabaseIOException;

  /**
   * Returns metadata for a download.
   *
   * @param id ID of the download.
   * @param key ID of the metadata.
   * @throws DatabaseIOException If an error occurs reading the metadata from the
   *     database.
   */
  byte[] getMetadataRawData(String id, String key) throws DatabaseIOException;

  /**
   * Delete metadata for a download.
   *
   * @param id ID of the download.
   * @throws DatabaseIOException If an error occurs deleting the metadata from the database.
   */
  void deleteMetadatasForDownload(String id) throws DatabaseIOException;

  /**
   * Delete all metadata
   *
   * @throws DatabaseIOException If an error occurs deleting the metadata from the database.
   */
  void deleteAll() throws DatabaseIOException;
}
