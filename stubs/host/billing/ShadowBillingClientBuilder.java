/* Stand-in for the Play Store's billing service (which can't run here): a Robolectric shadow of
   the billing library's BillingClient.Builder, listed under shadows= in robolectric.properties
   (com.android.billingclient.api.BillingClient is under instrumentedPackages). The client it
   builds is PlayStoreStandIn. */
package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Keeps the purchase listener the app gives the builder, and builds the store stand-in in place of
 * the library's client, which would bind to the Play Store.
 */
@Implements(BillingClient.Builder.class)
public class ShadowBillingClientBuilder {

    @RealObject
    private BillingClient.Builder realBuilder;

    private PurchasesUpdatedListener listener;

    @Implementation
    protected BillingClient.Builder setListener(PurchasesUpdatedListener listener) {
        this.listener = listener;
        return realBuilder;
    }

    @Implementation
    protected BillingClient build() {
        // Unlike the library's build, this never throws: it doesn't check that a purchase listener
        // was set, and a null one is passed on as it is.
        return new PlayStoreStandIn(listener);
    }
}
