/*
 * Response typed with the Result class of its own package.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.casadddevice;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public class AddDeviceResponse extends BaseResponse<Result> {}
