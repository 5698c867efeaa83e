/*
 * Title and subtitle take a Context so an implementation can resolve them each time they are
 * asked, alongside the NavigationItem the tab maps to.
 */
package app.home;

import android.content.Context;

import navigation.NavigationItem;

/**
 * A section shown as a main-screen tab: its drawer item, title and subtitle.
 */
public interface HomeTab {
    NavigationItem getScreenType();

    String getTitle(Context context);

    String getSubtitle(Context context);
}
