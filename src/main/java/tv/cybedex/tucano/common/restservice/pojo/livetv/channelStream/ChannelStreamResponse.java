/*
 * Response envelope typed to carry the channelStream Result payload.
 */
package tv.cybedex.tucano.common.restservice.pojo.livetv.channelStream;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public class ChannelStreamResponse extends BaseResponse<Result> {

}
