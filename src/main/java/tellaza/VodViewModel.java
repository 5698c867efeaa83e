/*
 * Drives the VOD home screen: the constructor subscribes to the cached user, the menu order and
 * the continue watching categories, and loadHomeContent later fetches either the main rail or a
 * favorites-based rail. Loaded categories become a full-screen main rail in mainContent and a list
 * of row presenters in secondaryRails, with items stamped with their seek time. Clicks reach the
 * two listener fields, which route through openContent for navigation or through
 * checkVodRequirementsAndPlay and checkMoralityAndPlay for playback. Each outcome is announced by
 * setting one of the observable fields, so the screen reacts to values rather than return codes.
 * The continue watching rail depends on menuOrder, which fills asynchronously, so its contents
 * depend on whether the menu order arrived first.
 */
package tellaza;

import com.mikepenz.fastadapter.items.AbstractItem;

import com.mikepenz.fastadapter.IItem;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import app.ListUtils;
import app.LocaleUtils;
import app.SessionPrefs;
import app.model.BadgeHelper;

import base.BaseViewModel;

import catchup.AssetType;
import catchup.CatchupRequest;

import content.ContentEntry;

import continuewatching.ContinueWatchingItem;
import content.ContentItem2;

import app.helpers.ConfigManager;
import app.helpers.ImageType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import io.reactivex.SingleSource;

import livedata.ObservableList;

import logging.Logger;

import player.model.ItemDetail;

import app.account.ContinueWatchingRepository;
import app.account.UserRepository;
import app.account.VodContentRepository;

import tv.cybedex.tucano.TucanoApplication;
import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.config.Config;
import tv.cybedex.tucano.common.model.isp.ISPHelper;
import tv.cybedex.tucano.common.model.user.User;
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;
import tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory;
import tv.cybedex.tucano.common.model.vod.hierarchy.MainCategoryContainer;
import tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer;
import tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile;
import tv.cybedex.tucano.common.restservice.pojo.vod.favorites.favoriteassets.FavoritesAssetRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.menuorder.ItemsItem;
import tv.cybedex.tucano.common.restservice.pojo.vod.menuorder.MenuOrderResponse;
import tv.cybedex.tucano.common.restservice.pojo.vod.menuorder.Result;
import tv.cybedex.tucano.feature.vod.dorbero.main.VodMainContentItem;
import tv.cybedex.tucano.feature.vod.dorbero.secondary.SecondaryCategoryPresenter;
import tv.cybedex.tucano.feature.vod.dorbero.secondary.VodSecondaryContentItem;
import tv.clap.nc.R;

public class VodViewModel extends BaseViewModel {
    public VodContentRepository vodContentRepository;
    public ContinueWatchingRepository continueWatchingRepository;
    public UserRepository userRepository;
 
    /**
     * Holds the sorted main rail items, or null when there is no full-screen first rail.
     */
    public MutableLiveData mainContent = new MutableLiveData();
    /**
     * Holds the row presenters built by showSecondaryRails.
     */
    public MutableLiveData secondaryRails = new MutableLiveData();
    public ObservableList reservedEvent = new ObservableList();
    public ObservableList spareEvent = new ObservableList();
    public ObservableList openContinueWatching = new ObservableList();
    public ObservableList extraEvent = new ObservableList();
    public ObservableList showSubCategories = new ObservableList();
    public ObservableList showCategoryAssets = new ObservableList();
    /**
     * Receives a CatchupRequest carrying the clicked asset's package ids.
     */
    public ObservableList catchupRequested = new ObservableList();
    public ObservableList accountSuspended = new ObservableList();
    /**
     * Receives the ItemDetail used to open a detail page, built by openContent.
     */
    public ObservableList openDetails = new ObservableList();
    public ObservableList playAsset = new ObservableList();
    public ObservableList loginRequired = new ObservableList();
    public ObservableList moralityConfirmationRequired = new ObservableList();
    /**
     * Posted when playback is attempted with no profile set through setProfile.
     */
    public MutableLiveData profileRequired = new MutableLiveData();

    /**
     * Replaced by each distinct value from the cached partners stream; null means playback asks
     * for login.
     */
    public User user = null;
    /**
     * Pairs of id type and absolute id from the menu order response, appended by storeMenuOrder
     * and read by matchesMenuFilter.
     */
    public List<Pair<Integer, Integer>> menuOrder = new ArrayList<>();
    /**
     * Asset waiting for a morality confirmation; onMoralityConfirmed replays it.
     */
    public AssetItem pendingAsset = null;
    public Profile profile = null;


    /**
     * Main rail clicks: tapping an item navigates, while its button tries to play.
     */
    public VodMainContentItem.ItemClickListener mainItemListener = new VodMainContentItem.ItemClickListener() {
        @Override
        public void onItemClick(VodMainContentItem vodMainContentItem) {
        	VodViewModel vodViewModel = VodViewModel.this;
        	vodViewModel.openContent(vodMainContentItem.getContentItem(), vodMainContentItem.getPosition());
        }

        @Override
        public void onButtonClick(VodMainContentItem vodMainContentItem) {
            VodViewModel.this.checkVodRequirementsAndPlay(vodMainContentItem.getContentItem());
        }
    };

    /**
     * Secondary rail callbacks: selections navigate through openContent, asset requests go through
     * the play checks, and category headers pick a destination list.
     */
    public SecondaryCategoryPresenter.SecondaryCategoryListener secondaryListener = new SecondaryCategoryPresenter.SecondaryCategoryListener() {
        @Override
        public void onItemClicked(VodSecondaryContentItem vodSecondaryContentItem) {
            // The suspension flag here comes from SessionPrefs, unlike
            // checkVodRequirementsAndPlay, which reads it from the user's account details.
            if (SessionPrefs.getInstance(VodViewModel.this.getContext()).isSuspended()) {
                VodViewModel.this.accountSuspended.setValue(Boolean.valueOf(true));
            } else {
                // Assumes the clicked item wraps an AssetItem, since its package ids are read
                // after a cast.
                VodViewModel.this.catchupRequested.setValue(new CatchupRequest(AssetType.VOD_CATCHUP, ((AssetItem) vodSecondaryContentItem.getContentItem()).getPackageIds()));
            }
        }

        @Override
        public void onAssetSelected(ContentItem2 continueWatchingItem, long position) {
        	VodViewModel vodViewModel = VodViewModel.this;
        	vodViewModel.openContent(continueWatchingItem.getContentItem(), position);
        }

        @Override
        public void onAssetRequested(ContentItem2 continueWatchingItem, long position) {
            VodViewModel.this.checkVodRequirementsAndPlay(continueWatchingItem.getContentItem());
        }

        @Override
        public void onItemSelected(VodSecondaryContentItem vodSecondaryContentItem, long position) {
        	VodViewModel vodViewModel = VodViewModel.this;
        	vodViewModel.openContent(vodSecondaryContentItem.getContentItem(), position);
        }

        // VOD categories go to showCategoryAssets or showSubCategories, continue watching opens
        // that screen with true, and any other type is ignored.
        @Override
        public void onCategorySelected(SecondaryCategoryPresenter secondaryCategoryPresenter) {
        	ObservableList observableList;
        	Object obj;
            switch (secondaryCategoryPresenter.getCategoryType()) {
                case VOD:
                    // Stays true unless some second-level category is not a series. An empty list
                    // also keeps it true, which sends the category to the asset list.
                    boolean allSeries = true;
                    BasicCategory basicCategory = secondaryCategoryPresenter.getBasicCategory();
                    Iterator<BasicCategory> iterator = secondaryCategoryPresenter.getCategory().getSecondCategoryList().iterator();
                    while (iterator.hasNext()) {
                        if (!iterator.next().isSerie()) {
                            allSeries = false;
                        }
                    }
                    if (allSeries) {
                        observableList = VodViewModel.this.showCategoryAssets;
                    } else {
                        observableList = VodViewModel.this.showSubCategories;
                    }
                    obj = basicCategory;
                    break;
                // The value true carries no data; it only signals that the continue watching
                // screen should open.
                case CONTINUE_WATCHING:
                	observableList = VodViewModel.this.openContinueWatching;
                    obj = true;
                    break;
                default:
                    return;
            }
            observableList.setValue(obj);
        }
    };
	/**
	 * Set to true when a VOD asset fails the badge accessibility check.
	 */
	public MutableLiveData assetNotAccessible = new MutableLiveData();

    /**
     * Subscriptions start right after initialize() and are added to disposables so they end with
     * the view model.
     */
    public VodViewModel(VodContentRepository vodContentRepository, ContinueWatchingRepository continueWatchingRepository, UserRepository userRepository, ConfigManager configManager) {
        super(configManager);
        this.vodContentRepository = vodContentRepository;
        this.continueWatchingRepository = continueWatchingRepository;
        this.userRepository = userRepository;
        initialize();
        // distinctUntilChanged skips repeated equal users, so setUser runs only when the cached
        // user changes.
        disposables.add(this.userRepository.fetchCachedPartners().distinctUntilChanged().subscribe(loadedUser -> setUser(loadedUser)));
        // The menu order is requested in the selected language. Failures are only logged, which
        // leaves menuOrder empty so no continue watching asset passes matchesMenuFilter.
        disposables.add(vodContentRepository.fetchBase(LocaleUtils.getSelectedLanguage(getContext())).subscribe(response -> onMenuOrderLoaded((MenuOrderResponse) response), throwable -> Logger.error((Throwable) throwable)));
        // Feeds the continue watching categories straight into the rail builder, which may also
        // fill the main rail.
        disposables.add(continueWatchingRepository.loadContinueWatchingCategories().subscribe(categories -> showSecondaryRails((List) categories)));
    }

    /**
     * Returns the stored resume position for an asset; the rail builders stamp it on each asset
     * before creating items.
     */
    public int getSeekTimeForAsset(long assetId) {
        return this.vodContentRepository.getSeekTime(assetId);
    }

    /**
     * Shared error path: reports the error and clears the loading flag so the spinner stops.
     */
    private void onCategoriesError(Throwable throwable) {
        errorHandler.handle(throwable);
        loading.postValue(Boolean.valueOf(false));
    }

    /**
     * Ascending by content order, so order 1 comes before order 3.
     */
    public static int compareMainContentOrder(VodMainContentItem vodMainContentItem, VodMainContentItem vodMainContentItem2) {
        return Integer.compare(vodMainContentItem.getContentItem().getOrder(), vodMainContentItem2.getContentItem().getOrder());
    }

    /**
     * The casts hold because rails sorted with this comparator contain only
     * VodSecondaryContentItem entries.
     */
    public static int compareSecondaryContentOrder(IItem listItem, IItem listItem2) {
        return Integer.compare(((VodSecondaryContentItem) listItem).getContentItem().getOrder(), ((VodSecondaryContentItem) listItem2).getContentItem().getOrder());
    }

    private void setUser(User user) {
        this.user = user;
    }

    // True when the menu order lists one of the given catalogs (entries of id type 2).
    public final boolean matchesMenuFilter(List list) {
        for (Pair pair : this.menuOrder) {
            if (((Integer) pair.first).intValue() == 2 && list.contains(pair.second)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Type 2 entries are categories. Type 1 or series entries open a series detail. Everything
     * else opens an asset detail at the given position.
     */
    public final void openContent(ContentEntry contentEntry, long position) {
        if (contentEntry.getType() == 2) {
            BasicCategory basicCategory = (BasicCategory) contentEntry;
            // A category without real subcategories lists its assets directly; otherwise its
            // subcategories are shown first.
            if (ListUtils.isNullOrEmpty(basicCategory.getRealSubCategories())) {
                this.showCategoryAssets.setValue(basicCategory);
            } else {
                this.showSubCategories.setValue(basicCategory);
            }
        } else if (contentEntry.getType() == 1 || contentEntry.isSerie()) {
            ItemDetail itemDetail = new ItemDetail(contentEntry.getSerieId(), contentEntry.getSeasonId(), contentEntry.getTitle());
            itemDetail.setSerieContainerId(contentEntry.getSerieContainerId());
            itemDetail.setSynopsis(contentEntry.getSynopsis());
            if (contentEntry.getAdFlies() != null && contentEntry.getAdFlies().size() > 0) {
                itemDetail.setAdFly(contentEntry.getAdFlies().get(0));
            }
            this.openDetails.setValue(itemDetail);
        } else {
            // The position is kept so the detail screen can start from the clicked place.
            this.openDetails.setValue(new ItemDetail(contentEntry.getId(), position));
        }
    }

    /**
     * Login is checked first. After that, only type 0 entries with an available context proceed;
     * other types do nothing here.
     */
    public final void checkVodRequirementsAndPlay(ContentEntry contentEntry) {
        User user = this.user;
        if (user == null || !user.isLogged()) {
            this.loginRequired.setValue(true);
        } else if (contentEntry.getType() == 0 && getContext() != null) {
            if (this.user.getAccountDetails().isSuspended()) {
                this.accountSuspended.setValue(true);
                return;
            }
            // Inaccessible assets raise assetNotAccessible instead of attempting playback.
            if (BadgeHelper.BadgeBinder.isAssetAccessible(getContext(), (AssetItem) contentEntry)) {
                checkMoralityAndPlay((AssetItem) contentEntry, this.profile, Boolean.valueOf(false));
            } else {
                this.assetNotAccessible.setValue(true);
            }
        }
    }

    /**
     * Loads the continue watching categories with the same arguments that loadHomeContent
     * computed, using the favorites result only as a trigger in the chain.
     */
    public final SingleSource fetchContinueWatchingRail(String contentTypeFilter, boolean allAssets, int watchingMin, int watchingMax, AssetContainer assetContainer) {
        return this.continueWatchingRepository.loadCategoriesWithActive(2, contentTypeFilter, allAssets, watchingMin, watchingMax);
    }

    /**
     * Routes a favorites-based load into the rail builder, which clears loading only when the list
     * is non-empty.
     */
    private void onMenuCategoriesLoaded(MainCategoryContainer mainCategoryContainer) {
        showSecondaryRails(mainCategoryContainer.getMainCategories());
    }

    public final void onMenuOrderLoaded(MenuOrderResponse menuOrderResponse) {
        storeMenuOrder(menuOrderResponse);
        Logger.debug("MenuOrder call achieved successfully");
    }

    /**
     * Reads the continue watching options from the config, then loads either a favorites-based
     * chain or the main categories.
     */
    public void loadHomeContent(Boolean favorites) {
        this.loading.setValue(true);
        int watchingMax = -1;
        int watchingMin;
        String defaultFilter = "movie+series";
        String contentTypeFilter = defaultFilter;
        boolean allAssets = true;
        Config config = configManager.getConfig();
        // Without config, the defaults are min -1, max -1, all assets true and the filter
        // "movie+series".
        if (config == null || configManager.getConfig().getContinueWatching() == null) {
        	watchingMin = -1;
        } else {
            watchingMin = configManager.getConfig().getContinueWatching().getWatchingMin() != null ? configManager.getConfig().getContinueWatching().getWatchingMin().intValue() : -1;
            watchingMax = configManager.getConfig().getContinueWatching().getWatchingMax() != null ? configManager.getConfig().getContinueWatching().getWatchingMax().intValue() : -1;
            // All assets is true only for an explicit 1; a null or 0 makes it false.
            allAssets = Integer.valueOf(1).equals(configManager.getConfig().getContinueWatching().getAllAssets());
            contentTypeFilter = configManager.getConfig().getContinueWatching().getContentTypeFilter() != null ? configManager.getConfig().getContinueWatching().getContentTypeFilter() : defaultFilter;
        }
        if (favorites.booleanValue()) {
            // These copies are needed because the originals are reassigned, while lambdas need
            // effectively final values; watchingMin is assigned once per branch, so it can be
            // captured directly.
            final String filter = contentTypeFilter;
            final boolean all = allAssets;
            final int max = watchingMax;
            // Favorites load first, then the continue watching categories, and the result goes to
            // onMenuCategoriesLoaded; an error at either step goes to onCategoriesError.
            this.disposables.add(this.vodContentRepository.loadFavoriteAssets(new FavoritesAssetRequest())
                    .flatMap(container -> fetchContinueWatchingRail(filter, all, watchingMin, max, (AssetContainer) container))
                    .subscribe(container -> onMenuCategoriesLoaded((MainCategoryContainer) container), throwable -> onCategoriesError((Throwable) throwable)));
            return;
        }
        // The non-favorites path fills only the main rail, then clears loading itself.
        this.disposables.add(this.continueWatchingRepository.loadCategoriesWithActive(2, contentTypeFilter, allAssets, watchingMin, watchingMax).subscribe(container -> {
            showMainCategories(container);
            this.loading.postValue(Boolean.valueOf(false));
        }, throwable -> onCategoriesError(throwable)));
    }

    /**
     * Returns true only when the first category was turned into the full-screen rail, which tells
     * showSecondaryRails to skip it.
     */
    public final boolean showMainContent(List<MainCategory> list) {
        Logger.debug("manageMainContent called");
        // An empty list clears the main rail and returns false, whether or not the feature is on.
        if (ListUtils.isNullOrEmpty(list)) {
            this.mainContent.postValue(null);
            return false;
        }
        MainCategory mainCategory = list.get(0);
        List<VodMainContentItem> arrayList = new ArrayList<>();
        // When the config feature is off, the main rail is cleared and the first category stays
        // among the secondary rails.
        if (!configManager.getConfig().getFeatures().isVodFirstRailFullScreen()) {
            this.mainContent.postValue(null);
            return false;
        }
        // The poster placeholder depends on the current user.
        int posterPlaceHolder = ISPHelper.Companion.getPosterPlaceHolder(this.user);
        for (AssetItem assetItem : mainCategory.getAssetItemList().getAssetItemRealmList()) {
            if (assetItem != null) {
                assetItem.setSeekTime(getSeekTimeForAsset(assetItem.getAssetId()));
                arrayList.add(new VodMainContentItem().setListener(this.mainItemListener).setContent(assetItem, mainCategory.getIdDefaultCategory()).setPlaceholderRes(posterPlaceHolder));
            }
        }
        for (BasicCategory basicCategory : mainCategory.getAssetItemList().getSerieItemRealmList()) {
            if (basicCategory != null) {
                VodMainContentItem placeholderRes = new VodMainContentItem().setListener(this.mainItemListener).setContent(basicCategory, mainCategory.getIdDefaultCategory()).setPlaceholderRes(posterPlaceHolder);
                // Series are inserted at their order index, or at index 0 when the order is past
                // the end. For example, with 3 assets, order 2 goes to index 2 and order 5 goes to
                // index 0.
                if (arrayList.size() < basicCategory.getOrder()) {
                    arrayList.add(0, placeholderRes);
                } else {
                    arrayList.add(basicCategory.getOrder(), placeholderRes);
                }
            }
        }
        if (!ListUtils.isNullOrEmpty(arrayList)) {
            // The sort is stable, so items with equal order keep the insertion position chosen
            // above.
            Collections.sort(arrayList, (first, second) -> compareMainContentOrder(first, second));
            this.mainContent.postValue(arrayList);
        }
        // Still returns true when no items were built; mainContent then keeps its previous value.
        return true;
    }

    /**
     * Appends to menuOrder without clearing it, so each call adds to the pairs already stored.
     */
    public final void storeMenuOrder(MenuOrderResponse menuOrderResponse) {
        for (ItemsItem itemsItem : menuOrderResponse.getDefaultResult().getItems()) {
            // The id is stored as its absolute value, so ids -5 and 5 both become 5.
            this.menuOrder.add(new Pair<>(Integer.valueOf(itemsItem.getIdType()), Integer.valueOf(Math.abs(itemsItem.getId()))));
        }
    }

    /**
     * Builds one presenter per category, skipping the first when it became the main rail. Results
     * are posted so the method can run off the main thread.
     */
    public final void showSecondaryRails(List<MainCategory> list) {
    	int startIndex;
        Logger.debug("onVodContentLoaded called");
        if (list != null && list.size() != 0) {
            // The first category is skipped when it is already shown as the full-screen main rail.
            if (showMainContent(list)) {
                startIndex = 1;
            } else {
                startIndex = 0;
            }
            ArrayList arrayList = new ArrayList();
            // Falls back to the application resource when no context is available. The continue
            // watching rail is recognised by this localized name.
            String string = getContext() != null ? getContext().getString(R.string.navigation_continue_watching) : TucanoApplication.getResourceString(R.string.navigation_continue_watching);
            // Cover display mode uses landscape placeholders for regular items; continue watching
            // items always use landscape.
            int posterPlaceHolder = ImageType.fromValue(configManager.getConfig().getOptions().getDisplayMode()) == ImageType.COVER ? ISPHelper.Companion.getLandscapePlaceHolder(this.user) : ISPHelper.Companion.getPosterPlaceHolder(this.user);
            int landscapePlaceHolder = ISPHelper.Companion.getLandscapePlaceHolder(this.user);
            for (int index = startIndex; index < list.size(); index++) {
                ArrayList arrayList2 = new ArrayList();
                MainCategory mainCategory = list.get(index);
                SecondaryCategoryPresenter secondaryCategoryPresenter = new SecondaryCategoryPresenter(mainCategory, true).setListener(this.secondaryListener);
                boolean continueWatching;
                // A null category name never counts as continue watching.
                if (mainCategory.getBasicCategory().getName() == null || !mainCategory.getBasicCategory().getName().equals(string)) {
                    continueWatching = false;
                } else {
                    continueWatching = true;
                }
                HashSet hashSet;
                // Entered when the asset list exists and at least one of its asset or series lists
                // is non-empty.
                if (mainCategory.getAssetItemList() != null && !(ListUtils.isNullOrEmpty(mainCategory.getAssetItemList().getAssetItemRealmList()) && ListUtils.isNullOrEmpty(mainCategory.getAssetItemList().getSerieItemRealmList()))) {
                    hashSet = new HashSet();
                    for (AssetItem assetItem : mainCategory.getAssetItemList().getAssetItemRealmList()) {
                        if (assetItem != null) {
                            assetItem.setSeekTime(getSeekTimeForAsset(assetItem.getAssetId()));
                            AbstractItem contentItem;
                            // Regular rails, and repeated assets in the continue watching rail,
                            // get plain items. A repeated asset id therefore appears as a regular
                            // item instead of a second continue watching card.
                            if (!continueWatching || hashSet.contains(assetItem.getAssetId())) {
                                contentItem = new VodSecondaryContentItem().setContent(null, assetItem).setListener(secondaryCategoryPresenter).setPlaceholderRes(posterPlaceHolder);
                            } else if (!matchesMenuFilter(assetItem.getCatalog())) {
                                contentItem = null;
                            } else {
                                hashSet.add(assetItem.getAssetId());
                                // Records the id so the rail counts as non-empty and later
                                // duplicates are recognised.
                                contentItem = new ContinueWatchingItem().setContent(assetItem).setListener(secondaryCategoryPresenter).setPlaceholderRes(landscapePlaceHolder);
                            }
                            if (contentItem != null) {
                                arrayList2.add(contentItem);
                            }
                        }
                    }
                    for (BasicCategory basicCategory : mainCategory.getAssetItemList().getSerieItemRealmList()) {
                        if (basicCategory != null) {
                            arrayList2.add(new VodSecondaryContentItem().setContent(null, basicCategory).setListener(secondaryCategoryPresenter).setPlaceholderRes(posterPlaceHolder));
                        }
                    }
                    // Continue watching keeps the order given by the repository; other rails are
                    // sorted by content order.
                    if (!continueWatching) {
                        Collections.sort(arrayList2, (first, second) -> compareSecondaryContentOrder((IItem) first, (IItem) second));
                    }
                } else {
                    // Categories with no assets show their second-level categories as tiles, but
                    // only when the default category id is -1.
                    if (mainCategory.getIdDefaultCategory() == -1 && !ListUtils.isNullOrEmpty(mainCategory.getSecondCategoryList())) {
                        for (BasicCategory basicCategory : mainCategory.getSecondCategoryList()) {
                            if (basicCategory != null) {
                                arrayList2.add(new VodSecondaryContentItem().setContent(null, basicCategory).setListener(secondaryCategoryPresenter).setPlaceholderRes(posterPlaceHolder));
                            }
                        }
                    }
                    // A null set here keeps an asset-less continue watching rail hidden.
                    hashSet = null;
                }
                // The continue watching rail is only shown when it holds at least one matching asset.
                if (!continueWatching || hashSet != null && !hashSet.isEmpty()) {
                    secondaryCategoryPresenter.setItems(arrayList2);
                    arrayList.add(secondaryCategoryPresenter);
                }
            }
            // An empty list is still posted when every category was skipped.
            this.secondaryRails.postValue(arrayList);
            this.loading.postValue(Boolean.valueOf(false));
        }
    }

    /**
     * Only the main rail is refreshed; secondary rails are left unchanged.
     */
    public final void showMainCategories(MainCategoryContainer mainCategoryContainer) {
        showMainContent(mainCategoryContainer.getMainCategories());
    }

    /**
     * A declined confirmation does nothing. On confirmation the pending asset is replayed with
     * confirmed true, which bypasses the level check.
     */
    public void onMoralityConfirmed(Boolean confirmed) {
        AssetItem assetItem = this.pendingAsset;
        if (assetItem != null && confirmed.booleanValue()) {
            checkMoralityAndPlay(assetItem, this.profile, Boolean.valueOf(true));
        }
    }

    public User getUser() {
        return this.user;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    /**
     * Playback needs a profile. The confirmation prompt is needed only when nothing is confirmed
     * yet and the asset is above the profile's morality level.
     */
    public final void checkMoralityAndPlay(AssetItem assetItem, Profile profile, Boolean confirmed) {
        if (profile != null) {
            int moralityLevel = assetItem.getMoralityLevel();
            // Both levels must be nonzero. For example, profile 12 with asset 16 prompts, while
            // profile 0 or asset 0 plays directly.
            if (!confirmed.booleanValue() && profile.getMoralityLevel() != 0 && profile.getMoralityLevel() < moralityLevel && moralityLevel != 0) {
                this.pendingAsset = assetItem;
                this.moralityConfirmationRequired.setValue(true);
                return;
            }
            this.playAsset.setValue(assetItem);
            return;
        }
        // Without a profile, playback waits for one to be chosen.
        this.profileRequired.setValue(true);
    }
}
