/*
 * Each call receives a Context, so an implementation can build its strings when they are asked for
 * instead of storing them.
 */
package app.home;

import android.content.Context;

/**
 * A screen that gives the main screen's action bar its title and subtitle.
 */
public interface TitledScreen {

    String getTitle(Context context);

    String getSubtitle(Context context);
}
