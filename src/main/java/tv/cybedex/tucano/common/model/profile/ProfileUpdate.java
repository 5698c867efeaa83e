/*
 * Result of a profile update, with one flag saying whether the update happened and one saying a
 * reload is needed.
 */
package tv.cybedex.tucano.common.model.profile;

public class ProfileUpdate {
    private boolean hasToReload;
    private boolean updated;

    public ProfileUpdate(boolean updated) {
        // A reload is not requested unless the two-argument constructor is used.
        this(updated, false);
    }

    public ProfileUpdate(boolean updated, boolean hasToReload) {
        this.updated = updated;
        this.hasToReload = hasToReload;
    }

    public boolean HasToReload() {
        return this.hasToReload;
    }

    public boolean isUpdated() {
        return this.updated;
    }

    public void setHasToReload(boolean hasToReload) {
        this.hasToReload = hasToReload;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }
}
