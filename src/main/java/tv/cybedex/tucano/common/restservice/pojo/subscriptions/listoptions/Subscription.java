/*
 * Holds one subscription option as a Realm-stored, Gson-mapped and Parcelable record, built by
 * Gson, by copying one of two DTO types, or by reading a Parcel. The Parcel constructor and
 * writeToParcel share one fixed field order, with a presence byte before each nullable number, so
 * a field added to one must go in the same position in the other. writeToParcel also writes
 * defaults for null visibility, status and download values back onto the object itself. Equality
 * and hashing rest on idOption alone, and isUpToDate combines the validity values with statusId to
 * decide whether the option is current.
 */
package tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import media.image.ImageUriBuilder;

public class Subscription extends RealmObject implements Parcelable {
     /**
      * Neither DTO constructor copies this value; it arrives through the Parcel or setStatusId,
      * and isUpToDate depends on it whenever validTo is set.
      */
     private Integer statusId;

    /**
     * Realm primary key and the only field that equals and hashCode compare; each constructor
     * first sets it to -1.
     */
    @PrimaryKey
    @SerializedName("idOption")
    private Integer idOption;

    @SerializedName("adult")
    private boolean adult;

    /**
     * Maps the priceDetails key, while SubscriptionsAvailableDto maps priceDetail.
     */
    @SerializedName("priceDetails")
    private PriceDetail priceDetail;

    @SerializedName("type")
    private String type;

    @SerializedName("priceWithoutVat")
    private Float priceWithoutVat;

    /**
     * The JSON key here is capitalised, unlike the externalId key in SubscriptionsAvailableDto.
     */
    @SerializedName("ExternalId")
    private RealmList<ExternalId> externalId;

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
     * Realm does not persist this field and writeToParcel does not write it, so it exists only on
     * the live object.
     */
    @Ignore
    @SerializedName("isFta")
    private RealmList<Object> isFta;

    @SerializedName("name")
    private String name;

    /**
     * Also ignored by Realm and not parcelled.
     */
    @Ignore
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
     * getIsVisible reads null as visible, and writeToParcel replaces a null with true before
     * writing.
     */
    @SerializedName("visible")
    private Boolean isVisible;

    /**
     * Builds an image request keyed by the text form of idOption, with the type from getImageType
     * and a fixed 320 by 180 size.
     */
    public ImageUriBuilder getOptionsUrl() {

        ImageUriBuilder imageUriBuilder = new ImageUriBuilder().setObjectId(String.valueOf(getIdOption())).setImageType("" + getImageType()).setWidth(320).setHeight(180).setAspectRatio(169);

        return imageUriBuilder;
    }

    /**
     * Gives idOption -1 so an empty instance still has a key for equals, hashCode and getIdOption.
     */
    public Subscription() {
        setIdOption(-1);
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; for each nullable number a 0
     * byte means null and any other byte means a value follows. For example a written validFrom of
     * 42 arrives as byte 1 then int 42, while null arrives as byte 0 alone.
     */
    public Subscription(Parcel in) {
        setIdOption(-1);
        setPriceWithVat(in.readString());
        setVatRate(in.readString());
        setPriceType(in.readString());
        // The -1 set above is replaced here, either by null or by the stored value.
        if (in.readByte() == 0) {
            this.idOption = null;
        } else {
            setIdOption(in.readInt());
        }
        setSynopsis(in.readString());
        if (in.readByte() == 0) {
            setValidFrom(null);
        } else {
            setValidFrom(in.readInt());
        }
        setType(in.readString());
        setVatAmount(in.readInt());
        setName(in.readString());
        setObjectIds(in.readParcelable(ObjectId.class.getClassLoader()));
        setAdult(in.readByte() != 0);
        if (in.readByte() == 0) {
            this.priceWithoutVat = null;
        } else {
            setPriceWithoutVat(in.readFloat());
        }
        if (in.readByte() == 0) {
            setValidTo(null);
        } else {
            setValidTo(in.readInt());
        }
        // A new list is made before reading, so externalId is never null once this constructor
        // finishes.
        this.externalId = new RealmList<>();
        // createTypedArrayList returns null when a null list was written, and the list then stays
        // empty.
        List<ExternalId> readExternalIds = in.createTypedArrayList(ExternalId.CREATOR);
        if (readExternalIds != null) {
            this.externalId.addAll(readExternalIds);
        }
        this.priceDetail = in.readParcelable(PriceDetail.class.getClassLoader());
        setVisible(in.readInt() == 1);//if TRUE put 1 if FALSE put 0

        // writeToParcel writes 0 for a null statusId, so a copy read back from a Parcel holds 0
        // where the source held null.
        setStatusId(in.readInt());

        // In the same way, a null downloadContent comes back as false.
        this.downloadContent = in.readInt() == 1;
    }

    /**
     * Copies each value from the DTO; the -1 first given to idOption is then overwritten by the
     * DTO's value, and statusId stays null.
     */
    public Subscription(SubscriptionsDto subscriptionsDto) {
        setIdOption(-1);
        setPriceWithVat(subscriptionsDto.getPriceWithVat());
        setVatRate(subscriptionsDto.getVatRate());
        setPriceType(subscriptionsDto.getPriceType());
        setIdOption(subscriptionsDto.getIdOption());
        setSynopsis(subscriptionsDto.getSynopsis());
        setValidFrom(subscriptionsDto.getValidFrom());
        setValidTo(subscriptionsDto.getValidTo());
        setType(subscriptionsDto.getType());
        setObjectIds(subscriptionsDto.getObjectIds());
        setAdult(subscriptionsDto.isAdult());
        // Builds a new Realm list and copies the DTO's entries into it.
        this.externalId = new RealmList<>();
        this.externalId.addAll(subscriptionsDto.getExternalId());
        setName(subscriptionsDto.getName());

        setVatAmount(subscriptionsDto.getVatAmount());
        setPriceWithoutVat(subscriptionsDto.getPriceWithoutVat());
        this.priceDetail = subscriptionsDto.getPriceDetail();

        setVisible(subscriptionsDto.getIsVisible());
        this.downloadContent = subscriptionsDto.getDownloadContent();

    }

    /**
     * Unlike the other DTO constructor, this leaves isVisible null, which reads as visible.
     */
    public Subscription(SubscriptionsAvailableDto subscriptionsDto) {
        // statusId also stays null here, so isUpToDate returns false for any such copy that has
        // both validFrom and validTo.
        setIdOption(-1);
        setPriceWithVat(subscriptionsDto.getPriceWithVat());
        setVatRate(subscriptionsDto.getVatRate());
        setPriceType(subscriptionsDto.getPriceType());
        setIdOption(subscriptionsDto.getIdOption());
        setSynopsis(subscriptionsDto.getSynopsis());
        setValidFrom(subscriptionsDto.getValidFrom());
        setValidTo(subscriptionsDto.getValidTo());
        setType(subscriptionsDto.getType());
        setObjectIds(subscriptionsDto.getObjectIds());
        setAdult(subscriptionsDto.isAdult());
        this.externalId = new RealmList<>();
        // This DTO's getExternalId gives an empty list when its field is missing, so the copy ends
        // up with an empty list.
        this.externalId.addAll(subscriptionsDto.getExternalId());
        setName(subscriptionsDto.getName());
        setVatAmount(subscriptionsDto.getVatAmount());
        setPriceWithoutVat(subscriptionsDto.getPriceWithoutVat());
        this.priceDetail = subscriptionsDto.getPriceDetail();

        this.downloadContent = subscriptionsDto.getDownloadContent();

    }

    /**
     * Fixed image type that getOptionsUrl passes to the image builder.
     */
    public int getImageType() {
        return 110;
    }

    @Override
    public int describeContents() {
        return 0;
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

    public int getIdOption() {
        return idOption;
    }

    public void setIdOption(int idOption) {
        this.idOption = idOption;
    }



    public PriceDetail getPriceDetail() {
        return priceDetail;
    }

    /**
     * Returns true when no visibility was set, so only an explicit false hides the option.
     */
    public Boolean getIsVisible() {
        if (this.isVisible == null) return true;
        return this.isVisible;
    }

    public void setVisible(Boolean visible) {

        isVisible = visible;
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
     * Returns the Realm list held in the field rather than a copy, so changes made through it
     * change this object.
     */
    public List<ExternalId> getExternalId() {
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

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public Integer getStatusId() {
        return statusId;
    }

    /**
     * Writes values in the order the Parcel constructor reads them; each nullable number gets a
     * presence byte, 1 followed by the value or 0 alone. A null visibility, statusId or
     * downloadContent is first set on this object to true, 0 or false, so writing changes the
     * instance as well as filling the Parcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(getPriceWithVat());
        parcel.writeString(getVatRate());
        parcel.writeString(getPriceType());
        if (idOption == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(idOption);
        }
        parcel.writeString(getSynopsis());
        if (getValidFrom() == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(getValidFrom());
        }
        parcel.writeString(getType());
        parcel.writeInt(getVatAmount());
        parcel.writeString(getName());
        parcel.writeParcelable(getObjectIds(), i);
        parcel.writeByte((byte) (isAdult() ? 1 : 0));
        if (priceWithoutVat == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeFloat(priceWithoutVat);
        }
        if (getValidTo() == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(getValidTo());
        }
        // Writes null when externalId is null. The reading constructor then keeps an empty list.
        parcel.writeTypedList(getExternalId());
        parcel.writeParcelable(getPriceDetail(), 0);
        if (isVisible == null) {
            setVisible(true);
        }
        parcel.writeInt(getIsVisible() ? 1 : 0);//if TRUE put 1 if FALSE put 0

        if (getStatusId() == null) {
            setStatusId(0);
        }
        parcel.writeInt(getStatusId());

        if (getDownloadContent() == null) {
            this.downloadContent = false;
        }
        parcel.writeInt(getDownloadContent() ? 1 : 0);//if TRUE put 1 if FALSE put 0
    }

    /**
     * Compares only idOption, and requires both objects to have exactly the same runtime class.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        Subscription that = (Subscription) obj;
        return this.idOption.equals(that.idOption);
    }

    /**
     * Hashes the one field that equals compares, so equal objects share a hash.
     */
    @Override
    public int hashCode() {
        return java.util.Objects.hash(idOption);
    }

    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Creator<Subscription> CREATOR = new Creator<Subscription>() {
        @Override
        public Subscription createFromParcel(Parcel in) {
            return new Subscription(in);
        }

        @Override
        public Subscription[] newArray(int size) {
            return new Subscription[size];
        }
    };

    /**
     * Builds a debug string that leaves out statusId, externalId and priceDetail and prints
     * isVisible as stored, so it can show null.
     */
    @Override
    public String toString() {

        return "Subscription{" +
                "priceWithVat = '" + getPriceWithVat() + '\'' +
                "priceWithVat = '" + getDownloadContent() + '\'' +
                ",vatRate = '" + getVatRate() + '\'' +
                ",priceType = '" + getPriceType() + '\'' +
                ",idOption = '" + idOption + '\'' +
                ",synopsis = '" + getSynopsis() + '\'' +
                ",validFrom = '" + getValidFrom() + '\'' +
                ",type = '" + getType() + '\'' +
                ",vatAmount = '" + getVatAmount() + '\'' +
                ",objectIds = '" + getObjectIds() + '\'' +
                ",isFta = '" + isFta + '\'' +
                ",name = '" + getName() + '\'' +
                ",adult = '" + isAdult() + '\'' +
                ",record_retention = '" + getRecordRetention() + '\'' +
                ",priceWithoutVat = '" + priceWithoutVat + '\'' +
                ",validTo = '" + getValidTo() + '\'' +
                ",isVisible = '" + isVisible + '\'' +
                "}";
    }

    public Boolean getDownloadContent() {
        return downloadContent;
    }

    /**
     * Returns false without validFrom and true when validTo is null; otherwise only a statusId
     * equal to the ACTIVE value gives true. For example, validFrom 10 and validTo 20 give false
     * with a null statusId or with any status other than ACTIVE.
     */
    public boolean isUpToDate() {
        if (getValidFrom() == null) {
            return false;

        } else if (getValidTo() == null) {//abbonamento senza durata
            return true;
        } else {
            // A null status, as both DTO constructors leave it, counts as not current.
            if(getStatusId()==null){
                return false;
            }
            else if (getStatusId().intValue() == OfferStatus.ACTIVE.getValue()) {
                //abbonamento con data valida da e access valido
                return true;
            } else if (getStatusId().intValue() == OfferStatus.TERMINATED.getValue()) {

                return false;
            }
            return false;
        }
    }


}
