/*
 * Implements the live TV calls on top of the app.vod.rest.LiveTvApi client. Each public method
 * builds an anonymous RequestHelper carrying the request, the shared headersMap and userApi; its
 * apiRequest hook sends the call, mostly with the request's body map, and its parseData hook casts
 * the reply to the expected response type, wrapping it in a model only for the channel list.
 * getEpg2 is the one chained flow: once the guide reply arrives it calls listChannels in the same
 * language and merges both results through buildEpg.
 */
package account.rest;

import java.util.Map;
import tv.cybedex.tucano.common.restservice.pojo.livetv.channelStream.ChannelStreamResponse;


import network.HeadersStore;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import tv.cybedex.tucano.common.model.RetrofitProvider;
import tv.cybedex.tucano.common.model.live.LiveContainer;
import tv.cybedex.tucano.common.restservice.pojo.livetv.channelStream.ChannelStreamRequest;
import tv.cybedex.tucano.common.restservice.pojo.livetv.channelStream.ChannelStreamResponse;
import tv.cybedex.tucano.common.restservice.pojo.livetv.drm.LicenseRequest;
import tv.cybedex.tucano.common.restservice.pojo.livetv.drm.LicenseResponse;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EPGDetailResponse;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EPGResponse;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.Epg;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgDetailRequest;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgRequest;
import tv.cybedex.tucano.common.restservice.pojo.livetv.favourite.LiveFavouriteResponse;
import tv.cybedex.tucano.common.restservice.pojo.livetv.favourite.SetFavoriteChannelsResponse;
import tv.cybedex.tucano.common.restservice.pojo.livetv.favourite.SetFavouriteChannelsRequest;
import tv.cybedex.tucano.common.restservice.pojo.livetv.listchannels.ListChannelRequest;
import tv.cybedex.tucano.common.restservice.pojo.livetv.listchannels.ListChannelsResponse;
import tv.cybedex.tucano.common.restservice.pojo.user.RequestHelper;
import tv.cybedex.tucano.core.restservice.BaseRequest;
import tv.cybedex.tucano.core.restservice.BaseResponse;
import tv.cybedex.tucano.core.restservice.CoreRestApi;

public class LiveTvRestApi extends CoreRestApi implements LiveTvApi {

    /**
     * Shared with every RequestHelper this class creates, alongside the inherited headersMap.
     */
    public UserApi userApi;

    public LiveTvRestApi(RetrofitProvider retrofitProvider, HeadersStore headersStore, UserApi userApi) {
        // The client interface named here is the one api is cast to inside every request below.
        super(retrofitProvider, app.vod.rest.LiveTvApi.class, headersStore);
        this.userApi = userApi;
    }

    @Override
    public Single<ChannelStreamResponse> getChannelStream(final ChannelStreamRequest channelStreamRequest) {
        return new RequestHelper(channelStreamRequest, headersMap, userApi) {
            @Override
            public Single apiRequest(BaseRequest request) {
                return sendChannelStream((ChannelStreamRequest) request);
            }

            public Single sendChannelStream(ChannelStreamRequest channelStreamRequest) {
                return ((app.vod.rest.LiveTvApi) api).getChannelStream(channelStreamRequest.getBodyMap());
            }

            public ChannelStreamResponse unwrapChannelStream(ChannelStreamResponse liveStreamResponse) {
                return liveStreamResponse;
            }

            @Override
            public Object parseData(BaseResponse baseResponse) {
                // The reply is returned as is; the cast throws ClassCastException if the reply is
                // some other BaseResponse subtype.
                return unwrapChannelStream((ChannelStreamResponse)baseResponse);
            }
        }.makeRequest();
    }

    @Override
    public Single<LiveContainer> listChannels(final ListChannelRequest listChannelRequest) {
        return new RequestHelper(listChannelRequest, headersMap, userApi) {
            @Override
            public Single apiRequest(BaseRequest request) {
                return sendListChannels((ListChannelRequest) request);
            }

            public Single sendListChannels(ListChannelRequest listChannelRequest) {
                return ((app.vod.rest.LiveTvApi) api).listChannels(listChannelRequest.getBodyMap());
            }

            public LiveContainer wrapListChannels(ListChannelsResponse listChannelsResponse) {
                // Channel replies become a LiveContainer, which is also the value
                // fetchEpgWithChannels passes on to buildEpg.
                return new LiveContainer(listChannelsResponse);
            }

            @Override
            public Object parseData(BaseResponse baseResponse) {
                return wrapListChannels((ListChannelsResponse) baseResponse);
            }
        }.makeRequest();
    }

    @Override
    public Single<Epg> getEpg2(final EpgRequest epgRequest) {
        // This helper yields the raw EPGResponse; it becomes an Epg only in the flatMap after
        // makeRequest. flatMap runs only once the guide request succeeds, so the channel list is
        // fetched second, and if either request fails the returned Single fails with that error
        // and no Epg is built.
        return new RequestHelper(epgRequest, headersMap, userApi) {
            @Override
            public Single apiRequest(BaseRequest request) {
                return sendEpg((EpgRequest) request);
            }

            public Single sendEpg(EpgRequest epgRequest) {
                // The public method is getEpg2, but the client call it makes is getEpg.
                return ((app.vod.rest.LiveTvApi) api).getEpg(epgRequest.getBodyMap());
            }

            public EPGResponse unwrapEpg(EPGResponse epgResponse) {
                return epgResponse;
            }

            @Override
            public Object parseData(BaseResponse baseResponse) {
                return unwrapEpg((EPGResponse) baseResponse);
            }
        }.makeRequest()
                .flatMap(args -> fetchEpgWithChannels(epgRequest, (EPGResponse)args));
    }

    @Override
    public Single<EPGDetailResponse> getEpgDetail(final EpgDetailRequest epgDetailRequest) {
        return new RequestHelper(epgDetailRequest, headersMap, userApi) {
            @Override
            public Single apiRequest(BaseRequest request) {
                return sendEpgDetail((EpgDetailRequest) request);
            }

            public Single sendEpgDetail(EpgDetailRequest epgDetailRequest) {
                // The detail endpoint takes two separate arguments instead of the whole map; only
                // the languageId and idEvent entries are read, and a missing key is passed on as
                // null.
                Map<String, String> bodyMap = epgDetailRequest.getBodyMap();
                return ((app.vod.rest.LiveTvApi) api).getEpgDetail(bodyMap.get("languageId"), bodyMap.get("idEvent"));
            }

            public EPGDetailResponse unwrapEpgDetail(EPGDetailResponse epgDetailResponse) {
                return epgDetailResponse;
            }

            @Override
            public Object parseData(BaseResponse baseResponse) {
                return unwrapEpgDetail((EPGDetailResponse) baseResponse);
            }
        }.makeRequest();
    }

    // Loads the channel list in the EPG's language and attaches it to the EPG
    public final SingleSource fetchEpgWithChannels(
            EpgRequest epgRequest,
            EPGResponse epgResponse
    ) {
        // The channel request reuses only the language id of the guide request; its result is
        // combined in map with the guide reply already received.
        return listChannels(new ListChannelRequest(epgRequest.getLanguageId()))
                .map(channelsData -> buildEpg(
                        epgResponse,
                        epgRequest,
                        channelsData
                ));
    }

    /**
     * Takes the Epg out of the reply's default result and changes it in place rather than copying
     * it: the channel data is attached, then the hour window of the request is copied over. For
     * example, a request with start hour 6 and end hour 22 yields an Epg whose start and end hours
     * are 6 and 22. A reply with no default result throws NullPointerException here, which fails
     * the chained Single.
     */
    public static Epg buildEpg(
            EPGResponse epgResponse,
            EpgRequest epgRequest,
            LiveContainer liveContainer
    ) {
        Epg epg = epgResponse
                .getDefaultResult()
                .getEpg();
        epg.updateChannel(liveContainer);
        // Each hour value is cast to int before it is stored.
        epg.setEndHour((int) epgRequest.getEndHour());
        epg.setStartHour((int) epgRequest.getStartHour());
        epg.setMidnight((int) epgRequest.getMidnight());
        return epg;
    }

    @Override
    public Single<LicenseResponse> getLicense(final LicenseRequest licenseRequest) {
        return new RequestHelper(licenseRequest, headersMap, userApi) {
            @Override
            public Single apiRequest(BaseRequest request) {
                return sendLicense((LicenseRequest) request);
            }

            public Single sendLicense(LicenseRequest licenseRequest) {
                // On the client the licence call is named askLicense.
                return ((app.vod.rest.LiveTvApi) api).askLicense(licenseRequest.getBodyMap());
            }

            public LicenseResponse unwrapLicense(LicenseResponse licenseResponse) {
                return licenseResponse;
            }

            @Override
            public Object parseData(BaseResponse baseResponse) {
                return unwrapLicense((LicenseResponse) baseResponse);
            }
        } .makeRequest();
    }

    @Override
    public Single<LiveFavouriteResponse> getFavouriteChannels() {
        // The helper needs a request object, but apiRequest ignores it and calls
        // getFavoriteChannels with no arguments.
        return new RequestHelper(new BaseRequest(), headersMap, userApi) {
            @Override
            public Single apiRequest(BaseRequest request) {
                return ((app.vod.rest.LiveTvApi) api)
                        .getFavoriteChannels();
            }

            public LiveFavouriteResponse unwrapFavouriteChannels(LiveFavouriteResponse liveFavouriteResponse) {
                return liveFavouriteResponse;
            }

            @Override
            public Object parseData(BaseResponse baseResponse) {
                return unwrapFavouriteChannels((LiveFavouriteResponse) baseResponse);
            }
        }.makeRequest();
    }

    @Override
    public Single<SetFavoriteChannelsResponse> setFavouriteChannels(final SetFavouriteChannelsRequest setFavouriteChannelsRequest) {
        return new RequestHelper(setFavouriteChannelsRequest, headersMap, userApi) {
            @Override
            public Single apiRequest(BaseRequest request) {
                // Uses the helper's request without a cast, since getBodyMap is available on
                // BaseRequest itself.
                return ((app.vod.rest.LiveTvApi) api)
                        .setFavoriteChannels(request.getBodyMap());
            }

            public SetFavoriteChannelsResponse unwrapSetFavouriteChannels(SetFavoriteChannelsResponse setFavouriteChannelsResponse) {
                return setFavouriteChannelsResponse;
            }

            @Override
            public Object parseData(BaseResponse baseResponse) {
                return unwrapSetFavouriteChannels((SetFavoriteChannelsResponse) baseResponse);
            }
        }.makeRequest();
    }
}
