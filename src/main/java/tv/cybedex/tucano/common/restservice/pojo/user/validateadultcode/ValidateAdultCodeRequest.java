/*
 * Request that checks a parental code. getBodyMap adds the code under the key parentalCode to the
 * body built by BaseRequest.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.validateadultcode;

import java.util.Map;

import tv.cybedex.tucano.core.restservice.BaseRequest;

public class ValidateAdultCodeRequest extends BaseRequest {

    private String parentalCode;

    public ValidateAdultCodeRequest(String parentalCode) {
        this.parentalCode = parentalCode;
    }

    @Override
    public Map<String, String> getBodyMap() {
        final Map<String, String> map = super.getBodyMap();
        map.put("parentalCode", this.parentalCode);
        return map;
    }
}
