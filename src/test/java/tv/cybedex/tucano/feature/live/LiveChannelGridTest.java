/*
 * Builds LiveChannelsViewModel the way the live section gets it, from the factory in LiveSession's
 * graph. It checks the groups, filtering, sorting and favourites the model produces, then drives
 * the same favourites through the live section's cards and sheets. Favourite state lives on the
 * back end and outlives a test, so each test that sets one toggles it back. The checks drop Sport
 * Plus, which the first test leaves marked. Two tests build their own model to fix the order in
 * which the groups and the user's favourites arrive.
 */
package tv.cybedex.tucano.feature.live;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.account.LiveTvRepository;
import io.reactivex.plugins.RxJavaPlugins;
import app.live.channels.LiveChannelsViewModel;
import app.live.channels.LiveChannelsViewModelFactory;
import app.livechannels.LiveChannelsFragment;
import navigation.NavigationItem;
import tv.clap.nc.R;
import tv.cybedex.tucano.common.model.live.SubFilter;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgChannel;
import tv.cybedex.tucano.common.restservice.pojo.livetv.favourite.FavouriteChannel;
import tv.cybedex.tucano.feature.live.livechannels.livechannelscontent.LiveChannelsContentItem;
import tv.cybedex.tucano.main.MainActivity;

/**
 * The live channel grid's model, built by the factory the live section is injected with and driven
 * as the section drives it, on the stand-in's channels: grouped by the channels' tags, narrowed to
 * a group and sorted, and a favourite kept by the back end.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveChannelGridTest {

    /**
     * A fresh model from openTheGrid for each test; only the first test reads it.
     */
    private LiveChannelsViewModel model;

    @Before
    public void openTheGrid() throws Exception {
        LiveSession.signIn();
        LiveChannelsViewModelFactory factory = LiveSession.graph().get(LiveChannelsViewModelFactory.class);
        model = (LiveChannelsViewModel) factory.create(LiveChannelsViewModel.class);
        model.load();
        model.observeUser();
        model.loadChannels(false);
        LiveSession.await("the channel grid", () -> model.contentItems.getValue() != null);
    }

    /**
     * Channel names of the grid's current content items, in shown order.
     */
    private List<String> shownChannels() {
        List<String> names = new ArrayList<>();
        for (Object item : model.contentItems.getValue()) {
            names.add(((LiveChannelsContentItem) item).getChannel().getChannelItem().getName());
        }
        return names;
    }

    @Test
    public void channelsAreGroupedFilteredSortedAndMarkedFavourite() throws Exception {
        List<String> groups = new ArrayList<>();
        // Each group key is paired with the size of that group's list in groupsWrapper, in the
        // order getGroups returns.
        for (Object group : model.getGroups()) {
            String key = ((SubFilter) group).getKey();
            groups.add(key + "=" + model.groupsWrapper.getListChannelsByGroup().get(key).size());
        }
        // The tag groups add up to 6 for 4 channels, so a channel can sit in more than one group;
        // Entertainment's two, as the filter below shows, are Cinema One and Kids Club.
        assertEquals("[All=4, Favourites=0, Entertainment=2, Kids=1, Movies=1, News=1, Sport=1]", groups.toString());
        assertEquals("[News 24, Sport Plus, Cinema One, Kids Club]", shownChannels().toString());

        model.setGroupFilter("Entertainment");
        model.refresh();
        assertEquals("[Cinema One, Kids Club]", shownChannels().toString());

        model.setSortOrder("name_desc");
        model.refresh();
        assertEquals("[Kids Club, Cinema One]", shownChannels().toString());

        // A favourite is kept by the back end and makes the Favourites group.
        LiveTvRepository channels = LiveSession.graph().get(LiveTvRepository.class);
        // Back to channel number order over all channels, so index 1 is Sport Plus, as in the
        // order checked above.
        model.setSortOrder("lcn_asc");
        model.setGroupFilter("All");
        model.refresh();
        LiveChannelsContentItem sport = (LiveChannelsContentItem) model.contentItems.getValue().get(1);
        model.toggleFavourite(sport.getChannel());
        // The toggle reaches the back end before the model hears of it, so the wait is on the
        // Favourites group growing to one channel.
        LiveSession.await("the favourite", () -> model.groupsWrapper.getListChannelsByGroup().get("Favourites").size() == 1);
        List<Long> kept = new ArrayList<>();
        // Reading the favourites straight from the repository shows the back end kept Sport Plus,
        // id 102; it stays a favourite after this test.
        for (FavouriteChannel favourite : LiveSession.result(channels.fetchFavourites())) {
            kept.add(favourite.getIdChannel());
        }
        assertEquals("[102]", kept.toString());

        model.setGroupFilter("Favourites");
        model.refresh();
        assertEquals("[Sport Plus]", shownChannels().toString());
    }

    @Test
    public void favouritesAnsweredBeforeTheGroupsShowOnceTheGroupsCome() throws Exception {
        LiveTvRepository channels = LiveSession.graph().get(LiveTvRepository.class);
        // Kids Club, channel 104, is made a favourite on the back end before the model exists;
        // toggling it again in finally removes it.
        LiveSession.result(channels.toggleFavouriteChannel(104));
        List<Throwable> errors = new ArrayList<>();
        // Rx errors with nowhere to go are collected here, so an error from the favourites
        // arriving before the groups shows up in the assertion rather than reaching the default
        // handler.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            LiveChannelsViewModel grid = (LiveChannelsViewModel) LiveSession.graph().get(LiveChannelsViewModelFactory.class)
                    .create(LiveChannelsViewModel.class);
            // observeUser runs before load, and the wait on favouriteIds makes sure the
            // favourites' answer is in before any groups are built.
            grid.observeUser();
            LiveSession.await("the favourites' answer", () -> grid.favouriteIds.contains(104L));
            grid.load();
            LiveSession.await("the grid", () -> grid.contentItems.getValue() != null);
            List<String> marked = new ArrayList<>();
            for (Object item : grid.contentItems.getValue()) {
                if (((LiveChannelsContentItem) item).isFavourite()) {
                    marked.add(((LiveChannelsContentItem) item).getChannel().getChannelItem().getName());
                }
            }
            List<String> group = new ArrayList<>();
            for (Object channel : grid.groupsWrapper.getListChannelsByGroup().get("Favourites")) {
                group.add(((EpgChannel) channel).getChannelItem().getName());
            }
            // Another test of the class may leave Sport Plus a favourite.
            marked.remove("Sport Plus");
            group.remove("Sport Plus");
            // One string holds the errors, the badged cards and the group, so a failure shows all
            // three together.
            assertEquals("errors [], cards [Kids Club], group [Kids Club]", "errors " + errors + ", cards " + marked + ", group " + group);
        } finally {
            // The default error handler is restored and Kids Club's favourite cleared even when an
            // assertion fails.
            RxJavaPlugins.setErrorHandler(null);
            LiveSession.result(channels.toggleFavouriteChannel(104));
        }
    }

    @Test
    public void aStoredFavouriteMakesTheFavouritesGroupAndLeadsOnlyTheGroupsItIsIn() throws Exception {
        LiveTvRepository channels = LiveSession.graph().get(LiveTvRepository.class);
        LiveSession.result(channels.toggleFavouriteChannel(104));
        try {
            LiveChannelsViewModel grid = (LiveChannelsViewModel) LiveSession.graph().get(LiveChannelsViewModelFactory.class)
                    .create(LiveChannelsViewModel.class);
            // The groups come first, then the signed-in user's favourites from the back end.
            grid.load();
            LiveSession.await("the grid", () -> grid.contentItems.getValue() != null);
            grid.observeUser();
            LiveSession.await("the favourites' answer", () -> grid.favouriteIds.contains(104L));
            List<String> group = new ArrayList<>();
            for (Object channel : grid.groupsWrapper.getListChannelsByGroup().get("Favourites")) {
                group.add(((EpgChannel) channel).getChannelItem().getName());
            }
            // Another test of the class may leave Sport Plus a favourite.
            group.remove("Sport Plus");
            grid.setGroupFilter("News");
            // "Favourites" is passed as a sort order within the News group; Kids Club is not in
            // News, so News 24 is the group's only channel and stays first.
            grid.setSortOrder("Favourites");
            grid.refresh();
            List<String> news = new ArrayList<>();
            for (Object item : grid.contentItems.getValue()) {
                news.add(((LiveChannelsContentItem) item).getChannel().getChannelItem().getName());
            }
            assertEquals("group [Kids Club], News favourites first [News 24]", "group " + group + ", News favourites first " + news);
        } finally {
            LiveSession.result(channels.toggleFavouriteChannel(104));
        }
    }

    /** The card of that channel in the live section's grid, long-pressed: its sheet. */
    private static android.app.Dialog sheetOf(LiveChannelsFragment grid, String name) throws InterruptedException {
        int card = 0;
        while (!name.equals(((LiveChannelsContentItem) grid.channelsAdapter.getAdapterItem(card)).getChannel().getChannelItem().getName())) {
            card++;
        }
        // Scrolling and idling binds the card's holder; the second idle lets the long press show
        // its sheet before the latest dialog is taken.
        grid.binding.contentListView.scrollToPosition(card);
        ShadowLooper.idleMainLooper();
        grid.binding.contentListView.findViewHolderForAdapterPosition(card).itemView.performLongClick();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Reads the sheet's favourite label, which names the action a tap would take, then dismisses
     * the sheet so the next sheetOf call finds its own dialog as the latest.
     */
    private static String favouriteAction(LiveChannelsFragment grid, String name) throws InterruptedException {
        android.app.Dialog sheet = sheetOf(grid, name);
        String action = ((TextView) sheet.findViewById(R.id.favourite_title)).getText().toString();
        sheet.dismiss();
        return action;
    }

    /** Of Cinema One and Kids Club, the cards that show the favourite badge, and those in the Favourites group. */
    private static String favouritesShown(LiveChannelsFragment grid) {
        List<String> badged = new ArrayList<>();
        for (int i = 0; i < grid.channelsAdapter.getAdapterItemCount(); i++) {
            // Each position is scrolled to and bound in turn, since only a bound holder shows
            // whether its iv_favourite badge is visible.
            grid.binding.contentListView.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            if (grid.binding.contentListView.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_favourite).getVisibility() == View.VISIBLE) {
                badged.add(((LiveChannelsContentItem) grid.channelsAdapter.getAdapterItem(i)).getChannel().getChannelItem().getName());
            }
        }
        List<String> group = new ArrayList<>();
        // The group comes from the fragment's own view model, reached through baseViewModel.
        for (Object channel : ((LiveChannelsViewModel) grid.baseViewModel).groupsWrapper.getListChannelsByGroup().get("Favourites")) {
            group.add(((EpgChannel) channel).getChannelItem().getName());
        }
        // Another test of the class may leave Sport Plus a favourite.
        badged.remove("Sport Plus");
        group.remove("Sport Plus");
        return "badges " + badged + ", group " + group;
    }

    @Test
    public void theGridItsSheetAndItsGroupFollowTheFavourites() throws Exception {
        MainActivity main = LiveSession.mainScreen();
        LiveChannelsFragment grid = LiveSession.section(main, NavigationItem.LIVE);
        LiveSession.await("the channels", () -> grid.channelsAdapter.getAdapterItemCount() == 4);
        sheetOf(grid, "Cinema One").findViewById(R.id.favourite_title).performClick();
        // Tapping the sheet's favourite row adds the channel; the wait polls until the
        // scrolled-through badges list it.
        LiveSession.await("Cinema One's badge", () -> favouritesShown(grid).startsWith("badges [Cinema One]"));
        sheetOf(grid, "Kids Club").findViewById(R.id.favourite_title).performClick();
        LiveSession.await("Kids Club's badge", () -> favouritesShown(grid).startsWith("badges [Cinema One, Kids Club]"));
        // The sheet's label follows the state: a favourite offers removal.
        assertEquals("Remove from favorite", favouriteAction(grid, "Cinema One"));

        // A second tap on the same row removes Cinema One again.
        sheetOf(grid, "Cinema One").findViewById(R.id.favourite_title).performClick();
        LiveSession.await("Cinema One's badge gone", () -> favouritesShown(grid).startsWith("badges [Kids Club]"));
        assertEquals("badges [Kids Club], group [Kids Club]", favouritesShown(grid));
        assertEquals("Add to favorite", favouriteAction(grid, "Cinema One"));
        assertEquals("Remove from favorite", favouriteAction(grid, "Kids Club"));
        // Kids Club removed again: the back end keeps what the other tests expect.
        sheetOf(grid, "Kids Club").findViewById(R.id.favourite_title).performClick();
        LiveSession.await("Kids Club's badge gone", () -> favouritesShown(grid).startsWith("badges []"));
    }
}
