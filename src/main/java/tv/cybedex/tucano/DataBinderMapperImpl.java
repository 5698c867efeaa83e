/*
 * Tells the data-binding runtime which binding class to construct for an inflated layout, and
 * answers the reverse lookups it needs. getDataBinder turns an R.layout id into an internal id
 * through INTERNAL_LAYOUT_ID_LOOKUP, reads the root view's tag and passes both to bindingFor1To50
 * or bindingFor51To57. Each case there compares the tag with its expected string and constructs
 * the matching binding. getLayoutId maps such a tag string back to an R.layout id,
 * convertBrIdToString turns a BR id into its variable name, and collectDependencies supplies one
 * library mapper. All tables are static and are filled once, when their class is first loaded.
 */
package tv.cybedex.tucano;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.AccountProfileBinding;
import app.databinding.AddPairingCodeBinding;
import app.databinding.CatchupBinding;
import app.databinding.CatchupFragmentBinding;
import app.databinding.CatchupHomeToolbarBinding;
import app.databinding.ChromecastControlsBinding;
import app.databinding.ChromecastMiniViewBindingImpl;
import app.databinding.ChooseHoursFabBinding;
import app.databinding.ConstraintItemBinding;
import app.databinding.ConstraintRootBinding;
import app.databinding.ContainerBinding;
import app.databinding.ContainerViewBinding;
import app.databinding.DevicesBinding;
import app.databinding.EditProfileBinding;
import app.databinding.EpgBinding;
import app.databinding.FaqActivityBinding;
import app.databinding.FaqActivityBindingImpl;
import app.databinding.FaqFragmentBinding;
import app.databinding.ForgotPasswordBinding;
import app.databinding.FormHostBinding;
import app.databinding.FragmentCatchupHomeBinding;
import app.databinding.FragmentFavoritesBinding;
import app.databinding.FragmentForgotPasswordBinding;
import app.databinding.FragmentMyAccountBinding;
import app.databinding.HomeBinding;
import app.databinding.LicenceBinding;
import app.databinding.LiveDetailsBinding;
import app.databinding.LiveDetailsBinding2;
import app.databinding.LiveFragmentBinding;
import app.databinding.LoginActivityBinding;
import app.databinding.LoginFragmentBinding;
import app.databinding.MainCategoryBinding;
import app.databinding.MainDrawerBinding;
import app.databinding.MovieListBinding;
import app.databinding.MovieListBinding2;
import app.databinding.MyAccountBinding;
import app.databinding.MyDevicesBinding;
import app.databinding.MyProfilesFragmentBinding;
import app.databinding.MySubscriptionsFragmentBinding;
import app.databinding.NavigationDrawerBinding;
import app.databinding.OffersBinding;
import app.databinding.OneChannelEpgsBinding;
import app.databinding.PlayerActivityBinding;
import app.databinding.PrimaryVodDetailBinding;
import app.databinding.ProfileToolbarBinding;
import app.databinding.ProgressBlockBinding;
import app.databinding.RecommendationsBinding;
import app.databinding.RecommendationsBinding2;
import app.databinding.RecyclerListBinding;
import app.databinding.SearchBinding;
import app.databinding.SearchHomeBinding;
import app.databinding.SubscriptionBinding;
import app.databinding.ThanksPageBindingImpl;
import app.databinding.ValidateCodeBinding;
import app.databinding.VimeoPlayerBindingImpl;
import app.databinding.VodDetailsBinding;
//(binding not built yet) import app.databinding.VodDetailsBinding2;
import app.databinding.VodDetailsFragmentBinding;
import app.databinding.VodPlayerBinding;
import app.databinding.WebViewBinding;

import tv.clap.nc.R;

/**
 * Maps layout resources to their data-binding classes. Each layout gets an internal id from 1 to
 * 57, and a view's tag selects the binding variant.
 *
 * <p>The cases and imports of binding classes that are not in the build yet start with
 * "//(binding not built yet) "; a part that brings such a binding class in removes that marker
 * from its lines.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal ids run from 1 to 57 without gaps, ordered by layout name, with activity layouts
     * first and the single view layout last. Each number appears in three places: as a value in
     * INTERNAL_LAYOUT_ID_LOOKUP, as a case label, and in the block split (id - 1) / 50 in
     * getDataBinder. Inserting a layout therefore means renumbering all three consistently,
     * including the literal numbers used in the first table entries and case labels.
     */
    private static final int LAYOUT_ACTIVITYCATCHUPHOME = 1;
    private static final int LAYOUT_ACTIVITYCATEGORYLIST = 2;
    private static final int LAYOUT_ACTIVITYCHOOSEHOURS = 3;
    private static final int LAYOUT_ACTIVITYDEEPLINK = 4;
    private static final int LAYOUT_ACTIVITYFAQ = 5;
    private static final int LAYOUT_ACTIVITYFAQANSWER = 6;
    private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 7;
    private static final int LAYOUT_ACTIVITYLIVEDETAILS = 8;
    private static final int LAYOUT_ACTIVITYLOGIN = 9;
    private static final int LAYOUT_ACTIVITYMAIN = 10;
    private static final int LAYOUT_ACTIVITYMOVIELIST = 11;
    private static final int LAYOUT_ACTIVITYMYSUBSCRIPTION = 12;
    private static final int LAYOUT_ACTIVITYOFFERS = 13;
    private static final int LAYOUT_ACTIVITYPROFILE = 14;
    private static final int LAYOUT_ACTIVITYRECOMMENDATIONS = 15;
    private static final int LAYOUT_ACTIVITYSEARCH = 16;
    private static final int LAYOUT_ACTIVITYSIGNUP = 17;
    private static final int LAYOUT_ACTIVITYSIMPLEMOVIELIST = 18;
    private static final int LAYOUT_ACTIVITYSINGLEFRAGMENT = 19;
    private static final int LAYOUT_ACTIVITYVIMEOPLAYER = 20;
    private static final int LAYOUT_ACTIVITYVODDETAILS = 21;
    private static final int LAYOUT_ACTIVITYVODPLAYER = 22;
    private static final int LAYOUT_ACTIVITYYOUTUBEPLAYER = 23;
    /**
     * Fragment ids begin at 24, right after the last activity layout, and the ids carry no meaning
     * beyond their position in that order.
     */
    private static final int LAYOUT_FRAGMENTCATCHUP = 24;
    private static final int LAYOUT_FRAGMENTCATCHUPHOME = 25;
    private static final int LAYOUT_FRAGMENTCHOOSEAVATAR = 26;
    private static final int LAYOUT_FRAGMENTCHROMECASTVIEW = 27;
    private static final int LAYOUT_FRAGMENTDIALOGADDPAIRINGDEVICE = 28;
    private static final int LAYOUT_FRAGMENTEDITPROFILE = 29;
    private static final int LAYOUT_FRAGMENTEPG = 30;
    private static final int LAYOUT_FRAGMENTEPGCHANNELS = 31;
    private static final int LAYOUT_FRAGMENTFAQ = 32;
    private static final int LAYOUT_FRAGMENTFAVORITES = 33;
    private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 34;
    private static final int LAYOUT_FRAGMENTFORGOTPASSWORDSUCCESS = 35;
    private static final int LAYOUT_FRAGMENTHOME = 36;
    private static final int LAYOUT_FRAGMENTIMPLICITSSOMYACCOUNT = 37;
    private static final int LAYOUT_FRAGMENTLICENSE = 38;
    private static final int LAYOUT_FRAGMENTLIVECHANNELSLIST = 39;
    private static final int LAYOUT_FRAGMENTLIVEDETAILSPAGE = 40;
    private static final int LAYOUT_FRAGMENTMYACCOUNT = 41;
    private static final int LAYOUT_FRAGMENTMYDEVICES = 42;
    private static final int LAYOUT_FRAGMENTMYPROFILES = 43;
    private static final int LAYOUT_FRAGMENTMYSUBSCRIPTIONS = 44;
    private static final int LAYOUT_FRAGMENTNAVIGATION = 45;
    private static final int LAYOUT_FRAGMENTOFFERS = 46;
    private static final int LAYOUT_FRAGMENTONECHANNELPAGE = 47;
    private static final int LAYOUT_FRAGMENTRECOMMENDATIONS = 48;
    private static final int LAYOUT_FRAGMENTSEARCHHOME = 49;
    /**
     * 50 is the highest id that bindingFor1To50 handles: (50 - 1) / 50 = 0, while 51 gives (51 -
     * 1) / 50 = 1 and goes to bindingFor51To57.
     */
    private static final int LAYOUT_FRAGMENTSETTINGS = 50;
    private static final int LAYOUT_FRAGMENTSIGNUP = 51;
    private static final int LAYOUT_FRAGMENTTHANKS = 52;
    private static final int LAYOUT_FRAGMENTVALIDATION = 53;
    private static final int LAYOUT_FRAGMENTVOD = 54;
    private static final int LAYOUT_FRAGMENTVODDETAILS = 55;
    private static final int LAYOUT_FRAGMENTWEBVIEW = 56;
    /**
     * 57 is the highest id and falls in block (57 - 1) / 50 = 1; an id of 101 or more would
     * produce block 2, for which getDataBinder returns null.
     */
    private static final int LAYOUT_VIEWMINICHROMECAST = 57;
    /**
     * Keys are R.layout resource ids and values are the internal ids above. SparseIntArray.get
     * returns 0 for an absent key, and no internal id is 0, so a result of 0 means the layout is
     * not bound by this mapper. The capacity of 57 matches the number of entries put below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(57);

    static {
        // The first entries use literal numbers instead of the LAYOUT_ constants, as do the
        // matching case labels. They currently equal the constants, so any renumbering has to
        // update these literals by hand.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_catchup_home, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_category_list, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_hours, LAYOUT_ACTIVITYCHOOSEHOURS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deeplink, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faq, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faq_answer, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_details, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_movie_list, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_subscription, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offers, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recommendations, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_movie_list, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_fragment, LAYOUT_ACTIVITYSINGLEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vimeo_player, LAYOUT_ACTIVITYVIMEOPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vod_details, LAYOUT_ACTIVITYVODDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vod_player, LAYOUT_ACTIVITYVODPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_youtube_player, LAYOUT_ACTIVITYYOUTUBEPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_catchup, LAYOUT_FRAGMENTCATCHUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_catchup_home, LAYOUT_FRAGMENTCATCHUPHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_avatar, LAYOUT_FRAGMENTCHOOSEAVATAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chromecast_view, LAYOUT_FRAGMENTCHROMECASTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_add_pairing_device, LAYOUT_FRAGMENTDIALOGADDPAIRINGDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_epg, LAYOUT_FRAGMENTEPG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_epg_channels, LAYOUT_FRAGMENTEPGCHANNELS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faq, LAYOUT_FRAGMENTFAQ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites, LAYOUT_FRAGMENTFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password_success, LAYOUT_FRAGMENTFORGOTPASSWORDSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_implicit_sso_my_account, LAYOUT_FRAGMENTIMPLICITSSOMYACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_license, LAYOUT_FRAGMENTLICENSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_channels_list, LAYOUT_FRAGMENTLIVECHANNELSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_details_page, LAYOUT_FRAGMENTLIVEDETAILSPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_account, LAYOUT_FRAGMENTMYACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_devices, LAYOUT_FRAGMENTMYDEVICES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_profiles, LAYOUT_FRAGMENTMYPROFILES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_subscriptions, LAYOUT_FRAGMENTMYSUBSCRIPTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_navigation, LAYOUT_FRAGMENTNAVIGATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offers, LAYOUT_FRAGMENTOFFERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_one_channel_page, LAYOUT_FRAGMENTONECHANNELPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommendations, LAYOUT_FRAGMENTRECOMMENDATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_home, LAYOUT_FRAGMENTSEARCHHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thanks, LAYOUT_FRAGMENTTHANKS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_validation, LAYOUT_FRAGMENTVALIDATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vod, LAYOUT_FRAGMENTVOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vod_details, LAYOUT_FRAGMENTVODDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
        // Every R.layout id put here needs a matching case in one of the two switch methods;
        // without one, getDataBinder reaches a default branch and returns null even for a
        // correctly tagged view.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mini_chromecast, LAYOUT_VIEWMINICHROMECAST);
    }

    /**
     * Returns a new one-element list each time, holding the base adapters mapper from
     * androidx.databinding.library, so the runtime can consult that library's mapper as well as
     * this one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Here i is an R.layout id, not an internal id. The lookup runs before the tag check, so an
     * untagged view from a layout missing from the table returns null, while an untagged view from
     * a known layout throws. Example: a view inflated from R.layout.fragment_home with tag
     * "layout/fragment_home_0" maps to 36, falls in block (36 - 1) / 50 = 0, and bindingFor1To50
     * returns a HomeBinding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        int i2 = INTERNAL_LAYOUT_ID_LOOKUP.get(i);
        if (i2 <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag != null) {
            // internal ids are dispatched in blocks of 50 per method
            int i3 = (i2 - 1) / 50;
            // Block 0 covers ids 1 to 50 and block 1 covers ids 51 to 57. The table only yields
            // those two blocks, and any other block returns null.
            if (i3 != 0) {
                if (i3 != 1) {
                    return null;
                }
                return bindingFor51To57(dataBindingComponent, view, i2, tag);
            }
            return bindingFor1To50(dataBindingComponent, view, i2, tag);
        }
        // A known layout whose root view has no tag is treated as an error and throws a
        // RuntimeException, so callers cannot mistake it for an unsupported layout, which returns
        // null.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Variant for layouts with several root views. The outcomes, checked in order: a null or empty
     * array returns null; a layout missing from the table returns null; a tagged first view
     * returns null; an untagged first view of a known layout throws a RuntimeException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        if (viewArr == null || viewArr.length == 0) {
            return null;
        }
        // Only viewArr[0] is consulted; the other views in the array are never read.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Handles internal ids 1 to 50, so i must already be translated through
     * INTERNAL_LAYOUT_ID_LOOKUP. Each case accepts only the exact tag strings it lists, compared
     * with equals, so a null tag or a tag that is not a String never matches. Any other tag throws
     * IllegalArgumentException naming the layout and the received value, and an id outside 1 to 50
     * falls to the default and returns null.
     */
    public final ViewDataBinding bindingFor1To50(DataBindingComponent dataBindingComponent, View view, int i, Object obj) {
        switch (i) {
            // activity_catchup_home is bound to CatchupHomeToolbarBinding. Here and in the cases
            // below, a class name need not follow its layout's name, so the pairing in each case
            // is the only place that fixes which class a layout gets.
            case 1:
                if ("layout/activity_catchup_home_0".equals(obj)) {
                    return new CatchupHomeToolbarBinding(dataBindingComponent, view);
                }
                // The message echoes the received tag. For example, a view from
                // activity_catchup_home tagged "layout/activity_main_0" throws with that tag in
                // the text instead of binding as the main layout.
                throw new IllegalArgumentException("The tag for activity_catchup_home is invalid. Received: " + obj);
            case 2:
                if ("layout/activity_category_list_0".equals(obj)) {
                    return new MainCategoryBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_category_list is invalid. Received: " + obj);
            // Case 3 already uses its constant, with the number in a trailing comment, while 1, 2
            // and 4 to 18 are literals; both forms compare the same int.
            case LAYOUT_ACTIVITYCHOOSEHOURS /*3*/:
                if ("layout/activity_choose_hours_0".equals(obj)) {
                    return new ChooseHoursFabBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_choose_hours is invalid. Received: " + obj);
            case 4:
                if ("layout/activity_deeplink_0".equals(obj)) {
                    return new ConstraintRootBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_deeplink is invalid. Received: " + obj);
            // Id 5 (activity_faq) gets FaqActivityBindingImpl and id 6 (activity_faq_answer) gets
            // FaqActivityBinding. Swapping the two would give each layout the other layout's
            // class.
            case 5:
                if ("layout/activity_faq_0".equals(obj)) {
                    return new FaqActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + obj);
            case 6:
                if ("layout/activity_faq_answer_0".equals(obj)) {
                    return new FaqActivityBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_faq_answer is invalid. Received: " + obj);
            // activity_forgot_password uses ContainerBinding, which is separate from the classes
            // of the two fragment forgot-password layouts at 34 and 35.
            case 7:
                if ("layout/activity_forgot_password_0".equals(obj)) {
                    return new ContainerBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + obj);
            // The activity layout gets LiveDetailsBinding2; the plain LiveDetailsBinding belongs
            // to fragment_live_details_page at 40.
            case 8:
                if ("layout/activity_live_details_0".equals(obj)) {
                    return new LiveDetailsBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_live_details is invalid. Received: " + obj);
            // activity_login has two accepted tags: the layout-sw600dp tag yields
            // LoginActivityBinding and the default tag yields LoginFragmentBinding. Both tags
            // resolve to the same R.layout id, so only the tag tells the two variants apart.
            case 9:
                // The order of these two tests does not matter, because each is an exact string
                // match and a tag can equal only one of them.
                if ("layout-sw600dp/activity_login_0".equals(obj)) {
                    return new LoginActivityBinding(dataBindingComponent, view);
                }
                if ("layout/activity_login_0".equals(obj)) {
                    return new LoginFragmentBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + obj);
            case 10:
                if ("layout/activity_main_0".equals(obj)) {
                    return new MainDrawerBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + obj);
            // activity_movie_list gets MovieListBinding2, while activity_simple_movie_list at 18
            // gets MovieListBinding.
            case 11:
                if ("layout/activity_movie_list_0".equals(obj)) {
                    return new MovieListBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_movie_list is invalid. Received: " + obj);
            case 12:
                if ("layout/activity_my_subscription_0".equals(obj)) {
                    return new SubscriptionBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_subscription is invalid. Received: " + obj);
            // activity_offers gets ContainerViewBinding, while fragment_offers at 46 gets
            // OffersBinding.
            case 13:
                if ("layout/activity_offers_0".equals(obj)) {
                    return new ContainerViewBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_offers is invalid. Received: " + obj);
            case 14:
                if ("layout/activity_profile_0".equals(obj)) {
                    return new ProfileToolbarBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + obj);
            // activity_recommendations gets RecommendationsBinding2, while
            // fragment_recommendations at 48 gets RecommendationsBinding.
            case 15:
                if ("layout/activity_recommendations_0".equals(obj)) {
                    return new RecommendationsBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_recommendations is invalid. Received: " + obj);
            case 16:
                if ("layout/activity_search_0".equals(obj)) {
                    return new SearchBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + obj);
            // activity_sign_up gets ConstraintItemBinding, while fragment_sign_up at 51 gets
            // FormHostBinding in the second block.
            case 17:
                if ("layout/activity_sign_up_0".equals(obj)) {
                    return new ConstraintItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + obj);
            case 18:
                if ("layout/activity_simple_movie_list_0".equals(obj)) {
                    return new MovieListBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_simple_movie_list is invalid. Received: " + obj);
            // From here on, the case labels use the LAYOUT_ constants, so renumbering a constant
            // moves these cases with it, unlike the literal labels above.
            case LAYOUT_ACTIVITYSINGLEFRAGMENT /*19*/:
                if ("layout/activity_single_fragment_0".equals(obj)) {
                    return new ProgressBlockBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_single_fragment is invalid. Received: " + obj);
            case LAYOUT_ACTIVITYVIMEOPLAYER /*20*/:
            if ("layout/activity_vimeo_player_0".equals(obj)) {
            return new VimeoPlayerBindingImpl(dataBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_vimeo_player is invalid. Received: " + obj);
            case LAYOUT_ACTIVITYVODDETAILS /*21*/:
                if ("layout/activity_vod_details_0".equals(obj)) {
                    return new VodDetailsFragmentBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_vod_details is invalid. Received: " + obj);
            case LAYOUT_ACTIVITYVODPLAYER /*22*/:
                if ("layout/activity_vod_player_0".equals(obj)) {
                    return new VodPlayerBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_vod_player is invalid. Received: " + obj);
            // activity_youtube_player gets PlayerActivityBinding, while activity_vod_player at 22
            // gets VodPlayerBinding.
            case LAYOUT_ACTIVITYYOUTUBEPLAYER /*23*/:
                if ("layout/activity_youtube_player_0".equals(obj)) {
                    return new PlayerActivityBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_youtube_player is invalid. Received: " + obj);
            case LAYOUT_FRAGMENTCATCHUP /*24*/:
                if ("layout/fragment_catchup_0".equals(obj)) {
                    return new CatchupBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_catchup is invalid. Received: " + obj);
            case LAYOUT_FRAGMENTCATCHUPHOME /*25*/:
                if ("layout/fragment_catchup_home_0".equals(obj)) {
                    return new FragmentCatchupHomeBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_catchup_home is invalid. Received: " + obj);
            case LAYOUT_FRAGMENTCHOOSEAVATAR /*26*/:
                if ("layout/fragment_choose_avatar_0".equals(obj)) {
                    return new RecyclerListBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_choose_avatar is invalid. Received: " + obj);
            case LAYOUT_FRAGMENTCHROMECASTVIEW /*27*/:
            if ("layout/fragment_chromecast_view_0".equals(obj)) {
            return new ChromecastControlsBinding(dataBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_chromecast_view is invalid. Received: " + obj);
            case LAYOUT_FRAGMENTDIALOGADDPAIRINGDEVICE /*28*/:
                if ("layout/fragment_dialog_add_pairing_device_0".equals(obj)) {
                    return new AddPairingCodeBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dialog_add_pairing_device is invalid. Received: " + obj);
            case LAYOUT_FRAGMENTEDITPROFILE /*29*/:
                if ("layout/fragment_edit_profile_0".equals(obj)) {
                    return new EditProfileBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + obj);
            case LAYOUT_FRAGMENTEPG /*30*/:
                if ("layout/fragment_epg_0".equals(obj)) {
                    return new EpgBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_epg is invalid. Received: " + obj);
            // fragment_epg_channels gets CatchupFragmentBinding, while fragment_catchup at 24 gets
            // CatchupBinding.
            case LAYOUT_FRAGMENTEPGCHANNELS /*31*/:
                if ("layout/fragment_epg_channels_0".equals(obj)) {
                    return new CatchupFragmentBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_epg_channels is invalid. Received: " + obj);
            case LAYOUT_FRAGMENTFAQ /*32*/:
                if ("layout/fragment_faq_0".equals(obj)) {
                    return new FaqFragmentBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_faq is invalid. Received: " + obj);
            case LAYOUT_FRAGMENTFAVORITES /*33*/:
                if ("layout/fragment_favorites_0".equals(obj)) {
                    return new FragmentFavoritesBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + obj);
            // fragment_forgot_password gets ForgotPasswordBinding and
            // fragment_forgot_password_success gets FragmentForgotPasswordBinding. The similar
            // names cross over, so check both cases when editing either one.
            case LAYOUT_FRAGMENTFORGOTPASSWORD /*34*/:
                if ("layout/fragment_forgot_password_0".equals(obj)) {
                    return new ForgotPasswordBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + obj);
            case LAYOUT_FRAGMENTFORGOTPASSWORDSUCCESS /*35*/:
                if ("layout/fragment_forgot_password_success_0".equals(obj)) {
                    return new FragmentForgotPasswordBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_forgot_password_success is invalid. Received: " + obj);
            case LAYOUT_FRAGMENTHOME /*36*/:
                if ("layout/fragment_home_0".equals(obj)) {
                    return new HomeBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + obj);
            case LAYOUT_FRAGMENTIMPLICITSSOMYACCOUNT /*37*/:
                if ("layout/fragment_implicit_sso_my_account_0".equals(obj)) {
                    return new AccountProfileBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_implicit_sso_my_account is invalid. Received: " + obj);
            case LAYOUT_FRAGMENTLICENSE /*38*/:
                if ("layout/fragment_license_0".equals(obj)) {
                    return new LicenceBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_license is invalid. Received: " + obj);
            case LAYOUT_FRAGMENTLIVECHANNELSLIST /*39*/:
                if ("layout/fragment_live_channels_list_0".equals(obj)) {
                    return new LiveFragmentBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_channels_list is invalid. Received: " + obj);
            case LAYOUT_FRAGMENTLIVEDETAILSPAGE /*40*/:
                if ("layout/fragment_live_details_page_0".equals(obj)) {
                    return new LiveDetailsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_details_page is invalid. Received: " + obj);
            // Like activity_login, fragment_my_account is told apart by tag prefix only: the
            // sw600dp tag gives MyAccountBinding and the default tag gives
            // FragmentMyAccountBinding.
            case LAYOUT_FRAGMENTMYACCOUNT /*41*/:
                if ("layout-sw600dp/fragment_my_account_0".equals(obj)) {
                    return new MyAccountBinding(dataBindingComponent, view);
                }
                if ("layout/fragment_my_account_0".equals(obj)) {
                    return new FragmentMyAccountBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_account is invalid. Received: " + obj);
            case LAYOUT_FRAGMENTMYDEVICES /*42*/:
                if ("layout/fragment_my_devices_0".equals(obj)) {
                    return new DevicesBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_devices is invalid. Received: " + obj);
            case LAYOUT_FRAGMENTMYPROFILES /*43*/:
                if ("layout/fragment_my_profiles_0".equals(obj)) {
                    return new MyProfilesFragmentBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_profiles is invalid. Received: " + obj);
            case LAYOUT_FRAGMENTMYSUBSCRIPTIONS /*44*/:
                if ("layout/fragment_my_subscriptions_0".equals(obj)) {
                    return new MySubscriptionsFragmentBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_subscriptions is invalid. Received: " + obj);
            case LAYOUT_FRAGMENTNAVIGATION /*45*/:
                if ("layout/fragment_navigation_0".equals(obj)) {
                    return new NavigationDrawerBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_navigation is invalid. Received: " + obj);
            case LAYOUT_FRAGMENTOFFERS /*46*/:
                if ("layout/fragment_offers_0".equals(obj)) {
                    return new OffersBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_offers is invalid. Received: " + obj);
            case LAYOUT_FRAGMENTONECHANNELPAGE /*47*/:
                if ("layout/fragment_one_channel_page_0".equals(obj)) {
                    return new OneChannelEpgsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_one_channel_page is invalid. Received: " + obj);
            case LAYOUT_FRAGMENTRECOMMENDATIONS /*48*/:
                if ("layout/fragment_recommendations_0".equals(obj)) {
                    return new RecommendationsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recommendations is invalid. Received: " + obj);
            case LAYOUT_FRAGMENTSEARCHHOME /*49*/:
                if ("layout/fragment_search_home_0".equals(obj)) {
                    return new SearchHomeBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_home is invalid. Received: " + obj);
            // fragment_settings, id 50, is the last case in this method and is bound to
            // MyDevicesBinding; fragment_my_devices at 42 uses DevicesBinding instead.
            case LAYOUT_FRAGMENTSETTINGS /*50*/:
                if ("layout/fragment_settings_0".equals(obj)) {
                    return new MyDevicesBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + obj);
            // Reached only for an id this method does not own, such as 51 in a direct call;
            // getDataBinder routes only ids 1 to 50 here.
            default:
                return null;
        }
    }

    /**
     * Second block, ids 51 to 57, chosen when (id - 1) / 50 equals 1. It follows the same rules as
     * bindingFor1To50: an exact tag match constructs the binding, a wrong tag throws
     * IllegalArgumentException, and an id outside the block returns null.
     */
    public final ViewDataBinding bindingFor51To57(DataBindingComponent dataBindingComponent, View view, int i, Object obj) {
        switch (i) {
            case LAYOUT_FRAGMENTSIGNUP /*51*/:
                if ("layout/fragment_sign_up_0".equals(obj)) {
                    return new FormHostBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + obj);
            case LAYOUT_FRAGMENTTHANKS /*52*/:
                if ("layout/fragment_thanks_0".equals(obj)) {
                    return new ThanksPageBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_thanks is invalid. Received: " + obj);
            case LAYOUT_FRAGMENTVALIDATION /*53*/:
                if ("layout/fragment_validation_0".equals(obj)) {
                    return new ValidateCodeBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_validation is invalid. Received: " + obj);
            // fragment_vod gets PrimaryVodDetailBinding. The vod-details bindings belong to other
            // layouts: activity_vod_details at 21 gets VodDetailsFragmentBinding and
            // fragment_vod_details at 55 gets VodDetailsBinding.
            case LAYOUT_FRAGMENTVOD /*54*/:
                if ("layout/fragment_vod_0".equals(obj)) {
                    return new PrimaryVodDetailBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vod is invalid. Received: " + obj);
            case LAYOUT_FRAGMENTVODDETAILS /*55*/:
            if ("layout/fragment_vod_details_0".equals(obj)) {
            return new VodDetailsBinding(dataBindingComponent, view);
            }
            //(binding not built yet) if ("layout-sw600dp/fragment_vod_details_0".equals(obj)) {
            //(binding not built yet) return new VodDetailsBinding2(dataBindingComponent, view);
            //(binding not built yet) }
            throw new IllegalArgumentException("The tag for fragment_vod_details is invalid. Received: " + obj);
            case LAYOUT_FRAGMENTWEBVIEW /*56*/:
                if ("layout/fragment_webview_0".equals(obj)) {
                    return new WebViewBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + obj);
            // view_mini_chromecast has the highest id and is the only layout here that is neither
            // an activity nor a fragment.
            case LAYOUT_VIEWMINICHROMECAST /*57*/:
                if ("layout/view_mini_chromecast_0".equals(obj)) {
                    return new ChromecastMiniViewBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_mini_chromecast is invalid. Received: " + obj);
            // Any id below 51 or above 57 ends here with null.
            default:
                return null;
        }
    }

    /**
     * Reverses the tag check by mapping a tag string to its R.layout id, or to 0 for a null or
     * unknown tag. The result does not reveal the variant: "layout-sw600dp/activity_login_0" and
     * "layout/activity_login_0" both return R.layout.activity_login. The value is a resource id,
     * not an internal id, and is therefore a valid key for INTERNAL_LAYOUT_ID_LOOKUP.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // HashMap.get returns null for a missing key, and that null is turned into 0 here before
        // unboxing.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the variable name for a BR id, or null when the id is not one of the four
     * registered, because SparseArray.get gives null for an absent key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * A nested holder, so the table is built only when convertBrIdToString first uses it; its
     * capacity of 4 matches the four entries.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(4);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.listener, "listener");
            sKeys.put(BR.model, "model");
            sKeys.put(BR.viewModel, "viewModel");
        }
    }

    /**
     * Built only when getLayoutId first uses it. The keys are the exact tag strings that the
     * switch methods compare, 60 in all: one per layout plus three sw600dp variants, which matches
     * the initial capacity.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(60);

        static {
            // The three sw600dp keys map to the same resource ids as their default counterparts
            // below, so a caller that needs the variant must keep the tag itself.
            sKeys.put("layout-sw600dp/activity_login_0", R.layout.activity_login);
            sKeys.put("layout-sw600dp/fragment_my_account_0", R.layout.fragment_my_account);
            sKeys.put("layout-sw600dp/fragment_vod_details_0", R.layout.fragment_vod_details);
            // The default-layout keys follow the same order as internal ids 1 to 57.
            sKeys.put("layout/activity_catchup_home_0", R.layout.activity_catchup_home);
            sKeys.put("layout/activity_category_list_0", R.layout.activity_category_list);
            sKeys.put("layout/activity_choose_hours_0", R.layout.activity_choose_hours);
            sKeys.put("layout/activity_deeplink_0", R.layout.activity_deeplink);
            sKeys.put("layout/activity_faq_0", R.layout.activity_faq);
            sKeys.put("layout/activity_faq_answer_0", R.layout.activity_faq_answer);
            sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
            sKeys.put("layout/activity_live_details_0", R.layout.activity_live_details);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_movie_list_0", R.layout.activity_movie_list);
            sKeys.put("layout/activity_my_subscription_0", R.layout.activity_my_subscription);
            sKeys.put("layout/activity_offers_0", R.layout.activity_offers);
            sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
            sKeys.put("layout/activity_recommendations_0", R.layout.activity_recommendations);
            sKeys.put("layout/activity_search_0", R.layout.activity_search);
            sKeys.put("layout/activity_sign_up_0", R.layout.activity_sign_up);
            sKeys.put("layout/activity_simple_movie_list_0", R.layout.activity_simple_movie_list);
            sKeys.put("layout/activity_single_fragment_0", R.layout.activity_single_fragment);
            sKeys.put("layout/activity_vimeo_player_0", R.layout.activity_vimeo_player);
            sKeys.put("layout/activity_vod_details_0", R.layout.activity_vod_details);
            sKeys.put("layout/activity_vod_player_0", R.layout.activity_vod_player);
            sKeys.put("layout/activity_youtube_player_0", R.layout.activity_youtube_player);
            sKeys.put("layout/fragment_catchup_0", R.layout.fragment_catchup);
            sKeys.put("layout/fragment_catchup_home_0", R.layout.fragment_catchup_home);
            sKeys.put("layout/fragment_choose_avatar_0", R.layout.fragment_choose_avatar);
            sKeys.put("layout/fragment_chromecast_view_0", R.layout.fragment_chromecast_view);
            sKeys.put("layout/fragment_dialog_add_pairing_device_0", R.layout.fragment_dialog_add_pairing_device);
            sKeys.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
            sKeys.put("layout/fragment_epg_0", R.layout.fragment_epg);
            sKeys.put("layout/fragment_epg_channels_0", R.layout.fragment_epg_channels);
            sKeys.put("layout/fragment_faq_0", R.layout.fragment_faq);
            sKeys.put("layout/fragment_favorites_0", R.layout.fragment_favorites);
            sKeys.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
            sKeys.put("layout/fragment_forgot_password_success_0", R.layout.fragment_forgot_password_success);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_implicit_sso_my_account_0", R.layout.fragment_implicit_sso_my_account);
            sKeys.put("layout/fragment_license_0", R.layout.fragment_license);
            sKeys.put("layout/fragment_live_channels_list_0", R.layout.fragment_live_channels_list);
            sKeys.put("layout/fragment_live_details_page_0", R.layout.fragment_live_details_page);
            sKeys.put("layout/fragment_my_account_0", R.layout.fragment_my_account);
            sKeys.put("layout/fragment_my_devices_0", R.layout.fragment_my_devices);
            sKeys.put("layout/fragment_my_profiles_0", R.layout.fragment_my_profiles);
            sKeys.put("layout/fragment_my_subscriptions_0", R.layout.fragment_my_subscriptions);
            sKeys.put("layout/fragment_navigation_0", R.layout.fragment_navigation);
            sKeys.put("layout/fragment_offers_0", R.layout.fragment_offers);
            sKeys.put("layout/fragment_one_channel_page_0", R.layout.fragment_one_channel_page);
            sKeys.put("layout/fragment_recommendations_0", R.layout.fragment_recommendations);
            sKeys.put("layout/fragment_search_home_0", R.layout.fragment_search_home);
            sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
            sKeys.put("layout/fragment_sign_up_0", R.layout.fragment_sign_up);
            sKeys.put("layout/fragment_thanks_0", R.layout.fragment_thanks);
            sKeys.put("layout/fragment_validation_0", R.layout.fragment_validation);
            sKeys.put("layout/fragment_vod_0", R.layout.fragment_vod);
            sKeys.put("layout/fragment_vod_details_0", R.layout.fragment_vod_details);
            sKeys.put("layout/fragment_webview_0", R.layout.fragment_webview);
            // view_mini_chromecast is the last entry. A new layout needs an entry here in addition
            // to its INTERNAL_LAYOUT_ID_LOOKUP entry and its case, or getLayoutId returns 0 for
            // its tag.
            sKeys.put("layout/view_mini_chromecast_0", R.layout.view_mini_chromecast);
        }
    }
}
