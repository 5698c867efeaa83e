/*
 * Response envelope typed to carry an EpgDetailResult payload.
 */
package tv.cybedex.tucano.common.restservice.pojo.livetv.epg;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public class EPGDetailResponse extends BaseResponse<EpgDetailResult> {

}
