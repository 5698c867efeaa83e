/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2;

import co.belnetra.android.veygoplayer2.source.TrackGroup;
import com.google.common.collect.ImmutableList;

import java.util.List;

/** The tracks of the current media, in groups, with their support and selection. */
public final class Tracks {
    public static final Tracks EMPTY = new Tracks(ImmutableList.of());

    /** One group of tracks. */
    public static final class Group {
        private final TrackGroup mediaTrackGroup;
        private final boolean adaptiveSupported;
        private final boolean[] selected;

        public Group(TrackGroup mediaTrackGroup, boolean adaptiveSupported, boolean[] selected) {
            this.mediaTrackGroup = mediaTrackGroup;
            this.adaptiveSupported = adaptiveSupported;
            this.selected = selected;
        }

        public TrackGroup getMediaTrackGroup() {
            return mediaTrackGroup;
        }

        public int getType() {
            return mediaTrackGroup.type;
        }

        public boolean isAdaptiveSupported() {
            return adaptiveSupported;
        }

        public int getTrackSupport(int trackIndex) {
            return C.FORMAT_HANDLED;
        }

        public Format getTrackFormat(int trackIndex) {
            return mediaTrackGroup.getFormat(trackIndex);
        }

        public boolean isTrackSelected(int trackIndex) {
            return selected[trackIndex];
        }

        public boolean isSelected() {
            for (boolean s : selected) {
                if (s) {
                    return true;
                }
            }
            return false;
        }
    }

    private final ImmutableList<Group> groups;

    public Tracks(List<Group> groups) {
        this.groups = ImmutableList.copyOf(groups);
    }

    public ImmutableList<Group> getGroups() {
        return groups;
    }

    public boolean isEmpty() {
        return groups.isEmpty();
    }
}
