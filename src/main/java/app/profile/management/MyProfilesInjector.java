/*
 * Stores the factory that the fragment's getViewModelFactory returns.
 */
package app.profile.management;

import profile.ProfileViewModelFactory;

public abstract class MyProfilesInjector {

    public static void injectState(MyProfilesFragment fragment, ProfileViewModelFactory state) {
        fragment.state = state;
    }
}
