/*
 * Both title calls take a Context, so a screen can resolve its titles from its resources; the
 * section comes back as a NavigationItem.
 */
package screen;

import android.content.Context;

import navigation.NavigationItem;

/**
 * What a section's screen tells its host: the section it is, and its titles as a screen or as a
 * dialog.
 */
public interface FragmentContract {

    NavigationItem getFeatureType();

    String getDialogTitle(Context context);

    String getScreenTitle(Context context);
}
