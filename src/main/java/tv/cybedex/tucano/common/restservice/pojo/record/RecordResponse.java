package tv.cybedex.tucano.common.restservice.pojo.record;

import tv.cybedex.tucano.core.restservice.BaseResponse;

/**
 * The type Record response.
 */
public final class RecordResponse extends BaseResponse<Result> {
}
