/*
 * Response wrapper for the FAQ reply, whose result splits the content into sections.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.faq;

import tv.cybedex.tucano.core.restservice.BaseResponse;

public class FAQResponse extends BaseResponse<Result> {

}
