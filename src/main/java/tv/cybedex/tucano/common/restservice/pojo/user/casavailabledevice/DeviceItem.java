/*
 * Stores one device entry both as a Gson-parsed JSON object and as a Realm database object keyed
 * by uniqueDeviceId. The public getters, setters and toString go through the realmGet$/realmSet$
 * accessor pairs, which read and write the plain fields here. A Realm proxy subclass can override
 * those accessors, so the public methods do not touch the fields directly. Two comparators order
 * devices by lastLoginDate.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.casavailabledevice;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.tv_cybedex_tucano_common_restservice_pojo_user_casavailabledevice_DeviceItemRealmProxyInterface;

import java.util.Comparator;

import com.google.gson.annotations.SerializedName;

public class DeviceItem extends RealmObject
        implements tv_cybedex_tucano_common_restservice_pojo_user_casavailabledevice_DeviceItemRealmProxyInterface {
    /**
     * Negating Long.compare reverses the order so the most recent login comes first. For dates 100
     * and 200, compare gives -1, and negated it gives 1, so the 200 item sorts ahead. Long.compare
     * returns only -1, 0 or 1, so the negation cannot overflow.
     */
    public static final Comparator<DeviceItem> LAST_LOGIN_DATE_COMPARATOR_DESC = (deviceItem1, deviceItem2) -> {
        return -Long.compare(deviceItem1.getLastLoginDate(), deviceItem2.getLastLoginDate());
    };
    /**
     * Orders devices with the oldest login first.
     */
    public static final Comparator<DeviceItem> LAST_LOGIN_DATE_COMPARATOR_ASC = (deviceItem1, deviceItem2) -> {
        return Long.compare(deviceItem1.getLastLoginDate(), deviceItem2.getLastLoginDate());
    };

    /**
     * As the Realm primary key, uniqueDeviceId must be unique among stored items.
     */
    @PrimaryKey
    @SerializedName("uniqueDeviceId")
    private String uniqueDeviceId;

    @SerializedName("moralityLevel")
    private int moralityLevel;

    @SerializedName("name")
    private String name;

    @SerializedName("lastLoginDate")
    private long lastLoginDate;

    @SerializedName("type")
    private String type;

    @SerializedName("mac")
    private String mac;

    /**
     * When the instance is a Realm proxy, its object context is injected at construction. For a
     * plain instance the check is false and nothing happens.
     */
    public DeviceItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getLastLoginDate() {
        return realmGet$lastLoginDate();
    }

    public String getMac() {
        return realmGet$mac();
    }

    public int getMoralityLevel() {
        return realmGet$moralityLevel();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getType() {
        return realmGet$type();
    }

    public String getUniqueDeviceId() {
        return realmGet$uniqueDeviceId();
    }

    /**
     * Accepts only int values, which are widened to the long field. Dates beyond the int range can
     * only arrive through Gson or realmSet$lastLoginDate.
     */
    public void setLastLoginDate(int lastLoginDate) {
        this.realmSet$lastLoginDate(lastLoginDate);
    }

    public void setMac(String mac) {
        this.realmSet$mac(mac);
    }

    public void setMoralityLevel(int moralityLevel) {
        this.realmSet$moralityLevel(moralityLevel);
    }

    public void setName(String name) {
        this.realmSet$name(name);
    }

    public void setType(String type) {
        this.realmSet$type(type);
    }

    public void setUniqueDeviceId(String uniqueDeviceId) {
        this.realmSet$uniqueDeviceId(uniqueDeviceId);
    }


    @Override
    public String toString() {
        return
                "DeviceItem{" +
                        "uniqueDeviceId = '" + realmGet$uniqueDeviceId() + '\'' +
                        ",moralityLevel = '" + realmGet$moralityLevel() + '\'' +
                        ",name = '" + realmGet$name() + '\'' +
                        ",lastLoginDate = '" + realmGet$lastLoginDate() + '\'' +
                        ",type = '" + realmGet$type() + '\'' +
                        ",mac = '" + realmGet$mac() + '\'' +
                        "}";
    }


    /**
     * These accessors are the storage layer the public methods call. They read and write the
     * fields with no checks.
     */
    @Override
    public long realmGet$lastLoginDate() {
        return lastLoginDate;
    }

    @Override
    public String realmGet$mac() {
        return mac;
    }

    @Override
    public int realmGet$moralityLevel() {
        return moralityLevel;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$uniqueDeviceId() {
        return uniqueDeviceId;
    }

    @Override
    public void realmSet$lastLoginDate(long lastLoginDate) {
        this.lastLoginDate = lastLoginDate;
    }

    @Override
    public void realmSet$mac(String mac) {
        this.mac = mac;
    }

    @Override
    public void realmSet$moralityLevel(int moralityLevel) {
        this.moralityLevel = moralityLevel;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$uniqueDeviceId(String uniqueDeviceId) {
        this.uniqueDeviceId = uniqueDeviceId;
    }
}
