package account.rest;

import kb.o_2;

import tv.cybedex.tucano.common.restservice.pojo.homecontent.HomeContentRequest;

public interface HomeContentApi {

    /**
     * Fetches the home screen content for the request.
     */
    public o_2 getHomeContent(HomeContentRequest homeContentRequest);
}
