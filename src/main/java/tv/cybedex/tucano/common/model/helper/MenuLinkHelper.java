package tv.cybedex.tucano.common.model.helper;

import java.util.Map;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

/**
 * Holds a fixed, single-entry map from menu keys to resource names; the map is built once in the
 * static initializer and shared by every caller.
 */
public final class MenuLinkHelper {

    /**
     * Account direct link.
     */
    public static final String MENU_ACCOUNT_KEY = "account";
    private static final String MENU_ACCOUNT_LINK_RES_NAME = "menu_account_link";

    public static final MenuLinkHelper INSTANCE = new MenuLinkHelper();

    /**
     * Maps the "account" key to the "menu_account_link" resource name; add further menu entries
     * here.
     */
    private static final Map<String, String> menuLinks = MapsKt.mapOf(
            TuplesKt.to(
                    MENU_ACCOUNT_KEY,
                    MENU_ACCOUNT_LINK_RES_NAME
            )
    );

    private MenuLinkHelper() {}

    /**
     * Return menu links dictionary with key id info (e.g. "account") and resource name for menu link.
     */
    public final Map<String, String> getMenuLinks() {
        return menuLinks;
    }

}
