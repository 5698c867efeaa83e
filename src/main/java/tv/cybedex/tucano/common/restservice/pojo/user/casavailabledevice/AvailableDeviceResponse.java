/*
 * Response whose result holds the list of DeviceItem entries.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.casavailabledevice;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public class AvailableDeviceResponse extends BaseResponse<Result> {}
