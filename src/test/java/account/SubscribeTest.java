package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.SessionPrefs;
import billing.PlayStoreStandIn;
import tv.clap.nc.R;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.feature.signup.OffersFragment;
import tv.cybedex.tucano.feature.signup.SignUpActivity;
import tv.cybedex.tucano.feature.signup.contentitem.OffersContentItem;

/**
 * Subscribing to an offer: picking it opens the store's payment for the offer's product; the store
 * answers unpaid, so the new account gets nothing and stays on the offers.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {

    private Application app;

    @BeforeClass
    public static void backEnd() throws Exception {
        BackendStandIn.start();
    }

    @Before
    public void setUp() {
        SessionPrefs.instance = null;
        PlayStoreStandIn.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void anOfferPickedGoesToTheStoreWhichLeavesItUnpaid() throws Exception {
        SignUpActivity screen = SignUpTest.signUp(app, "buyer@tucano.tv", "Secret123");
        OffersFragment offers = SignUpTest.enterEmailCode(app, screen);

        RecyclerView list = offers.binding.offersRecyclerView;
        @SuppressWarnings("unchecked")
        FastItemAdapter<OffersContentItem> adapter = (FastItemAdapter<OffersContentItem>) list.getAdapter();
        int premium = -1;
        for (int i = 0; i < adapter.getAdapterItemCount(); i++) {
            if ("Premium".equals(adapter.getAdapterItem(i).getSubscription().getName())) {
                premium = i;
            }
        }
        assertTrue("the Premium offer is not listed", premium >= 0);
        int row = premium;
        AccountFlow.await(() -> list.findViewHolderForAdapterPosition(row) != null, 5000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();

        assertTrue("no payment was asked", AccountFlow.await(() -> !PlayStoreStandIn.launchedPurchases().isEmpty(), 10000));
        assertEquals(Collections.singletonList("premium_monthly"), PlayStoreStandIn.launchedPurchases());
        AccountFlow.await(() -> false, 1000);
        assertEquals(R.id.offersFragment, SignUpTest.navController(screen).getCurrentDestination().getId());
        assertFalse(screen.isSubscribed());
    }
}
