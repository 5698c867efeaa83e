/*
 * Both calls pass the row's Profile object itself, not its position.
 */
package profilelist;

import tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile;

/**
 * The profile switcher: a row is chosen, or gets the focus.
 */
public interface ProfileSelectionListener {

    void onProfileSelected(Profile profile);

    void onProfileHighlighted(Profile profile);
}
