/*
 * Holds the device count result. Gson fills the current number of devices and the maximum allowed
 * from the keys numberOfDevices and maxNumberOfDevices, next to the newAuthToken inherited from
 * BaseResult.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.casdevicecount;

import tv.cybedex.tucano.core.restservice.BaseResult;

import com.google.gson.annotations.SerializedName;

public class Result extends BaseResult {
    /**
     * Both counts are int and stay 0 when their key is missing from the JSON, so a missing maximum
     * reads as 0.
     */
    @SerializedName("maxNumberOfDevices")
    private int maxNumberOfDevices;
    @SerializedName("numberOfDevices")
    private int numberOfDevices;

    public int getMaxNumberOfDevices() {
        return maxNumberOfDevices;
    }

    public int getNumberOfDevices() {
        return numberOfDevices;
    }

    public void setMaxNumberOfDevices(
            int maxNumberOfDevices) {
        this.maxNumberOfDevices = maxNumberOfDevices;
    }

    public void setNumberOfDevices(int numberOfDevices) {
        this.numberOfDevices = numberOfDevices;
    }

    @Override
    public String toString() {
        // Quotes each value. For example, the output is Result{newAuthToken =
        // 'null',maxNumberOfDevices = '5',numberOfDevices = '2'} when no token came back.
        return
                "Result{" +
                        "newAuthToken = '" + newAuthToken + '\'' +
                        ",maxNumberOfDevices = '" + maxNumberOfDevices + '\'' +
                        ",numberOfDevices = '" + numberOfDevices + '\'' +
                        "}";
    }
}
