package metadata;

import content.ContentEntry;

/**
 * The same VOD entry under the name the favourites screens use.
 */
public interface VodMetadata extends ContentEntry {
}
