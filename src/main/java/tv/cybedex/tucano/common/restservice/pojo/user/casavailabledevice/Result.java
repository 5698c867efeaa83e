/*
 * Result part of the available-device response. Gson fills the device list from the JSON key
 * device, and toString prints it with the newAuthToken inherited from BaseResult.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.casavailabledevice;

import java.util.List;

import tv.cybedex.tucano.core.restservice.BaseResult;

import com.google.gson.annotations.SerializedName;

public class Result extends BaseResult {
    @SerializedName("device")
    private List<DeviceItem> device;

    /**
     * Returns the list as stored, which is null if the response had no device key.
     */
    public List<DeviceItem> getDevice() {
        return device;
    }

    public void setDevice(List<DeviceItem> device) {
        this.device = device;
    }

    @Override
    public String toString() {
        return
                "Result{" +
                        "newAuthToken = '" + newAuthToken + '\'' +
                        ",device = '" + device + '\'' +
                        "}";
    }
}
