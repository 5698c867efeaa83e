package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.SessionPrefs;
import app.subscriptions.MySubscriptionsFragment;
import navigation.NavigationItem;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.feature.mysubscriptions.MySubscriptionDetailActivity;
import tv.cybedex.tucano.feature.mysubscriptions.contentitem.MySubscriptionsContentItem;
import tv.cybedex.tucano.main.MainActivity;

/**
 * My subscriptions from the drawer: the account's subscriptions that the back end lists show, and
 * one of them opens its page with its name.
 */
@RunWith(RobolectricTestRunner.class)
public class MySubscriptionsTest {

    private Application app;

    @BeforeClass
    public static void backEnd() throws Exception {
        BackendStandIn.start();
    }

    @Before
    public void setUp() {
        SessionPrefs.instance = null;
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void theAccountsSubscriptionsShowAndOneOpensItsPage() throws Exception {
        MainActivity main = AccountFlow.mainScreen(app);
        MainActivity section = AccountFlow.openSection(app, main, NavigationItem.MY_SUBSCRIPTIONS);
        assertTrue("the subscriptions section is not shown",
                AccountFlow.await(() -> section.getSectionFragment() instanceof MySubscriptionsFragment, 5000));
        RecyclerView list = ((MySubscriptionsFragment) section.getSectionFragment()).binding.recyclerView;
        assertTrue("no subscription listed", AccountFlow.await(
                () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                        && list.findViewHolderForAdapterPosition(0) != null, 15000));
        @SuppressWarnings("unchecked")
        FastItemAdapter<MySubscriptionsContentItem> adapter = (FastItemAdapter<MySubscriptionsContentItem>) list.getAdapter();
        String name = adapter.getAdapterItem(0).getSubscription().getName();

        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent page = AccountFlow.nextStarted(app, 5000);
        assertNotNull("the subscription opened no page", page);
        assertEquals(MySubscriptionDetailActivity.class.getName(), page.getComponent().getClassName());
        MySubscriptionDetailActivity detail = Robolectric.buildActivity(MySubscriptionDetailActivity.class, page).setup().get();
        assertEquals(name, detail.binding.subtitleText.getText().toString());
    }
}
