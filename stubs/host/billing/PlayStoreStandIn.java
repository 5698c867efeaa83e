/* Stand-in for the Play Store's billing service (which can't run here), as the billing library's
   client sees it: built by ShadowBillingClientBuilder. Its products are the offers of the back-end
   stand-in's catalogue.json that name a store product ("store"). A purchase is unpaid (the buyer
   leaves the payment sheet, USER_CANCELED) unless a test's own call (buyerPays) says the buyer
   pays for that product; the store then records the purchase, which the back end checks by its
   token (paidProduct) before it grants it, as a back end asks the store of a purchase token. */
package billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener;
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener;
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ExternalOfferAvailabilityListener;
import com.android.billingclient.api.ExternalOfferInformationDialogListener;
import com.android.billingclient.api.ExternalOfferReportingDetailsListener;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import tv.clap.nc.backend.BackendStandIn;

/**
 * Connects at once, lists the catalogue's store products (recurring offers as subscriptions, the
 * others as one-time products), and answers a purchase flow through the app's purchase listener:
 * unpaid, or paid when a test's own call said the buyer pays for the product.
 */
public class PlayStoreStandIn extends BillingClient {

    private static final List<String> launched = new ArrayList<>();
    /** The products the buyer will pay for on their next payment sheet (a test's own call). */
    private static final Set<String> paying = new HashSet<>();
    /** The paid purchases: each token with its product. */
    private static final Map<String, String> paid = new HashMap<>();

    private final PurchasesUpdatedListener purchasesListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int state = ConnectionState.DISCONNECTED;

    PlayStoreStandIn(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** The store products of the purchase flows launched so far, oldest first. */
    public static synchronized List<String> launchedPurchases() {
        return new ArrayList<>(launched);
    }

    /** The buyer pays for the product on its next payment sheet; only a test's own call says so. */
    public static synchronized void buyerPays(String product) {
        paying.add(product);
    }

    /** The product of the paid purchase with this token, or null when the store has none. */
    public static synchronized String paidProduct(String purchaseToken) {
        return paid.get(purchaseToken);
    }

    /** Forgets the purchase flows and purchases (a new process). */
    public static synchronized void reset() {
        launched.clear();
        paying.clear();
        paid.clear();
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        // Connects at once and always reports OK on the main looper, with isReady already true
        // when the callback runs. The library instead binds to the Play Store service, which can
        // be slow, missing or unavailable.
        state = ConnectionState.CONNECTED;
        main.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    @Override
    public void endConnection() {
        state = ConnectionState.CLOSED;
    }

    @Override
    public boolean isReady() {
        return state == ConnectionState.CONNECTED;
    }

    @Override
    public int getConnectionState() {
        return state;
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        for (JsonObject offer : products()) {
            String sku = offer.get("store").getAsString();
            if (params.getSkusList().contains(sku) && typeOf(offer).equals(params.getSkuType())) {
                details.add(skuDetails(offer));
            }
        }
        main.post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK), details));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        SkuDetails product = productOf(params);
        if (product == null) {
            return result(BillingResponseCode.ITEM_UNAVAILABLE);
        }
        Purchase purchase = null;
        synchronized (PlayStoreStandIn.class) {
            launched.add(product.getSku());
            // A buyerPays call covers one flow only: remove takes the product out, so a second
            // flow for the same product is unpaid again unless buyerPays is called anew.
            if (paying.remove(product.getSku())) {
                purchase = purchase(activity.getPackageName(), product);
                paid.put(purchase.getPurchaseToken(), product.getSku());
            }
        }
        // No payment sheet is shown, so the activity gives only its package name, and the purchase
        // listener is answered on the main looper after this call has returned OK.
        if (purchase == null) {
            // the buyer leaves the payment sheet: nothing is paid
            main.post(() -> purchasesListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
        } else {
            List<Purchase> bought = new ArrayList<>();
            bought.add(purchase);
            main.post(() -> purchasesListener.onPurchasesUpdated(result(BillingResponseCode.OK), bought));
        }
        return result(BillingResponseCode.OK);
    }

    /** A new paid purchase of the product, not yet acknowledged, as the store reports it. */
    private static Purchase purchase(String packageName, SkuDetails product) {
        try {
            String token = UUID.randomUUID().toString();
            JSONObject json = new JSONObject()
                    .put("orderId", "GPA." + token.substring(0, 18))
                    .put("packageName", packageName)
                    .put("productId", product.getSku())
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", token)
                    .put("autoRenewing", SkuType.SUBS.equals(product.getType()))
                    .put("acknowledged", false);
            // The purchase has an empty signature, where a store purchase comes signed by the Play
            // Store.
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The store's products: the catalogue's offers with a store product id. */
    private static List<JsonObject> products() {
        List<JsonObject> products = new ArrayList<>();
        try (InputStream in = BackendStandIn.class.getResourceAsStream("catalogue.json")) {
            JsonObject catalogue = in != null
                    ? JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                    : JsonParser.parseString(new String(Files.readAllBytes(
                            Paths.get("stubs/host/tv/clap/nc/backend/catalogue.json")), StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement offer : catalogue.getAsJsonArray("offers")) {
                if (offer.getAsJsonObject().has("store")) {
                    products.add(offer.getAsJsonObject());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("catalogue.json can't be read", e);
        }
        return products;
    }

    private static String typeOf(JsonObject offer) {
        return offer.has("priceType") && "recurring".equals(offer.get("priceType").getAsString())
                ? SkuType.SUBS : SkuType.INAPP;
    }

    private static SkuDetails skuDetails(JsonObject offer) {
        try {
            String currency = offer.getAsJsonObject("priceDetail").get("currency").getAsString();
            BigDecimal price = new BigDecimal(offer.get("priceWithVat").getAsString());
            JSONObject json = new JSONObject()
                    .put("productId", offer.get("store").getAsString())
                    .put("type", typeOf(offer))
                    .put("title", offer.get("name").getAsString())
                    .put("description", offer.get("synopsis").getAsString())
                    .put("price", price.toPlainString() + " " + currency)
                    .put("price_amount_micros", price.movePointRight(6).longValue())
                    .put("price_currency_code", currency);
            return new SkuDetails(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The product details the flow was built with (the library keeps them in a list field). */
    private static SkuDetails productOf(BillingFlowParams params) {
        for (Field field : BillingFlowParams.class.getDeclaredFields()) {
            if (List.class.isAssignableFrom(field.getType())) {
                try {
                    field.setAccessible(true);
                    List<?> list = (List<?>) field.get(params);
                    if (list != null && !list.isEmpty() && list.get(0) instanceof SkuDetails) {
                        return (SkuDetails) list.get(0);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- not offered by this store

    @Override
    public BillingResult isFeatureSupported(String feature) {
        // Every feature, subscriptions included, is reported unsupported, where the Play Store
        // answers OK for the features it offers.
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public BillingResult showAlternativeBillingOnlyInformationDialog(Activity activity, AlternativeBillingOnlyInformationDialogListener listener) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public BillingResult showExternalOfferInformationDialog(Activity activity, ExternalOfferInformationDialogListener listener) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener listener) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        // Acknowledging is refused with FEATURE_NOT_SUPPORTED, and the purchase keeps acknowledged
        // false, where the store would acknowledge it and answer OK.
        main.post(() -> listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED)));
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        // Consuming is refused the same way, where the store would consume the purchase.
        main.post(() -> listener.onConsumeResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), params.getPurchaseToken()));
    }

    @Override
    public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener listener) {
        main.post(() -> listener.onAlternativeBillingOnlyTokenResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null));
    }

    @Override
    public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener listener) {
        main.post(() -> listener.onExternalOfferReportingDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null));
    }

    @Override
    public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener listener) {
        main.post(() -> listener.onBillingConfigResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null));
    }

    @Override
    public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener listener) {
        main.post(() -> listener.onAlternativeBillingOnlyAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED)));
    }

    @Override
    public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener listener) {
        main.post(() -> listener.onExternalOfferAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED)));
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        // Only the SKU queries are served: product details always come back FEATURE_NOT_SUPPORTED
        // with an empty list, even for catalogue products.
        main.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), new ArrayList<>()));
    }

    @Override
    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) {
        // History is always empty, even after paid purchases, where the store lists the user's
        // past purchases.
        main.post(() -> listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), new ArrayList<>()));
    }

    @Override
    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        main.post(() -> listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), new ArrayList<>()));
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        // Owned purchases always come back empty, paid ones included, where the store lists the
        // user's active purchases; paidProduct is the only way to see them.
        main.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), new ArrayList<>()));
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        main.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), new ArrayList<>()));
    }
}
