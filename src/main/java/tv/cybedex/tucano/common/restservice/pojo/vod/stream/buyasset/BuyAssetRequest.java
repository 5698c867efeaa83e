/*
 * Builds the purchase request for an asset by adding the price and any optional purchase fields to
 * the asset id body from BaseAssetRequest. The base class sends no auth token for these
 * constructors.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.stream.buyasset;

import java.util.Map;

import tv.cybedex.tucano.common.restservice.pojo.vod.stream.BaseAssetRequest;

public class BuyAssetRequest extends BaseAssetRequest {

    private float price;
    private String voucherCode;
    private Integer offset;
    private Integer packageId;
    private Integer purchasePin;

    // ///////////////// CONSTRUCTOR
    public BuyAssetRequest(long idAsset, float price) {
        // Every optional field stays null with this constructor, so the body carries only the base
        // entries, idAsset and price.
        super(idAsset);
        this.price = price;
    }

    public BuyAssetRequest(long idAsset, float price, String voucherCode, Integer offset,
            Integer packageId, Integer purchasePin) {
        super(idAsset);
        this.price = price;
        this.voucherCode = voucherCode;
        this.offset = offset;
        this.packageId = packageId;
        this.purchasePin = purchasePin;
    }

    @Override
    public Map<String, String> getBodyMap() {
        Map<String, String> parameters = super.getBodyMap();
        // Float formatting always includes a decimal part, so 5f becomes "5.0" and 4.99f becomes
        // "4.99".
        parameters.put("price", String.valueOf(price));
        // Each optional field is added only when it is non-null, so an unset value leaves its key
        // out of the body rather than sending the text "null".
        if (voucherCode != null) {
            parameters.put("voucherCode", voucherCode);
        }
        if (offset != null) {
            parameters.put("offset", String.valueOf(offset));
        }
        if (packageId != null) {
            parameters.put("packageId", String.valueOf(packageId));
        }
        if (purchasePin != null) {
            parameters.put("purchasePin", String.valueOf(purchasePin));
        }

        return parameters;
    }
}
