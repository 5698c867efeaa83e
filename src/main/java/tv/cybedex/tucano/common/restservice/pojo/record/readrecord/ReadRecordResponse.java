/*
 * Response wrapper that binds BaseResponse to this package's Result type.
 */
package tv.cybedex.tucano.common.restservice.pojo.record.readrecord;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public final class ReadRecordResponse extends BaseResponse<Result> {
}
