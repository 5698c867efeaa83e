/*
 * select receives the NavigationItem of the section to show; how it is shown is up to the
 * implementing screen.
 */
package fl;

import navigation.NavigationItem;

/**
 * The screen that switches sections when the home screen asks for one.
 */
public interface NavigationListener {
    void select(NavigationItem item);
}
