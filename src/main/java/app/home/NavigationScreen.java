/*
 * Lets the host map the screen on show back to its NavigationItem.
 */
package app.home;

import navigation.NavigationItem;

/**
 * A screen that stands for one section of the navigation drawer.
 */
public interface NavigationScreen {

    NavigationItem getNavigationItem();
}
