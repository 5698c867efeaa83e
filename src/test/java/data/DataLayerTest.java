/*
 * Exercises the data layer end to end against a back end that runs in the same JVM. Before each
 * test, setUp waits for the remote configuration and then builds the account REST API, the Realm
 * cache and four repositories around one shared HeadersStore. Most tests sign in first, which puts
 * auth and device tokens in that store for every later call to send. Calls return RxJava Singles
 * or Flowables: await drives the Robolectric main looper until a Single ends, first reads what a
 * cached Flowable emits at once, and apiError pulls out the ApiException a failing call carries.
 * Two tests only parse JSON with the shared Gson.
 */
package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import account.rest.AccountRestApi;
import account.rest.LiveTvRestApi;
import app.account.LiveTvRepository;
import app.account.ContinueWatchingRepository;
import app.account.UserRepository;
import app.account.VodContentRepository;
import api.VodApiImpl;
import app.api.ApiException;
import app.helpers.ConfigManager;
import app.helpers.DisplayUtils;
import app.store.RealmCacheStore;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.subscribers.TestSubscriber;
import network.HeadersStore;
import okhttp3.OkHttpClient;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.TucanoApplication;
import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.catchup.CatchupAssetItem;
import tv.cybedex.tucano.common.model.live.EPGLiveGroupsWrapper;
import tv.cybedex.tucano.common.model.user.DeviceContainer;
import tv.cybedex.tucano.common.model.vod.VodContent;
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;
import tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory;
import tv.cybedex.tucano.common.model.vod.hierarchy.MainCategoryContainer;
import tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer;
import tv.cybedex.tucano.common.restservice.pojo.livetv.channelStream.ChannelStreamRequest;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.Epg;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgRequest;
import tv.cybedex.tucano.common.restservice.pojo.record.Record;
import tv.cybedex.tucano.common.restservice.pojo.record.RecordResponse;
import tv.cybedex.tucano.common.restservice.pojo.record.readrecord.ReadRecordResponse;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgItem;
import tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.AvailableOfferResponse;
import tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.Subscription;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.buyasset.BuyAssetRequest;
import tv.cybedex.tucano.common.restservice.pojo.vod.stream.readasset.ReadAssetResponse;
import tv.cybedex.tucano.feature.login.LoginActivity;
import app.PreferenceStore;
import app.model.BadgeHelper;

/**
 * The data layer as the program joins it (the application's configuration, headers and REST
 * client; the REST services, the repositories and the cache) against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * Static, so it is started once for the class and its state (sessions, rentals, recordings)
     * carries from test to test within the run; tests call expireSessions and recordRental on it
     * directly.
     */
    private static BackendStandIn backEnd;

    private Application app;
    private HeadersStore headers;
    private AccountRestApi userApi;
    private RealmCacheStore cache;
    private UserRepository users;
    private LiveTvRepository live;
    private VodContentRepository vod;
    private ContinueWatchingRepository catalogues;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        // Runs before any setUp, so the back end is already up when setUp's first calls are made.
        backEnd = BackendStandIn.start();
    }

    /** What the tests created (rentals, recordings) goes with it. */
    @AfterClass
    public static void stopBackEnd() {
        BackendStandIn.stop();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ConfigManager config = TucanoApplication.getSharedBus();
        // Awaited through await, so if the fetch fails, setUp throws before any API or repository
        // is built.
        await(config.fetchRemoteConfig());
        // This one instance goes to every REST API built below, so tokens stored by one
        // repository's sign-in are sent by all of them; tests also read and overwrite it directly.
        headers = config.getHeadersMap();
        userApi = new AccountRestApi(config.getRetrofitProvider(), headers, app);
        cache = new RealmCacheStore(config);
        users = new UserRepository(userApi, app, cache, config);
        live = new LiveTvRepository(new LiveTvRestApi(config.getRetrofitProvider(), headers, userApi), cache, app, userApi);
        // A single VOD API instance is shared by the content repository and the catalogue
        // repository.
        VodApiImpl vodApi = new VodApiImpl(config.getRetrofitProvider(), headers, userApi);
        vod = new VodContentRepository(vodApi, userApi, app, cache, config);
        catalogues = new ContinueWatchingRepository(vodApi, userApi, app, cache, config);
    }

    private void signIn() {
        // loginWithPassword yields a boolean that is true on success; an error from the call is
        // rethrown by await instead.
        assertTrue(await(users.loginWithPassword("demo@tucano.tv", "demo1234", "tucano-tv", "")));
    }

    /** Runs the main looper until the single ends; returns its value or throws its error. */
    private static <T> T await(Single<T> single) {
        // test() subscribes at once, so the call starts before the loop below begins driving it.
        TestObserver<T> observer = single.test();
        // A 15-second deadline; past it, the loop stops and the valueCount check below fails with
        // "no answer".
        long end = System.currentTimeMillis() + 15000;
        // Each round runs the tasks queued on the main looper, where the repositories may post
        // their work, then waits up to 10 ms for the Single to end on another thread; a reply that
        // takes 40 ms ends the loop after about four rounds.
        while (observer.valueCount() == 0 && observer.errorCount() == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                observer.await(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle, so callbacks posted as the value arrived run before the caller asserts.
        ShadowLooper.idleMainLooper();
        if (observer.errorCount() > 0) {
            Throwable error = observer.errors().get(0);
            // A RuntimeException is rethrown as it is; any other throwable is wrapped, and
            // apiError reads the ApiException from that wrapper's cause.
            throw error instanceof RuntimeException ? (RuntimeException) error : new RuntimeException(error);
        }
        assertEquals("no answer", 1, observer.valueCount());
        return observer.values().get(0);
    }

    private static <T> T first(Flowable<T> flowable) {
        // No waiting here: this one idle is enough only when the Flowable emits from what is
        // already cached, which is why tests call it after an awaited fetch.
        TestSubscriber<T> subscriber = flowable.test();
        ShadowLooper.idleMainLooper();
        assertTrue("nothing cached", subscriber.valueCount() > 0);
        // Only the first emission counts; later updates from the cache are ignored.
        return subscriber.values().get(0);
    }

    private static List<Long> assetIds(List<AssetItem> assets) {
        List<Long> ids = new ArrayList<>();
        for (AssetItem asset : assets) {
            ids.add(asset.getAssetId());
        }
        return ids;
    }

    private static ApiException apiError(Single<?> single) {
        try {
            await(single);
        } catch (RuntimeException e) {
            // The assertion message is the cause's string, so a failure shows which error came
            // back instead.
            assertTrue(e.getCause() + "", e.getCause() instanceof ApiException);
            return (ApiException) e.getCause();
        }
        // Reached only when await returned a value, meaning the call the test expected to fail
        // succeeded.
        throw new AssertionError("the call succeeded");
    }

    @Test
    public void signInStoresTheTokensThatLaterCallsSend() {
        signIn();

        assertFalse(headers.getAuthToken().isEmpty());
        assertFalse(headers.getDeviceAuthToken().isEmpty());
        // the tokens are kept by the token store, and the back end accepts them on the next call
        HeadersStore stored = new HeadersStore(new app.AuthTokenStore(app));
        assertEquals(headers.getAuthToken(), stored.getAuthToken());
        assertEquals(headers.getDeviceAuthToken(), stored.getDeviceAuthToken());
        // Succeeds only if the back end accepts the stored tokens.
        DeviceContainer devices = await(userApi.getDevices());
        // this device, beside those an earlier test added to the account
        assertTrue(devices.getDeviceItems().stream().anyMatch(device -> DisplayUtils.isCurrentDevice(device.getUniqueDeviceId())));
    }

    @Test
    public void signInWritesNeitherThePasswordNorTheTokensToTheLog() {
        List<String> logged = new CopyOnWriteArrayList<>();
        // Collects the message of each record the logger publishes; the list is copy-on-write
        // because OkHttp may log from its own threads.
        Handler handler = new Handler() {
            @Override public void publish(LogRecord record) { logged.add(record.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        // the logger that OkHttp writes to on the JVM
        Logger okHttp = Logger.getLogger(OkHttpClient.class.getName());
        // Logger instances are JVM-wide, so the handler must come off again whatever happens,
        // which the finally block below ensures.
        okHttp.addHandler(handler);
        try {
            signIn();
        } finally {
            okHttp.removeHandler(handler);
        }

        // toString joins every collected message, so one contains call checks the whole log for
        // the password.
        assertFalse(logged.toString().contains("demo1234"));
        assertFalse(logged.toString().contains(headers.getAuthToken()));
    }

    @Test
    public void wrongPasswordIsRefused() {
        // The back end answers a wrong password with code -1, the same code seen when a session
        // cannot be renewed.
        ApiException error = apiError(users.loginWithPassword("demo@tucano.tv", "wrong", "tucano-tv", ""));
        assertEquals(-1, error.getError().getCode());
    }

    @Test
    public void channelListWithEpgIsCachedAndReadBack() {
        signIn();

        EPGLiveGroupsWrapper fetched = (EPGLiveGroupsWrapper) await(live.fetchEpgToday());

        // The back end serves four channels for today.
        assertEquals(4, fetched.getEpg().getEpgChannels().size());
        // observeDefaultEpg reads the cache, so matching group keys and channel count show that
        // fetchEpgToday stored what it fetched.
        EPGLiveGroupsWrapper cached = (EPGLiveGroupsWrapper) first(live.observeDefaultEpg());
        assertEquals(fetched.getListChannelsByGroup().keySet(), cached.getListChannelsByGroup().keySet());
        assertEquals(4, cached.getEpg().getEpgChannels().size());
        long now = System.currentTimeMillis();
        // Channel 101's programmes from one hour ago (3,600,000 ms before now); each item must
        // belong to that channel.
        List<EpgItem> programmes = (List<EpgItem>) first(live.observeEpgRange(101, now - 3600_000L));
        assertFalse(programmes.isEmpty());
        for (EpgItem item : programmes) {
            assertEquals(101, item.getIdChannel());
        }
    }

    @Test
    public void errorCodeOfTheBackEndReachesTheCaller() {
        signIn();

        // Channel 104 is one the account does not subscribe to; the back end's code and message
        // must reach the ApiException unchanged.
        ApiException error = apiError(live.getStream(new ChannelStreamRequest("eng", 104), false, 0));

        assertEquals(-11, error.getError().getCode());
        assertEquals("Channel not subscribed", error.getError().getMessage());
    }

    @Test
    public void expiredSessionIsRenewedAndTheCallRetried() {
        signIn();
        String expired = headers.getAuthToken();
        // Invalidates the tokens on the back end only, so the headers still hold the stale auth
        // token until the repository renews it and retries.
        backEnd.expireSessions();

        Object channels = await(live.fetchChannels());

        assertNotNull(channels);
        assertNotEquals(expired, headers.getAuthToken());
    }

    @Test
    public void sessionThatCannotBeRenewedSignsOut() {
        signIn();
        backEnd.expireSessions();
        // The back end does not know this device token, so renewal fails and the repository starts
        // LoginActivity with the logout extra.
        headers.setDeviceAuthToken("unknown-device");

        ApiException error = apiError(live.fetchChannels());

        assertEquals(-1, error.getError().getCode());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(LoginActivity.EXTRA_LOGOUT, false));
    }

    @Test
    public void categoryListingHoldsItsDefaultCategorysAssetsAndItsSubCategories() {
        signIn();

        AssetContainer movies = (AssetContainer) await(vod.loadContentList(10));

        // Category 10's own assets come first, in the back end's order; its two subcategories
        // follow, each with its own assets.
        assertEquals(Arrays.asList(5001L, 5002L), assetIds(movies.getAssetItemRealmList()));
        assertEquals(2, movies.getSerieItemRealmList().size());
        BasicCategory comedy = movies.getSerieItemRealmList().get(0);
        assertEquals("Comedy", comedy.getName());
        assertEquals(Arrays.asList(5003L), assetIds(comedy.getAssets()));
    }

    @Test
    public void categoryWithoutSubCategoriesKeepsItsCatalog() {
        signIn();

        AssetContainer movies = (AssetContainer) await(vod.loadContentList(10));

        BasicCategory comedy = movies.getSerieItemRealmList().get(0);
        // getCatalog is copied into an ArrayList so it can be compared with a list; the
        // subcategory with no subcategories of its own keeps catalog 1.
        assertEquals(Arrays.asList(1), new ArrayList<>(comedy.getCatalog()));
    }

    @Test
    public void seriesContentGivesEachSubCategoryItsOwnListing() {
        signIn();

        AssetContainer movies = (AssetContainer) await(vod.loadSeriesContent(10));

        // Here the top-level assets sit in the default category rather than in the container's
        // asset list.
        assertEquals(Arrays.asList(5001L, 5002L), assetIds(movies.getDefaultCategory().getAssets()));
        BasicCategory comedy = movies.getSerieItemRealmList().get(0);
        assertEquals(Arrays.asList(5003L), assetIds(comedy.getAssets()));
        BasicCategory drama = movies.getSerieItemRealmList().get(1);
        // The second subcategory lists its own subcategory by name.
        assertEquals("Night Shift", drama.getSubCategories().get(0).getName());
    }

    @Test
    public void categoryOfFilmsOnlyIsListedWholeAndPaged() {
        signIn();

        AssetContainer whole = (AssetContainer) await(vod.loadContentList(12));
        // Category 12 holds only films, and both the whole and the paged loaders return its single
        // asset.
        AssetContainer paged = (AssetContainer) await(vod.loadPagedList(12, 0, 10));

        assertEquals(Arrays.asList(5003L), assetIds(whole.getAssetItemRealmList()));
        assertEquals(Arrays.asList(5003L), assetIds(paged.getAssetItemRealmList()));
    }

    @Test
    public void heldOptionsEntitleTheAssetsOfTheirPackages() {
        signIn();

        List<Subscription> held = (List<Subscription>) await(users.fetchOptions());

        assertEquals(1, held.size());
        assertEquals("Essentials", held.get(0).getName());
        // Fetching the held options stores their package ids, here only package 1, in preferences
        // under PACKAGE_IDS.
        assertEquals(Collections.singleton(1), PreferenceStore.getInstance(app).getIntSet("PACKAGE_IDS"));
        AssetItem included = (AssetItem) await(vod.fetchAssetDetails(5001));
        AssetItem premium = (AssetItem) await(vod.fetchAssetDetails(5002));
        // With package 1 stored, asset 5001 counts as accessible and 5002 does not.
        assertTrue(BadgeHelper.BadgeBinder.isAssetAccessible(app, included));
        assertFalse(BadgeHelper.BadgeBinder.isAssetAccessible(app, premium));
        // test, buy and read: the asset is already the user's, so its stream comes without a purchase
        ReadAssetResponse stream = (ReadAssetResponse) await(vod.buyAsset(5001, 0, "", "", new BuyAssetRequest(5001, 0f), true));
        // The stream URL is rooted at the back end's own base URL.
        assertEquals(BackendStandIn.url() + "stream/vod/5001/index.mpd", stream.getDefaultResult().getUrl());
    }

    @Test
    public void availableOffersCarryTheirPriceWithoutVat() {
        signIn();

        AvailableOfferResponse offers = await(users.fetchAvailableOffers());

        // Index 1 is the second offer; the price is compared within 0.001 because it is a float.
        Subscription premium = offers.getDefaultResult().getOptions().get(1);
        assertEquals("Premium", premium.getName());
        assertEquals(8.33f, premium.getPriceWithoutVat(), 0.001f);
    }

    @Test
    public void programmeRecordedIsListedReadAndDeleted() {
        signIn();
        // Whole days since the epoch, minus one, back in seconds, which is midnight UTC at the
        // start of yesterday: 1,000,000 s is day 11, so this gives 10 × 86,400 = 864,000.
        long yesterday = (System.currentTimeMillis() / 1000 / 86400 - 1) * 86400;
        Epg epg = await(live.fetchEpg(new EpgRequest("eng", yesterday, 0, 24)));
        EpgItem programme = epg.getEpgChannels().get(0).getEpgItems().get(0);

        // Records yesterday's first programme on channel 0's list; fetchOptionsById(0) then reads
        // that list back.
        await(users.updateCredentials("0", "" + programme.getIdEpg(), "" + programme.getIdChannel()));
        List<Record> records = ((RecordResponse) await(users.fetchOptionsById(0))).getDefaultResult().getRecords();

        assertEquals(1, records.size());
        Record record = records.get(0);
        assertEquals(programme.getIdEpg(), (long) record.getIdEvent());
        assertEquals("Recorded", record.getStatus());
        assertEquals(programme.getTitle(), record.getEpgContext().getTitle());
        // Reads the recording's stream, whose URL carries the recording id.
        ReadRecordResponse stream = (ReadRecordResponse) await(users.fetchOffer(0, (long) record.getIdRecord(), "eng"));
        assertEquals(BackendStandIn.url() + "stream/npvr/" + record.getIdRecord() + "/index.mpd", stream.getDefaultResult().getUrl());
        // After this call, the list read again is empty, so it deleted the recording.
        await(users.fetchCatalogItem(0, "" + record.getIdRecord()));
        assertTrue(((RecordResponse) await(users.fetchOptionsById(0))).getDefaultResult().getRecords().isEmpty());
    }

    @Test
    public void recordingWhoseProgrammeContextOrMetadataDoesNotParseHasNone() {
        // The nested epgContext string is cut short, so it cannot parse; the context comes back
        // null while idRecord is still read.
        Record record = TucanoApplication.getSharedBus().getGson().fromJson(
            "{\"idRecord\":7,\"epgContext\":\"{\\\"title\\\":\\\"Late News\"}", Record.class);

        assertEquals(7L, (long) record.getIdRecord());
        assertNull(record.getEpgContext());

        // Here the context parses but its directMetadata string "[1]" does not fit the metadata
        // type, so only that field is null and the title survives.
        Record late = TucanoApplication.getSharedBus().getGson().fromJson(
            "{\"idRecord\":8,\"epgContext\":\"{\\\"title\\\":\\\"Late News\\\",\\\"directMetadata\\\":\\\"[1]\\\"}\"}", Record.class);

        assertEquals("Late News", late.getEpgContext().getTitle());
        assertNull(late.getEpgContext().getDirectMetadata());
    }

    @Test
    public void rentalsAreActiveUntilTheyEndAndPastAfter() {
        signIn();
        // In seconds, because rental end times are given in seconds.
        long now = System.currentTimeMillis() / 1000;
        // One rental ends a day (86,400 s) from now and one ended 60 s ago, so exactly one is
        // active and one is past.
        backEnd.recordRental(5002, now + 86400);
        backEnd.recordRental(5001, now - 60);

        // requestTvodAssets with false lists the active rentals; loadMergedContent lists the past
        // ones.
        AssetContainer active = (AssetContainer) await(vod.requestTvodAssets(false, "movie+episode"));
        List<AssetItem> past = (List<AssetItem>) await(vod.loadMergedContent("movie+episode"));

        assertEquals(Arrays.asList(5002L), assetIds(active.getAssetItemRealmList()));
        assertEquals(Arrays.asList(5001L), assetIds(past));
    }

    @Test
    public void catchupCatalogueListsEachChannelsDaysAndTheirPastProgrammes() {
        signIn();

        // The first channel's catalogue has seven day subcategories, each named by its day's start
        // in epoch seconds.
        MainCategoryContainer catchup = await(catalogues.loadHomeCategories(VodContent.CATCHUP_TYPE));
        MainCategory news = catchup.getMainCategories().get(0);
        assertEquals("News 24", news.getBasicCategory().getName());
        assertEquals(7, news.getSecondCategoryList().size());
        // Same day arithmetic as in the recording test, used to find yesterday's subcategory by
        // name.
        long yesterday = (System.currentTimeMillis() / 1000 / 86400 - 1) * 86400;
        BasicCategory day = null;
        for (BasicCategory category : news.getSecondCategoryList()) {
            if (category.getName().equals(String.valueOf(yesterday))) {
                day = category;
            }
        }
        // Loading the day's container fills the cache that loadCategoriesPipeline then reads
        // through first.
        await(vod.loadAssetContainer(day.getIdCatalog()));
        List<CatchupAssetItem> programmes = (List<CatchupAssetItem>) first(vod.loadCategoriesPipeline((int) day.getIdCatalog()));

        assertFalse(programmes.isEmpty());
        // Start dates are in milliseconds, so the day's first programme starts at yesterday ×
        // 1000.
        assertEquals(yesterday * 1000, programmes.get(0).getStartDate());
        for (CatchupAssetItem programme : programmes) {
            assertTrue(programme.getStartDate() < (yesterday + 86400) * 1000);
            // Each catch-up asset's id equals the catch-up id in its direct metadata.
            assertEquals(programme.getAssetItem().getAssetId(), programme.getAssetItem().getDirectMetadata().getCatchUpID());
        }
    }

    @Test
    public void fractionalNumberInAnIntegerFieldIsReadAsItsWholePartAndTheFieldsAfterItStillParse() {
        // seekTime holds 600.5 in an integer field; the parser keeps the whole part, 600, and
        // still reads moralityLevel after it.
        AssetItem asset = TucanoApplication.getSharedBus().getGson().fromJson(
            "{\"seekTime\":600.5,\"moralityLevel\":12}", AssetItem.class);

        assertEquals(600, asset.getSeekTime().intValue());
        assertEquals(12, asset.getMoralityLevel());
    }
}
