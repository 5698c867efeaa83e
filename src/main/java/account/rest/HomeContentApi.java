/*
 * Declares one asynchronous call returning the home content model built for a HomeContentRequest.
 */
package account.rest;

import io.reactivex.Single;
import tv.cybedex.tucano.common.model.homecontent.HomeContent;

import tv.cybedex.tucano.common.restservice.pojo.homecontent.HomeContentRequest;

public interface HomeContentApi {

    public Single<HomeContent> getHomeContent(HomeContentRequest homeContentRequest);
}
