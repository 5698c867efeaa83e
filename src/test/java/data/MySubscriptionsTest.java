/*
 * Opens the My subscriptions section from the main activity against the shared back end and checks
 * the rows it binds. Each test begins a stored session, then shownList launches the section,
 * builds the activity started by that intent, and waits until the fragment's adapter has two items
 * and the second row has a view holder. The first test reads both rows; the second empties the
 * offer's recurrence unit and rebinds its row, and the price must still show.
 */
package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.subscriptions.MySubscriptionsFragment;
import navigation.NavigationItem;
import tv.clap.nc.R;
import tv.cybedex.tucano.feature.mysubscriptions.contentitem.MySubscriptionsContentItem;
import tv.cybedex.tucano.main.MainActivity;
import vod.StoredSession;

/**
 * My subscriptions from the main screen: the back end's offers are listed, the option the account
 * holds first and marked active, then the one it could take; an offer whose recurrence unit is empty
 * still shows its price.
 */
@RunWith(RobolectricTestRunner.class)
public class MySubscriptionsTest {

    @BeforeClass
    public static void backEnd() throws Exception {
        // Started once for the class; each test then begins its own session on it.
        StoredSession.startBackEnd();
    }

    @Test
    public void theHeldOptionIsListedActiveBeforeTheOffer() throws Exception {
        Application app = StoredSession.begin();
        RecyclerView list = shownList();

        // Row 0 is the held option and row 1 the offer, because the section lists held options
        // first.
        View held = list.findViewHolderForAdapterPosition(0).itemView;
        View offer = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Essentials", text(held, R.id.tv_package_tv));
        assertEquals(app.getString(R.string.option_active), text(held, R.id.tv_subscription_flag));
        assertEquals(View.VISIBLE, held.findViewById(R.id.subscription_already_subscribe_textview).getVisibility());
        assertEquals("Premium", text(offer, R.id.tv_package_tv));
        // The price text is used as the failure message, so a mismatch shows what was displayed.
        assertTrue(text(offer, R.id.tv_price), text(offer, R.id.tv_price).contains("9.99"));
        assertEquals(View.GONE, offer.findViewById(R.id.subscription_already_subscribe_textview).getVisibility());
    }

    @Test
    public void anOfferWithAnEmptyRecurrenceUnitStillShowsItsPrice() throws Exception {
        StoredSession.begin();
        RecyclerView list = shownList();
        MySubscriptionsContentItem offer = (MySubscriptionsContentItem) ((FastItemAdapter) list.getAdapter()).getAdapterItem(1);
        // Changes the model behind row 1 only; nothing is redrawn until the explicit bind below.
        offer.getSubscription().getPriceDetail().set_recurrenceUnit("");

        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        ((FastItemAdapter) list.getAdapter()).onBindViewHolder(row, 1, Collections.emptyList());

        assertTrue(text(row.itemView, R.id.tv_price).contains("9.99"));
    }

    /** My subscriptions from the main screen, once both options are listed. */
    private static RecyclerView shownList() throws Exception {
        // launchWithView does not switch in place; it starts a new MainActivity, which Robolectric
        // only records, so the test builds that activity from the recorded intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.launchWithView(main, NavigationItem.MY_SUBSCRIPTIONS, null);
        Intent next = shadowOf(main).getNextStartedActivity();
        MainActivity section = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // A one-element array lets the polling lambda keep the fragment it finds.
        MySubscriptionsFragment[] page = new MySubscriptionsFragment[1];
        // Polls until the section fragment is My subscriptions and its adapter holds both options,
        // storing the fragment as it checks.
        StoredSession.waitUntil(() -> section.getSectionFragment() instanceof MySubscriptionsFragment
                && (page[0] = (MySubscriptionsFragment) section.getSectionFragment()).adapter.getItemCount() == 2);
        RecyclerView list = page[0].binding.recyclerView;
        // The adapter can count two items before the list has laid out row 1, so this waits for
        // the view holder.
        StoredSession.waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
