/*
 * Adapts NavigationMenuViewModel to the names the drawer's fragment binds to. Three of its public
 * live-data fields are the parent's own objects under new names, so a value the parent's menu
 * logic sets is the one the fragment observes. Only selectedItemLiveData and urlEvents are new
 * here. The methods forward to the parent: they pick which menu is built and which section is
 * chosen, and the parent loads the rows.
 */
package viewmodel;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.account.UserRepository;
import app.helpers.ConfigManager;
import app.navigation.menu.NavigationMenuViewModel;
import navigation.NavigationItem;
import tv.cybedex.tucano.common.model.user.User;
import tv.cybedex.tucano.feature.navigation.items.NavigationContentItem;

/**
 * The navigation drawer's view model, under the names the drawer's fragment reads: the menu that
 * {@link NavigationMenuViewModel} builds for a guest or a signed-in user, the signed-in user for
 * the header, the clicks on its rows, and the section the drawer shows as chosen. A signed-in user
 * switches between the main menu and the account menu from the header.
 */
public class AppSettings extends NavigationMenuViewModel {

    /** The signed-in user, null for a guest. */
    public final MutableLiveData<User> userLiveData = currentUser;

    /** The rows of the menu shown now. */
    public final MutableLiveData<ArrayList<NavigationContentItem>> itemsLiveData = menuItems;

    /** The section of each row clicked. */
    public final MutableLiveData<NavigationItem> itemClickEvents = selectedItem;

    /** The section chosen, from a click, the start or a request of another screen. */
    public final MutableLiveData<NavigationItem> selectedItemLiveData = new MutableLiveData<>();

    /** Links the drawer opens outside the app. */
    public final MutableLiveData<String> urlEvents = new MutableLiveData<>();

    public AppSettings(UserRepository accountRepository, ConfigManager configManager) {
        super(accountRepository, configManager);
    }

    /** Whether the section is one of the account menu's. */
    public static boolean isUserSection(NavigationItem section) {
        // Account sections are exactly those the parent counts as settings sections; this only
        // renames that check for the fragment.
        return isSettingsSection(section);
    }

    /**
     * The signed-in user: the one the drawer has read, or, before that read answers, the one the
     * repository holds (the stored profile is applied at once, the user is read later).
     */
    public User currentUser() {
        User user = getUser();
        // getUser() answers null until the drawer's own read of the user arrives, and the
        // repository's user covers that gap.
        return user != null ? user : accountRepository.getUser();
    }

    /** Whether the account menu shows; only a signed-in user has it. */
    public boolean isLoggedIn() {
        return isUsingUserMenuIds();
    }

    /** Chooses the section the drawer starts with; an account section starts in the account menu. */
    public void setActiveSection(NavigationItem section) {
        setDefaultSection(section);
        // The parent's default is set first, and only then are observers of selectedItemLiveData
        // told of the section. setValue needs the main thread.
        selectedItemLiveData.setValue(section);
    }

    /** Shows the menu of a signed-in user, once the cached user is read, or the guest menu. */
    public void updateLoginState(boolean loggedIn) {
        if (loggedIn) {
            // For a signed-in user the menu waits on refreshUser. The guest menu is built at once
            // with the view model's context.
            refreshUser(true);
        } else {
            showGuestMenu(getCtx());
        }
    }

    /** Goes back from the account menu to the signed-in user's main menu. */
    public void login(Activity activity) {
        // Only acts while the account menu is showing; on the main menu the call does nothing.
        if (isUsingUserMenuIds()) {
            loadLoggedInMenu(activity);
        }
    }

    /** Shows the account menu. */
    public void openUserMenu(Activity activity) {
        loadUserMenu(activity);
    }
}
