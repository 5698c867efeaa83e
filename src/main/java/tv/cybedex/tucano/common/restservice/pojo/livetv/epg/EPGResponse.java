/*
 * Response envelope typed to carry the epg Result payload.
 */
package tv.cybedex.tucano.common.restservice.pojo.livetv.epg;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public class EPGResponse extends BaseResponse<Result> {

}
