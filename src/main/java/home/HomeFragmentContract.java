/*
 * The main screen asks each section for its NavigationItem and gets the action bar texts with a
 * Context, so they can come from string resources.
 */
package home;

import android.content.Context;

import navigation.NavigationItem;

/**
 * A main-screen section: the drawer item it belongs to and the title and subtitle the main
 * screen's action bar shows for it.
 */
public interface HomeFragmentContract {
    NavigationItem getModuleType();

    String getTitle(Context context);

    String getSubtitle(Context context);
}
