/*
 * Response for the device count, typed with this package's Result.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.casdevicecount;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public class CasDeviceCountResponse extends BaseResponse<Result> {
}
