/*
 * Turns incoming app links into screen changes. routeUri takes a key from the link's host, or from
 * its last path segment when the host is empty, and dispatches to one open method per key.
 * routePath handles path-based links, and only /link (device pairing) is handled there. Most
 * targets start MainActivity with a selected navigation item and the same three intent flags,
 * while openMainScreen sends that intent as a local broadcast instead. Sign-in, sign-up, user and
 * pairing links depend on the caller's loggedIn flag, and account links first try a configured
 * menu link URL.
 */
package app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import timber.log.Timber;

import app.helpers.ConfigManager;
import app.helpers.VideoLauncher;
import navigation.NavigationItem;
import tv.cybedex.tucano.TucanoApplication;
import tv.cybedex.tucano.common.model.config.MenuLink;
import tv.cybedex.tucano.common.model.helper.MenuLinkHelper;
import tv.cybedex.tucano.feature.login.LoginActivity;
import tv.cybedex.tucano.feature.signup.SignUpActivity;
import tv.cybedex.tucano.feature.splash.SplashScreenActivity;
import tv.cybedex.tucano.main.MainActivity;

public abstract class DeepLinkRouter {

    /**
     * Example: for a link whose host is vod, the key is vod; for a link with no host whose path
     * ends in epg, the key is epg. Keys are compared case-sensitively, and unknown keys are only
     * logged.
     */
    public static void routeUri(Activity activity, Uri uri, boolean loggedIn) {
        String resolvedDeepLink;
        // openLive and openUser read this same last segment, so for a link with no host they see
        // the key itself rather than a sub-path.
        if (TextUtils2.Companion.isEmpty(uri.getHost())) {
            resolvedDeepLink = uri.getLastPathSegment();
        } else {
            resolvedDeepLink = uri.getHost();
        }

        // An empty key is skipped silently, without the warning that unknown keys get.
        if (!TextUtils2.Companion.isEmpty(resolvedDeepLink)) {
            switch (resolvedDeepLink) {
                case "live":
                    openLive(activity, uri);
                    break;
                case "vod":
                    openVod(activity, uri);
                    break;
                case "epg":
                    openEpg(activity, uri);
                    break;
                case "catchup":
                    openCatchup(activity, uri);
                    break;
                case "favorite":
                    openFavorites(activity, uri);
                    break;
                case "user":
                    openUser(activity, uri, loggedIn);
                    break;
                // continueWatching and history both open the same screen.
                case "continueWatching":
                case "history":
                    openContinueWatching(activity, uri);
                    break;
                case "sign-in":
                    openSignIn(activity, loggedIn);
                    break;
                case "signup":
                    openSignUp(activity, loggedIn);
                    break;
                default:
                    Timber.w("Not managed %s", uri.toString());
            }

        }
    }

    /**
     * Returns (true, url) for the first configured menu link that meets three tests: its menu item
     * equals itemToLookFor, its resource name equals the name MenuLinkHelper maps that item to
     * (both ignoring case), and its named string resource is non-empty. Otherwise it returns
     * (false, ""). When there is no active config or no links, it returns (false, "") at once.
     */
    public static Pair<Boolean, String> resolveMenuLink(Activity activity, ConfigManager configuration, String itemToLookFor) {
        List<MenuLink> menuLinks = null;
        if (configuration.getActiveConfig() != null) {
            menuLinks = configuration.getActiveConfig().getMenuLinks();
        }

        if (!ListUtils.isNullOrEmpty(menuLinks)) {
            Iterator<MenuLink> iterator = menuLinks.iterator();

            // The outer loop runs only once: the inner loop either returns a match or runs out,
            // and the method then returns (false, "").
            while (true) {
                while (iterator.hasNext()) {
                    MenuLink link = iterator.next();
                    // Null fields become empty strings, so a link with no menu item can only match
                    // an empty itemToLookFor.
                    String menuItem = link.getMenuItem() != null ? link.getMenuItem() : "";
                    String linkResName = link.getLinkResName() != null ? link.getLinkResName() : "";
                    Map<String, String> mapItems = MenuLinkHelper.INSTANCE.getMenuLinks();
                    // An item with no mapping is compared against an empty name, so it matches
                    // only links whose resource name is null or empty.
                    String mapCurrent = mapItems.getOrDefault(itemToLookFor, "");
                    if (menuItem.equalsIgnoreCase(itemToLookFor) && linkResName.equalsIgnoreCase(mapCurrent)) {
                        String deeplink = TextUtils2.Companion.getStringByName(activity.getBaseContext(), linkResName);
                        // A matching link whose resource resolves to nothing is skipped, and the
                        // search goes on to the next link.
                        if (!TextUtils2.Companion.isEmpty(deeplink)) {
                            return new Pair<>(true, deeplink);
                        }
                    }
                }

                return new Pair<>(false, "");
            }
        } else {
            return new Pair<>(false, "");
        }
    }

    /**
     * A configured account URL takes precedence over the built-in account screen; the URL is
     * opened through VideoLauncher instead of starting MainActivity.
     */
    public static void openAccount(Activity activity, ConfigManager configuration) {
        Pair<Boolean, String> itemAccount = resolveMenuLink(activity, configuration, "account");
        if (itemAccount.first) {
            VideoLauncher.openUrl(activity, itemAccount.second);
        } else {
            Intent accountIntent = (new Intent(activity, MainActivity.class)).putExtra("EXTRA_SELECTED_VIEW", NavigationItem.MY_ACCOUNT);
            accountIntent.addFlags(67108864).addFlags(268435456).addFlags(32768);
            activity.startActivity(accountIntent);
        }
    }

    /**
     * Only a last segment of channels opens the live screen; any other link that reaches here does
     * nothing and logs nothing.
     */
    public static void openLive(Activity activity, Uri uri) {
        String path = uri.getLastPathSegment();
        if ("channels".equals(path)) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("EXTRA_SELECTED_VIEW", NavigationItem.LIVE);
            intent.addFlags(67108864);
            intent.addFlags(268435456);
            intent.addFlags(32768);
            activity.startActivity(intent);
        }

    }

    /**
     * These five wrappers differ only in the navigation item they hand to openMainScreen.
     */
    public static void openVod(Activity activity, Uri uri) {
        openMainScreen(activity, uri, NavigationItem.VOD);
    }

    public static void openEpg(Activity activity, Uri uri) {
        openMainScreen(activity, uri, NavigationItem.EPG);
    }

    public static void openCatchup(Activity activity, Uri uri) {
        openMainScreen(activity, uri, NavigationItem.CATCHUP);
    }

    public static void openFavorites(Activity activity, Uri uri) {
        openMainScreen(activity, uri, NavigationItem.FAVORITES);
    }

    public static void openContinueWatching(Activity activity, Uri uri) {
        openMainScreen(activity, uri, NavigationItem.CONTINUE_WATCHING);
    }

    /**
     * When the user is already logged in, sign-in and sign-up links are ignored.
     */
    public static void openSignIn(Activity activity, boolean loggedIn) {
        if (!loggedIn) {
            LoginActivity.start(activity, true, false);
        }

    }

    public static void openSignUp(Activity activity, boolean loggedIn) {
        if (!loggedIn) {
            SignUpActivity.Companion.start(activity);
        }

    }

    /**
     * An empty last segment does nothing. Otherwise a logged-out user is sent to login whatever
     * the segment, and a logged-in user is routed by the segment.
     */
    public static void openUser(Activity activity, Uri uri, boolean loggedIn) {
        String path = uri.getLastPathSegment();
        if (TextUtils2.Companion.isEmpty(path)) {
        } else {
            if (!loggedIn) {
                LoginActivity.start(activity, true, false);
            } else {
                Intent intentAction = null;

                switch (path) {
                    case "account":
                        // The account case uses the application's shared ConfigManager and starts
                        // its own activity, so intentAction stays null and nothing else is
                        // started.
                        ConfigManager configuration = TucanoApplication.getSharedBus();
                        openAccount(activity, configuration);
                        break;
                    case "devices":
                        intentAction = (new Intent(activity, MainActivity.class)).putExtra("EXTRA_SELECTED_VIEW", NavigationItem.MY_DEVICES);
                        break;
                    case "subscriptions":
                        intentAction = (new Intent(activity, MainActivity.class)).putExtra("EXTRA_SELECTED_VIEW", NavigationItem.MY_SUBSCRIPTIONS);
                        break;
                    case "settings":
                        intentAction = (new Intent(activity, MainActivity.class)).putExtra("EXTRA_SELECTED_VIEW", NavigationItem.MY_SETTINGS);
                        break;
                    default:
                        Timber.d("not managed");
                }

                // intentAction is null here when the account case has already run or the segment
                // was unknown.
                if (intentAction != null) {
                    intentAction.addFlags(67108864).addFlags(268435456).addFlags(32768);
                    activity.startActivity(intentAction);
                }

            }
        }
    }

    /**
     * Only the exact path /link is handled; /link/ or /link/extra falls through to the warning.
     */
    public static void routePath(Activity activity, Uri uri, boolean loggedIn, ConfigManager configuration) {
        String path = uri.getPath();
        if (TextUtils2.Companion.isEmpty(path)) {
            Timber.w(uri.toString());
        } else {
            if (path.equals("/link")) {
                openPairing(activity, uri, loggedIn, configuration);
            } else {
                Timber.w("Not managed %s", uri.toString());
            }
        }
    }

    /**
     * Logged-out users go to login first. After that, the pairing feature flag from the active
     * config chooses between the splash screen, started without the extra flags, and the devices
     * screen with the pairing code.
     */
    public static void openPairing(Activity activity, Uri uri, boolean loggedIn, ConfigManager configuration) {
        if (!loggedIn) {
            LoginActivity.start(activity, true, false);
        } else {
            boolean showPairingScreen = configuration.getActiveConfig().getFeatures().isPairing();
            if (!showPairingScreen) {
                Intent intent = new Intent(activity, SplashScreenActivity.class);
                activity.startActivity(intent);
            } else {
                // A missing code parameter is passed on as an empty code.
                String code = uri.getQueryParameter("code");
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("EXTRA_SELECTED_VIEW", NavigationItem.MY_DEVICES).addFlags(67108864).addFlags(268435456).addFlags(32768);
                intent.putExtra("pairing_code", code == null ? "" : code);
                activity.startActivity(intent);
            }
        }
    }

    // Asks the running main screen, via a local broadcast, to switch to the given item.
    public static void openMainScreen(Activity activity, Uri uri, NavigationItem navigationItem) {
        // Missing query parameters come back as null and are not added, except categoryView, which
        // is always added.
        String detailsId = uri.getQueryParameter("detailsId");
        String categoryId = uri.getQueryParameter("categoryId");
        String title = uri.getQueryParameter("title");
        // parseBoolean yields true only for true in any letter case; a missing or other value
        // gives false.
        boolean categoryView = Boolean.parseBoolean(uri.getQueryParameter("categoryView"));
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("EXTRA_SELECTED_VIEW", navigationItem).addFlags(67108864).addFlags(268435456).addFlags(32768);
        // Example: detailsId=42 adds the Integer 42, while detailsId=abc adds nothing and logs a
        // warning; the rest of the intent is still sent.
        if (!TextUtils2.Companion.isEmpty(detailsId)) {
            // A non-numeric id is logged and not passed on.
            try {
                intent.putExtra("EXTRA_SELECTED_DETAILS", Integer.valueOf(detailsId));
            } catch (NumberFormatException e) {
                Timber.w("Invalid detailsId %s", detailsId);
            }
        }

        if (!TextUtils2.Companion.isEmpty(categoryId)) {
            try {
                intent.putExtra("EXTRA_SELECTED_PAGE", Integer.valueOf(categoryId));
            } catch (NumberFormatException e) {
                Timber.w("Invalid categoryId %s", categoryId);
            }
        }

        if (!TextUtils2.Companion.isEmpty(title)) {
            intent.putExtra("EXTRA_SELECTED_TITLE", title);
        }

        intent.putExtra("EXTRA_CATEGORY_VIEW", categoryView);
        // Sending the broadcast does not start MainActivity itself, so nothing happens unless a
        // receiver is registered for this action.
        intent.setAction("ACTION_SELECT_NAVIGATION_ITEM");
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(activity);
        broadcastManager.sendBroadcast(intent);
    }
}
