/*
 * Each constant carries a title string and an icon drawable from R, and its index equals its
 * ordinal, so the constant order is the drawer order. The settings icon serves four sections and
 * the account icon five. LIBRARY, CONTINUE_WATCHING and FAVORITES share one icon. NONE, the last,
 * is titled with the app name and reuses the home icon.
 */
package navigation;

import tv.clap.nc.R;

/**
 * The sections of the navigation drawer, in drawer order; each has its title and icon. The main
 * screen maps each one to the fragment it shows.
 */
public enum NavigationItem {
    HOME(R.string.navigation_home, R.drawable.ic_navigation_home),
    LIVE(R.string.navigation_live, R.drawable.ic_navigation_live),
    EPG(R.string.navigation_program_guide, R.drawable.ic_navigation_epg),
    CATCHUP(R.string.navigation_catchup, R.drawable.ic_navigation_catchup),
    VOD(R.string.navigation_on_demand, R.drawable.ic_navigation_vod),
    LIBRARY(R.string.navigation_library, R.drawable.ic_navigation_library),
    CONTINUE_WATCHING(R.string.navigation_continue_watching, R.drawable.ic_navigation_library),
    FAVORITES(R.string.navigation_favorites, R.drawable.ic_navigation_library),
    SEARCH(R.string.navigation_search, R.drawable.ic_navigation_search),
    MY_SETTINGS(R.string.navigation_settings, R.drawable.ic_navigation_settings),
    PRIVACY_POLICY(R.string.navigation_privacy_policy, R.drawable.ic_navigation_settings),
    SUPPORT(R.string.navigation_support, R.drawable.ic_navigation_settings),
    MY_ACCOUNT(R.string.navigation_my_account, R.drawable.ic_navigation_account),
    MY_SUBSCRIPTIONS(R.string.navigation_my_subscriptions, R.drawable.ic_navigation_account),
    MY_DEVICES(R.string.navigation_my_devices, R.drawable.ic_navigation_account),
    MY_PROFILES(R.string.navigation_my_profiles, R.drawable.ic_navigation_account),
    FAQ(R.string.navigation_faq, R.drawable.ic_navigation_settings),
    LOG_OUT(R.string.navigation_log_out, R.drawable.ic_navigation_logout),
    LOG_IN(R.string.navigation_log_in, R.drawable.ic_navigation_account),
    NONE(R.string.app_name, R.drawable.ic_navigation_home);

    /** Position of the item in the drawer order. */
    public final int index;

    private final int titleRes;

    private final int iconRes;

    /**
     * Both ids come from R; they are stored as given and not checked.
     */
    NavigationItem(int titleRes, int iconRes) {
        // index is set from ordinal(), so inserting a constant shifts the index of every constant
        // after it: adding one before SEARCH moves SEARCH from 8 to 9.
        this.index = ordinal();
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    /**
     * Same value as the public index field.
     */
    public int getIndex() {
        return index;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }
}
