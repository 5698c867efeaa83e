package tv.cybedex.tucano.common.restservice.pojo.record;

import tv.cybedex.tucano.core.restservice.BaseResponse;
import tv.cybedex.tucano.core.restservice.BaseResult;

/**
 * The type Delete record response.
 */
public final class DeleteRecordResponse extends BaseResponse<BaseResult> {
}
