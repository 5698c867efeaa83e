/*
 * Int constants for profile morality-level states, from NONE (-1) to DELETE_DEVICE (3), with a
 * source-only annotation to group them; the private constructor blocks instantiation.
 */
package tv.cybedex.tucano.common.model.profile;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MoralityLevelState {
    public static final int DELETE_DEVICE = 3;
    public static final int EDIT_ACCOUNT = 2;
    public static final int NONE = -1;
    public static final int SELECT_PROFILE_MANAGEMENT = 1;
    public static final int SHOW_SWITCH_PROFILE_POP_UP = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface MoralityLevelStateValue {
    }

    private MoralityLevelState() {
    }
}
