/*
 * Holds the JSON form of an available subscription option, filled by Gson from the keys in its
 * SerializedName annotations, and is turned into a stored record by passing it to the matching
 * Subscription constructor. It has no visibility or status values, so the record it produces
 * leaves both null. Its keys for price details and external ids are spelled differently from the
 * ones Subscription maps.
 */
package tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions;

import io.realm.RealmList;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SubscriptionsAvailableDto {

    /**
     * Starts at -1, which remains when Gson builds the object through the default constructor and
     * the JSON has no idOption key.
     */
    @PrimaryKey
    @SerializedName("idOption")
    private Integer idOption = -1;

    @SerializedName("adult")
    private boolean adult;

    @SerializedName("priceDetail")
    private PriceDetail priceDetail;

    @SerializedName("type")
    private String type;

    @SerializedName("priceWithoutVat")
    private Float priceWithoutVat;

    @SerializedName("externalId")
    private List<ExternalId> externalId;

    @SerializedName("validFrom")
    private Integer validFrom;

    @SerializedName("priceType")
    private String priceType;

    @SerializedName("synopsis")
    private String synopsis;

    @SerializedName("vatRate")
    private String vatRate;

    @SerializedName("priceWithVat")
    private String priceWithVat;

    /**
     * A plain list here, while Subscription keeps the same value in a field that Realm ignores.
     */
    @SerializedName("isFta")
    private List<Object> isFta;

    @SerializedName("name")
    private String name;

    @SerializedName("record_retention")
    private Object recordRetention;

    @SerializedName("objectIds")
    private ObjectId objectIds;

    @SerializedName("vatAmount")
    private int vatAmount;

    @SerializedName("validTo")
    private Integer validTo;

    @SerializedName("downloadContent")
    private Boolean downloadContent;


    /**
     * The same fixed image type that Subscription returns.
     */
    public int getImageType() {
        return 110;
    }

    public int getIdOption() {
        return idOption;
    }

    public void setIdOption(int idOption) {
        this.idOption = idOption;
    }

    public PriceDetail getPriceDetail() {
        return priceDetail;
    }

    public boolean isAdult() {
        return adult;
    }

    public int getVatAmount() {
        return vatAmount;
    }

    public void setVatAmount(int vatAmount) {
        this.vatAmount = vatAmount;
    }

    public List<Object> getIsFta() {
        return isFta;
    }

    public void setIsFta(RealmList<Object> isFta) {
        this.isFta = isFta;
    }

    public String getVatRate() {
        return vatRate;
    }

    public void setVatRate(String vatRate) {
        this.vatRate = vatRate;
    }

    /**
     * Returns a new empty list when the field is null but does not store it, so items added to
     * that list are not kept by this object; the Subscription constructor passes the result
     * straight to addAll.
     */
    public List<ExternalId> getExternalId() {
        if(externalId==null){

            return new ArrayList<ExternalId>();
        }

        return externalId;
    }


    public Integer getValidTo() {
        return validTo;
    }

    public void setValidTo(Integer validTo) {
        this.validTo = validTo;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public float getPriceWithoutVat() {
        return priceWithoutVat;
    }

    public void setPriceWithoutVat(float priceWithoutVat) {
        this.priceWithoutVat = priceWithoutVat;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getPriceWithVat() {
        return priceWithVat;
    }

    public void setPriceWithVat(String priceWithVat) {
        this.priceWithVat = priceWithVat;
    }

    public Object getRecordRetention() {
        return recordRetention;
    }

    public void setRecordRetention(Object recordRetention) {
        this.recordRetention = recordRetention;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ObjectId getObjectIds() {
        return objectIds;
    }

    public void setObjectIds(ObjectId objectIds) {
        this.objectIds = objectIds;
    }

    public Integer getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(Integer validFrom) {
        this.validFrom = validFrom;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAdult(boolean adult) {
        this.adult = adult;
    }

    /**
     * Builds a debug string that leaves out priceDetail, externalId and downloadContent.
     */
    @Override
    public String toString() {
        return "Subscription{" +
                "priceWithVat = '" + priceWithVat + '\'' +
                ",vatRate = '" + vatRate + '\'' +
                ",priceType = '" + priceType + '\'' +
                ",idOption = '" + idOption + '\'' +
                ",synopsis = '" + synopsis + '\'' +
                ",validFrom = '" + validFrom + '\'' +
                ",type = '" + type + '\'' +
                ",vatAmount = '" + vatAmount + '\'' +
                ",objectIds = '" + objectIds + '\'' +
                ",isFta = '" + isFta + '\'' +
                ",name = '" + name + '\'' +
                ",adult = '" + adult + '\'' +
                ",record_retention = '" + recordRetention + '\'' +
                ",priceWithoutVat = '" + priceWithoutVat + '\'' +
                ",validTo = '" + validTo + '\'' +
                "}";
    }

    /**
     * May return null; Subscription stores the value as it is, and only its writeToParcel later
     * turns a null into false.
     */
    public Boolean getDownloadContent() {
        return downloadContent;
    }


}
