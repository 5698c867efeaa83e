/*
 * Stores through Realm the list of device items from an available-device REST response and works
 * out which morality level applies to the device the app runs on. getDevicesItemsCopy hands out
 * detached copies of the stored items.
 */
package tv.cybedex.tucano.common.model.user;

import app.KeyboardUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

import tv.cybedex.tucano.common.restservice.pojo.user.casavailabledevice.AvailableDeviceResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.casavailabledevice.DeviceItem;

public class DeviceContainer extends RealmObject {


    private int numberOfDevices;
    /**
     * Both constructors set this key to -1, so every container made here shares one key and Realm
     * can keep only one such row.
     */
    @PrimaryKey
    private int containerID;
    private int maxNumberOfDevices;
    private RealmList<DeviceItem> deviceItems;

    public DeviceContainer() {
        this.containerID = -1;
    }

    public DeviceContainer(AvailableDeviceResponse response) {
        this.containerID = -1;
        setDeviceItems(new RealmList<DeviceItem>());
        getDeviceItems().addAll(response.getDefaultResult().getDevice());
    }

    /**
     * Compares each item's unique device id with KeyboardUtils.getAppIdentifier and returns the
     * absolute morality level of the first match, so -12 becomes 12; with no match or an empty
     * list it returns 18.
     */
    public int getCurrentDeviceMoralityLevel(){
        for(DeviceItem deviceItem:getDeviceItems()) {
            if (deviceItem.getUniqueDeviceId().equals(KeyboardUtils.getAppIdentifier())) {
                return Math.abs(deviceItem.getMoralityLevel());
            }
        }

        return 18;
    }

    public RealmList<DeviceItem> getDeviceItems() {
        return deviceItems;
    }

    public List<DeviceItem> getDevicesItemsCopy() {
        // copyFromRealm returns unmanaged copies, which stay readable after the default instance
        // opened here is closed in the finally block.
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.copyFromRealm(deviceItems);
        } finally {
            realm.close();
        }
    }

    public int getMaxNumberOfDevices() {
        return maxNumberOfDevices;
    }

    public int getNumberOfDevices() {
        return numberOfDevices;
    }

    public void setDeviceItems(RealmList<DeviceItem> deviceItems) {
        this.deviceItems = deviceItems;
    }

    public void setMaxNumberOfDevices(int maxNumberOfDevices) {
        this.maxNumberOfDevices = maxNumberOfDevices;
    }

    public void setNumberOfDevices(int numberOfDevices) {
        this.numberOfDevices = numberOfDevices;
    }
}
