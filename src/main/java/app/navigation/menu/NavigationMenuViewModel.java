/*
 * Builds the navigation menu as LiveData for the view to observe: a guest list, a main logged-in
 * list or a settings list of account entries, each filtered by module flags in the ConfigManager
 * config. refreshUser fetches the cached user and, when asked and the user has neither first nor
 * last name, also fetches account details. The success and detail-error paths end in
 * showMenuForUser, which picks guest or logged-in handling; an error on the first fetch is only
 * logged. setDefaultSection must run before the first logged-in user is applied, because applyUser
 * reads startSection only once to choose the settings or main list. Item clicks come back through
 * onClick and are published as selectedItem.
 */
package app.navigation.menu;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.android.schedulers.AndroidSchedulers;

import navigation.NavigationItem;

import logging.Logger;

import java.util.ArrayList;

import base.BaseViewModel;

import app.account.UserRepository;

import app.helpers.ConfigManager;

import tv.cybedex.tucano.common.model.user.AccountDetails;
import tv.cybedex.tucano.common.model.user.User;
import tv.cybedex.tucano.feature.navigation.items.NavigationContentItem;
import tv.clap.nc.R;

public class NavigationMenuViewModel extends BaseViewModel implements NavigationContentItem.NavigationClickListener{

    /**
     * Source of the cached user and of account details; must be set before refreshUser is called.
     */
    public UserRepository accountRepository;
    /**
     * Replaced with a whole new list on each build, never edited in place.
     */
    public MutableLiveData<ArrayList<NavigationContentItem>> menuItems = new MutableLiveData<>();
    public MutableLiveData<NavigationItem> selectedItem = new MutableLiveData<>();
    /**
     * Holds the first non-null section given to setDefaultSection; applyUser reads it to pick the
     * first logged-in menu.
     */
    public MutableLiveData<NavigationItem> startSection = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public MutableLiveData<User> currentUser = new MutableLiveData<>();
    /**
     * True only after loadUserMenu has published the settings list; the guest and main logged-in
     * builds reset it to false.
     */
    public boolean usingUserMenuIds = false;
    /**
     * Lets applyUser choose a menu only on its first call; later logged-in users only update
     * currentUser.
     */
    public boolean firstLoad = true;

    /**
     * Leaves accountRepository null, so setAccountRepository must be called before refreshUser.
     */
    public NavigationMenuViewModel() {
    }

    public NavigationMenuViewModel(UserRepository accountRepository, ConfigManager configManager) {
        super(configManager);
        setAccountRepository(accountRepository);
    }

    /**
     * True for the five account sections that live in the settings list; null and every other
     * section give false.
     */
    public static boolean isSettingsSection(NavigationItem section) {
        if (section == null) {
            return false;
        }
        switch (section) {
            case MY_ACCOUNT:
            case FAQ:
            case MY_DEVICES:
            case MY_PROFILES:
            case MY_SUBSCRIPTIONS:
                return true;
            default:
                return false;
        }
    }

    public void refreshUser(boolean refreshUserDetails) {
        // Results are observed on the main thread because the callbacks end in LiveData.setValue,
        // which requires it; an error here is logged and the menu is left as it was.
        SubscriptionHolder.add(accountRepository.fetchCachedPartners().observeOn(AndroidSchedulers.mainThread()).subscribe(
            user -> onUserFetched(refreshUserDetails, (User) user),
            error -> Logger.error(error)
        ));
    }

    public User getUser() {
        return currentUser.getValue();
    }

    public boolean isUsingUserMenuIds() {
        return usingUserMenuIds;
    }

    public final void onUserLoaded(User user) {
        showMenuForUser(getCtx(), user);
    }

    /**
     * Falls back to the user known before the refetch, so the menu still reflects that user.
     */
    public final void onUserError(User user, Throwable error) {
        showMenuForUser(getCtx(), user);
    }

    /**
     * Re-reads the cached user after the details fetch; on failure onUserError reuses the earlier
     * user.
     */
    public final void refreshCachedUser(User user, AccountDetails accountDetails) {
        SubscriptionHolder.add(
            accountRepository.fetchCachedPartners().observeOn(AndroidSchedulers.mainThread()).subscribe(
                user1 -> onUserLoaded((User) user1),
                error -> onUserError(user, error)
            )
        );
    }

    public final void onAccountDetailsError(User user, Throwable error) {
        showMenuForUser(getCtx(), user);
    }

    public final void onUserFetched(boolean refreshUserDetails, User user) {
        // True only when both names are empty: a user with a first name set and an empty last name
        // gives false and gets the menu at once.
        boolean hasNameChange = TextUtils.isEmpty(user.getFirstName()) && TextUtils.isEmpty(user.getLastName());
        // The details fetch runs only when both names are empty and refreshUserDetails is true;
        // every other case shows the menu directly.
        if (!hasNameChange || !refreshUserDetails) {
            showMenuForUser(getCtx(), user);
        } else {
            SubscriptionHolder.add(
                accountRepository.fetchAccountDetails().subscribe(
                    it -> refreshCachedUser(user, (AccountDetails) it),
                    error -> onAccountDetailsError(user, error)
                )
            );
        }
    }

    public final void showMenuForUser(Context context, User user) {
        // A null or logged-out user gets the guest menu.
        if (user == null || !user.isLogged()) {
            showGuestMenu(context);
            return;
        }
        applyUser(context, user);
    }

    public final void showGuestMenu(Context context) {
        usingUserMenuIds = false;
        // Clearing the user before the build makes ids 7 and 8 drop out, since both require a
        // logged-in current user.
        currentUser.setValue(null);
        menuItems.setValue(buildMenuItems(context.getResources().getIntArray(R.array.application_user_not_loggued_ids_menu)));
    }

    /**
     * Maps ids from a resource array to items in array order; unknown ids are skipped. Id 1 is
     * always added, ids 2 to 11 only when their module flag is on, and 7 and 8 also need a
     * logged-in current user. Example: ids {1, 2, 7} with live off and no user give just HOME.
     */
    public final ArrayList<NavigationContentItem> buildMenuItems(int[] menuIds) {
        ArrayList<NavigationContentItem> navigationContentItems = new ArrayList<>();
        // Without a config no module flag can be read, so an empty list is returned instead of
        // failing on getModules.
        if (configManager.getConfig()== null) return navigationContentItems;
        for (int identifier : menuIds) {
            switch (identifier) {
                case 1:
                    navigationContentItems.add(NavigationContentItem.create(NavigationItem.HOME, this));
                    break;
                case 2:
                    if (configManager.getConfig().getModules().isLive()) {
                        navigationContentItems.add(NavigationContentItem.create(NavigationItem.LIVE, this));
                    }
                    break;
                case 3:
                    if (configManager.getConfig().getModules().isEpg()) {
                        navigationContentItems.add(NavigationContentItem.create(NavigationItem.EPG, this));
                    }
                    break;
                case 4:
                    if (configManager.getConfig().getModules().isCatchup()) {
                        navigationContentItems.add(NavigationContentItem.create(NavigationItem.CATCHUP, this));
                    }
                    break;
                case 5:
                    if (configManager.getConfig().getModules().isOnDemand()) {
                        navigationContentItems.add(NavigationContentItem.create(NavigationItem.VOD, this));
                    }
                    break;
                case 6:
                    if (configManager.getConfig().getModules().isLibrary()) {
                        navigationContentItems.add(NavigationContentItem.create(NavigationItem.LIBRARY, this));
                    }
                    break;
                case 7:
                    if (this.currentUser != null && this.currentUser.getValue() != null && this.currentUser.getValue().isLogged() && configManager.getConfig().getModules().isContinueWatching()) {
                        navigationContentItems.add(NavigationContentItem.create(NavigationItem.CONTINUE_WATCHING, this));
                    }
                    break;
                case 8:
                    if (this.currentUser != null && this.currentUser.getValue() != null && this.currentUser.getValue().isLogged() && configManager.getConfig().getModules().isFavorites()) {
                        navigationContentItems.add(NavigationContentItem.create(NavigationItem.FAVORITES, this));
                    }
                    break;
                case 9:
                    if (configManager.getConfig().getModules().isSetting()) {
                        navigationContentItems.add(NavigationContentItem.create(NavigationItem.MY_SETTINGS, this));
                    }
                    break;
                case 10:
                    if (configManager.getConfig().getModules().isPrivacyPolicy()) {
                        navigationContentItems.add(NavigationContentItem.create(NavigationItem.PRIVACY_POLICY, this));
                    }
                    break;
                case 11:
                    if (configManager.getConfig().getModules().isTermsAndConditions()) {
                        navigationContentItems.add(NavigationContentItem.create(NavigationItem.SUPPORT, this));
                    }
                    break;
                default:
                    break;
            }
        }
        return navigationContentItems;
    }

    public void setAccountRepository(UserRepository accountRepository) {
        this.accountRepository = accountRepository;
    }

    public void setDefaultSection(NavigationItem startSection) {
        // Only the first non-null section sticks: MY_ACCOUNT followed by HOME keeps MY_ACCOUNT.
        if (this.startSection.getValue() == null) {
            this.startSection.setValue(startSection);
        }
    }

    public void loadLoggedInMenu(Context context) {
        // The flag is cleared even when a null context makes the method return without building
        // anything.
        usingUserMenuIds = false;
        if (context == null) {
            return;
        }
        ArrayList<NavigationContentItem> menuItems = buildMenuItems(context.getResources().getIntArray(R.array.application_user_loggued_ids_menu));
        this.menuItems.setValue(menuItems);
    }

    /**
     * Builds the settings list from its own id array: ids 1 to 5 depend on their module flags, id
     * 8 always adds LOG_OUT, and other ids are skipped. With no config it returns early, leaving
     * menuItems and usingUserMenuIds unchanged.
     */
    public void loadUserMenu(Context context) {
        if (configManager.getConfig() == null) {
            return;
        }
        usingUserMenuIds = true;
        ArrayList<NavigationContentItem> navigationContentItems = new ArrayList<>();
        for (int identifier : context.getResources().getIntArray(R.array.application_user_ids_menu)) {
            switch (identifier) {
                case 1:
                    if (configManager.getConfig().getModules().isMyAccount()) {
                        navigationContentItems.add(NavigationContentItem.create(NavigationItem.MY_ACCOUNT, this));
                    }
                    break;
                case 2:
                    if (configManager.getConfig().getModules().isMySubscriptions()) {
                        navigationContentItems.add(NavigationContentItem.create(NavigationItem.MY_SUBSCRIPTIONS, this));
                    }
                    break;
                case 3:
                    if (configManager.getConfig().getModules().isMyDevices()) {
                        navigationContentItems.add(NavigationContentItem.create(NavigationItem.MY_DEVICES, this));
                    }
                    break;
                case 4:
                    if (configManager.getConfig().getModules().isProfiles()) {
                        navigationContentItems.add(NavigationContentItem.create(NavigationItem.MY_PROFILES, this));
                    }
                    break;
                case 5:
                    if (configManager.getConfig().getModules().isSupport()) {
                        navigationContentItems.add(NavigationContentItem.create(NavigationItem.FAQ, this));
                    }
                    break;
                case 8:
                    navigationContentItems.add(NavigationContentItem.create(NavigationItem.LOG_OUT, this));
                    break;
                default:
                    break;
            }
        }
        this.menuItems.setValue(navigationContentItems);
    }

    public void applyUser(Context context, User user) {
        // The current user is updated on every call, before the firstLoad check, so buildMenuItems
        // sees the logged-in user.
        currentUser.setValue(user);
        if (!firstLoad) {
            return;
        }
        firstLoad = false;
        // A settings start section such as FAQ opens the settings list first; HOME or a null
        // section opens the main logged-in list.
        if (isSettingsSection(startSection.getValue())) {
            loadUserMenu(context);
        } else {
            loadLoggedInMenu(context);
        }
    }

    @Override
    public void onClick(NavigationContentItem item) {
        selectedItem.setValue(item.getNavigation());
    }
}
