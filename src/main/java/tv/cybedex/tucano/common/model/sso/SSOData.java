/*
 * Gson-mapped SSO provider entry with id, order, names and adapter fields, plus a validity check.
 * isValid needs all of these: a positive id, a non-negative order, and non-empty
 * internationalIdName, providerId and tveAdapter.
 */
package tv.cybedex.tucano.common.model.sso;

import app.TextUtils2;

import com.google.gson.annotations.SerializedName;

public class SSOData {
    /**
     * The same -1 is the initial value of order, so an entry whose JSON lacks "order" fails
     * isValid.
     */
    public static final int DEFAULT_ORDER_INDEX = -1;
    @SerializedName("id")
    int id = 0;
    @SerializedName("internationalIdName")
    String internationalIdName = null;
    @SerializedName("name")
    String name = null;
    @SerializedName("order")
    int order = -1;
    @SerializedName("providerId")
    String providerId;
    @SerializedName("tveAdapter")
    String tveAdapter;
    @SerializedName("tveParams")
    String tveParams;
    @SerializedName("userId")
    String userId;

    public int getId() {
        return this.id;
    }

    public String getInternationalIdName() {
        return this.internationalIdName;
    }

    public String getName() {
        return this.name;
    }

    public int getOrder() {
        return this.order;
    }

    public String getProviderId() {
        return this.providerId;
    }

    public String getTveAdapter() {
        return this.tveAdapter;
    }

    public String getTveParams() {
        return this.tveParams;
    }

    public String getUserId() {
        return this.userId;
    }

    public boolean isValid() {
        // Example: id 5 and order 0 pass this check, while id 0 or order -1 return false before
        // any strings are examined. name, userId and tveParams are never checked.
        if (this.id > 0 && this.order >= 0) {
            TextUtils2.TextChecks textChecks = TextUtils2.checks;
            if (!textChecks.isEmpty(this.internationalIdName) && !textChecks.isEmpty(this.providerId) && !textChecks.isEmpty(this.tveAdapter)) {
                return true;
            }
        }
        return false;
    }

    public void setTveParams(String tveParamsEncoded) {
        // The value is stored exactly as given.
        this.tveParams = tveParamsEncoded;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return this.id + " - " + this.name + "[" + this.order + "] - tveParams : " + this.tveParams;
    }
}
