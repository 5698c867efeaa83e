package tv.cybedex.tucano.feature.live;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.account.LiveTvRepository;
import app.live.channels.LiveChannelsViewModel;
import app.live.channels.LiveChannelsViewModelFactory;
import tv.cybedex.tucano.common.model.live.SubFilter;
import tv.cybedex.tucano.common.restservice.pojo.livetv.favourite.FavouriteChannel;
import tv.cybedex.tucano.feature.live.livechannels.livechannelscontent.LiveChannelsContentItem;

/**
 * The live channel grid's model, built by the factory the live section is injected with and driven
 * as the section drives it, on the stand-in's channels: grouped by the channels' tags, narrowed to
 * a group and sorted, and a favourite kept by the back end.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveChannelGridTest {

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
        for (Object group : model.getGroups()) {
            String key = ((SubFilter) group).getKey();
            groups.add(key + "=" + model.groupsWrapper.getListChannelsByGroup().get(key).size());
        }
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
        model.setSortOrder("lcn_asc");
        model.setGroupFilter("All");
        model.refresh();
        LiveChannelsContentItem sport = (LiveChannelsContentItem) model.contentItems.getValue().get(1);
        model.toggleFavourite(sport.getChannel());
        LiveSession.await("the favourite", () -> model.groupsWrapper.getListChannelsByGroup().get("Favourites").size() == 1);
        List<Long> kept = new ArrayList<>();
        for (FavouriteChannel favourite : LiveSession.result(channels.fetchFavourites())) {
            kept.add(favourite.getIdChannel());
        }
        assertEquals("[102]", kept.toString());

        model.setGroupFilter("Favourites");
        model.refresh();
        assertEquals("[Sport Plus]", shownChannels().toString());
    }
}
