package vod;

import app.SessionPrefs;
import app.TokenStorage;
import app.account.ApiService;
import app.account.ContinueWatchingRepository;
import app.account.HomeContentRepository;
import app.account.LiveTvRepository;
import app.account.SearchRepository;
import app.account.UserRepository;
import app.account.VodContentRepository;
import app.helpers.ConfigManager;
import app.home.HomeFragment;
import app.injection.continuewatching.ContinueWatchingInjector;
import app.search.SearchActivityInjector;
import app.search.SearchHomeFragment;
import app.search.SearchHomeInjector;
import app.vod.VodDetailsState;
import app.vod.details.SessionBinder;
import app.vod.details.VodDetailsFragment;
import app.vod.favorites.VodAssetViewModelFactory;
import app.vod2.CategoryListActivityInjector;
import favorites.FavoritesFragment;
import favorites.FavoritesViewModelFactory;
import feature.rentals.injection.RentalsEpisodeListInjector;
import feature.rentals.injection.RentalsInjector;
import home.HomeViewModelFactory;
import library.LibraryFragment;
import libraryviewmodel.LibraryViewModelFactory;
import rentals.RentalsViewModelFactory;
import search.SearchState;
import search.results.BaseFragmentAccessors;
import search.results.BaseGridFragment;
import search.results.VodFragment;
import search.results.VodFragmentAccessors;
import tellaza.DorbeRoViewModelFactory;
import tv.cybedex.tucano.feature.continuewatching.ContinueWatchingFragment;
import tv.cybedex.tucano.feature.continuewatching.ContinueWatchingViewModelFactory;
import tv.cybedex.tucano.feature.library.rentals.RentalsEpisodeListActivity;
import tv.cybedex.tucano.feature.library.rentals.RentalsFragment;
import tv.cybedex.tucano.feature.search.SearchActivity;
import tv.cybedex.tucano.feature.vod.recommendations.RecommendationsListActivity;
import tv.cybedex.tucano.feature.vod.recommendations.RecommendationsViewModelFactory;
import tv.cybedex.tucano.feature.vod.vodcategorylist.CategoryListActivity;
import tv.cybedex.tucano.feature.vod.voddetails.VodDetailsActivity;
import tv.cybedex.tucano.feature.vod.vodmovielist.MovieListActivity;
import tv.cybedex.tucano.feature.vod.vodmovielist.SimpleMovieListActivity;

/**
 * Hands the home, VOD, search and library screens their view-model factories and settings, built
 * on the app's repositories, through the screens' own injectors. The app injector calls it for
 * each activity and fragment it creates; screens of other parts are left alone.
 */
public final class VodInjector {

    public final ConfigManager config;
    public final UserRepository userRepository;
    public final VodContentRepository vodRepository;
    public final ContinueWatchingRepository continueWatchingRepository;
    public final HomeContentRepository homeRepository;
    public final LiveTvRepository liveRepository;
    public final SearchRepository searchRepository;
    public final ApiService apiService;
    public final TokenStorage tokenStorage;
    public final SessionPrefs sessionPrefs;

    public VodInjector(ConfigManager config, UserRepository userRepository, VodContentRepository vodRepository,
                       ContinueWatchingRepository continueWatchingRepository, HomeContentRepository homeRepository,
                       LiveTvRepository liveRepository, SearchRepository searchRepository, ApiService apiService,
                       TokenStorage tokenStorage, SessionPrefs sessionPrefs) {
        this.config = config;
        this.userRepository = userRepository;
        this.vodRepository = vodRepository;
        this.continueWatchingRepository = continueWatchingRepository;
        this.homeRepository = homeRepository;
        this.liveRepository = liveRepository;
        this.searchRepository = searchRepository;
        this.apiService = apiService;
        this.tokenStorage = tokenStorage;
        this.sessionPrefs = sessionPrefs;
    }

    /** Fills the screen's dependencies; returns false for a screen that is not of this part. */
    public boolean inject(Object screen) {
        if (screen instanceof HomeFragment) {
            HomeFragment fragment = (HomeFragment) screen;
            fragment.viewModelFactory = new HomeViewModelFactory(homeRepository, userRepository, vodRepository, liveRepository, config);
            fragment.configHelper = config;
        } else if (screen instanceof LibraryFragment) {
            ((LibraryFragment) screen).viewModelFactory = new LibraryViewModelFactory(config);
        } else if (screen instanceof RentalsFragment) {
            RentalsInjector.injectSource((RentalsFragment) screen, config);
            RentalsInjector.injectPresenter((RentalsFragment) screen, new RentalsViewModelFactory(config, userRepository, vodRepository));
        } else if (screen instanceof RentalsEpisodeListActivity) {
            RentalsEpisodeListInjector.injectRentalsSource((RentalsEpisodeListActivity) screen, config);
            RentalsEpisodeListInjector.injectRentalsPresenter((RentalsEpisodeListActivity) screen, new RentalsViewModelFactory(config, userRepository, vodRepository));
        } else if (screen instanceof FavoritesFragment) {
            ((FavoritesFragment) screen).viewModelFactory = new FavoritesViewModelFactory(vodRepository, config);
        } else if (screen instanceof ContinueWatchingFragment) {
            ContinueWatchingInjector.injectPresenter((ContinueWatchingFragment) screen, config);
            ContinueWatchingInjector.injectListener((ContinueWatchingFragment) screen,
                    new ContinueWatchingViewModelFactory(continueWatchingRepository, userRepository, sessionPrefs));
        } else if (screen instanceof SearchActivity) {
            SearchActivityInjector.injectPresenter((SearchActivity) screen, new SearchState(searchRepository, userRepository, liveRepository));
        } else if (screen instanceof SearchHomeFragment) {
            SearchHomeInjector.injectConfigProvider((SearchHomeFragment) screen, config);
        } else if (screen instanceof BaseGridFragment) {
            BaseFragmentAccessors.setChannels((BaseGridFragment) screen, config);
            if (screen instanceof VodFragment) {
                VodFragmentAccessors.setChannels((VodFragment) screen, config);
            }
        } else if (screen instanceof VodDetailsActivity) {
            ((VodDetailsActivity) screen).viewModelFactory = new VodAssetViewModelFactory(vodRepository, userRepository, config);
        } else if (screen instanceof VodDetailsFragment) {
            SessionBinder.bindConfig((VodDetailsFragment) screen,
                    new VodDetailsState(vodRepository, continueWatchingRepository, userRepository, apiService, tokenStorage, config));
            SessionBinder.bindSession((VodDetailsFragment) screen, config);
        } else if (screen instanceof CategoryListActivity) {
            CategoryListActivityInjector.injectConfigManager((CategoryListActivity) screen, config);
            CategoryListActivityInjector.injectDorbeRoViewModelFactory((CategoryListActivity) screen,
                    new DorbeRoViewModelFactory(vodRepository, continueWatchingRepository, userRepository, config));
        } else if (screen instanceof SimpleMovieListActivity) {
            SimpleMovieListActivityInjector.injectNavigator((SimpleMovieListActivity) screen, config);
            SimpleMovieListActivityInjector.injectViewModelFactory((SimpleMovieListActivity) screen,
                    new SimpleMovieListViewModelFactory(userRepository, vodRepository));
        } else if (screen instanceof MovieListActivity) {
            MovieListActivityInjector.injectNavigator((MovieListActivity) screen, config);
            MovieListActivityInjector.injectViewModelFactory((MovieListActivity) screen,
                    new MovieListViewModelFactory(userRepository, vodRepository));
        } else if (screen instanceof tellaza.VodHomeFragment) {
            ((tellaza.VodHomeFragment) screen).viewModelFactory =
                    new DorbeRoViewModelFactory(vodRepository, continueWatchingRepository, userRepository, config);
        } else if (screen instanceof RecommendationsListActivity) {
            ((RecommendationsListActivity) screen).viewModelFactory = new RecommendationsViewModelFactory(vodRepository);
        } else {
            return false;
        }
        return true;
    }
}
