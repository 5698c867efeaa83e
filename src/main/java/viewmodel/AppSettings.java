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
 * State of the navigation drawer: the signed-in user, the items shown (the main menu or the
 * account menu), the selected section, and the clicks on items, which the drawer checks before
 * they select a section.
 */
public class AppSettings extends NavigationMenuViewModel {

    public final MutableLiveData<User> userLiveData = currentUser;

    public final MutableLiveData<ArrayList<NavigationContentItem>> itemsLiveData = menuItems;

    public final MutableLiveData<NavigationItem> selectedItemLiveData = selectedItem;

    public final MutableLiveData<NavigationItem> itemClickEvents = new MutableLiveData<>();

    public final MutableLiveData<String> urlEvents = new MutableLiveData<>();

    public AppSettings(UserRepository accountRepository, ConfigManager configManager) {
        super(accountRepository, configManager);
    }

    /** The sections of the account menu. */
    public static boolean isUserSection(NavigationItem item) {
        return isSettingsSection(item);
    }

    public User currentUser() {
        return getUser();
    }

    /** True while the drawer shows the account menu rather than the main menu. */
    public boolean isLoggedIn() {
        return isUsingUserMenuIds();
    }

    /** The section the drawer opens with; selecting it shows it. */
    public void setActiveSection(NavigationItem item) {
        setDefaultSection(item);
        selectedItem.setValue(item);
    }

    /** A stored session loads the cached user and its menu; without one the guest menu shows. */
    public void updateLoginState(boolean loggedIn) {
        if (loggedIn) {
            refreshUser(true);
        } else {
            showGuestMenu(getContext());
        }
    }

    /** Back from the account menu to the main menu of the current user. */
    public void login(Activity activity) {
        if (activity == null) {
            return;
        }
        showMenuForUser(activity, getUser());
    }

    public void openUserMenu(Activity activity) {
        loadUserMenu(activity);
    }

    @Override
    public void onClick(NavigationContentItem item) {
        itemClickEvents.setValue(item.getNavigation());
    }
}
