/*
 * Both callbacks receive the Profile itself rather than a position.
 */
package app.myprofiles.items;

import tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile;

/**
 * The profiles screen: a row is tapped, or its options are asked for.
 */
public interface ProfileItemListener {

    void onProfileSelected(Profile profile);

    void onProfileOptionsRequested(Profile profile);
}
