package tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions;

import tv.cybedex.tucano.core.restservice.BaseResponse;

/**
 * Response whose body lists the current subscription options.
 */
public class ListOptionsResponse extends BaseResponse<Result> {

}
