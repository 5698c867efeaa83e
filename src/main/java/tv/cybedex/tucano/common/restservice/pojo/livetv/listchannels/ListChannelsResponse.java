package tv.cybedex.tucano.common.restservice.pojo.livetv.listchannels;

import tv.cybedex.tucano.core.restservice.BaseResponse;

/**
 * POJO corresponding to the response of List Channels Rest Call.
 */
public class ListChannelsResponse extends BaseResponse<Result> {
}
