/*
 * Two calls: open the drawer at the given gravity, and show a given section.
 */
package menu;

import navigation.NavigationItem;

/**
 * The screen that hosts the navigation drawer: it opens and closes the drawer and shows the
 * section chosen in it.
 */
public interface EpgItemMapper {
    void openDrawer(int gravity);

    void navigate(NavigationItem item);
}
