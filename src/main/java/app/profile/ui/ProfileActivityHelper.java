/*
 * Assigns a view-model factory directly to a ProfileActivity's viewModelFactory field through a
 * static call made outside that activity.
 */
package app.profile.ui;

import tv.cybedex.tucano.feature.profile.ProfileActivity;

import profile.ProfileViewModelFactory;

public abstract class ProfileActivityHelper {

   public static void    setViewModel(ProfileActivity activity,
                                      ProfileViewModelFactory profileViewModelFactory) {
       activity.viewModelFactory = profileViewModelFactory;
   }
}
