package tv.cybedex.tucano.common.restservice.pojo.redirecturi;

import tv.cybedex.tucano.core.restservice.BaseResponse;
import tv.cybedex.tucano.core.restservice.BaseResult;
import tv.cybedex.tucano.core.restservice.Error;

import com.google.gson.annotations.SerializedName;

/**
 * Response object for HTTP redirects.
 */
public final class RedirectUriResponse extends BaseResponse<BaseResult> {
    /** The field holding the redirected URI. */
    @SerializedName("location")
    private final String location;

    /**
     * Constructor.
     *
     * @param location the URI to redirect to
     */
    public RedirectUriResponse(final String location) {
        this.location = location;
    }

    /**
     * A redirect is always reported as a successful response.
     */
    @Override
    public boolean isStatus() {
        return true;
    }

    /**
     * Builds a new error with code -500 on every call, whatever the response held.
     */
    @Override
    public Error getError() {
        final Error error = new Error();
        error.setCode(-500);

        return error;
    }

    /**
     * Fetches the redirected URI.
     *
     * @return the redirected URI
     */
    public final String getLocation() {
        return location;
    }
}
