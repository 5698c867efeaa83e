/*
 * Response wrapper that binds BaseResponse to ResultOffers, whose options are available-offer
 * DTOs.
 */
package tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public class AvailableOfferResponse extends BaseResponse<ResultOffers> {

}
