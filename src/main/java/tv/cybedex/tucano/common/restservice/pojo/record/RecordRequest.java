package tv.cybedex.tucano.common.restservice.pojo.record;

import tv.cybedex.tucano.core.restservice.BaseRequest;

/**
 * The type Record request.
 */
public final class RecordRequest extends BaseRequest {
    /**
     * Instantiates a new Record request.
     */
    public RecordRequest() {
        // Carries only the base request fields.
        super();
    }

}
