package tv.cybedex.tucano.common.restservice.pojo.livetv.listchannels;

import tv.cybedex.tucano.core.restservice.BaseRequest;

/**
 * POJO corresponding to the request of List Channels.
 */
public class ListChannelRequest extends BaseRequest {
    /**
     * Basic Constructor.
     */
    public ListChannelRequest() {
        // Uses the base request defaults; no language is passed.
        super();
    }

    /**
     * Custom Constructor.
     *
     * @param lang the language
     */
    public ListChannelRequest(String lang) {
        // The language goes to the base request, which decides how it is sent.
        super(lang);
    }
}
