/*
 * Declares the live TV calls: channel streams, the channel list, the programme guide and its event
 * details, DRM licences, and reading and setting favourite channels. Each call is asynchronous and
 * yields one typed result.
 */
package account.rest;

import io.reactivex.Single;
import tv.cybedex.tucano.common.restservice.pojo.livetv.favourite.SetFavoriteChannelsResponse;
import tv.cybedex.tucano.common.restservice.pojo.livetv.favourite.LiveFavouriteResponse;
import tv.cybedex.tucano.common.restservice.pojo.livetv.drm.LicenseResponse;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EPGDetailResponse;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.Epg;
import tv.cybedex.tucano.common.model.live.LiveContainer;
import tv.cybedex.tucano.common.restservice.pojo.livetv.channelStream.ChannelStreamResponse;

import tv.cybedex.tucano.common.restservice.pojo.livetv.channelStream.ChannelStreamRequest;
import tv.cybedex.tucano.common.restservice.pojo.livetv.drm.LicenseRequest;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgDetailRequest;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgRequest;
import tv.cybedex.tucano.common.restservice.pojo.livetv.favourite.SetFavouriteChannelsRequest;
import tv.cybedex.tucano.common.restservice.pojo.livetv.listchannels.ListChannelRequest;

public interface LiveTvApi {

    Single<ChannelStreamResponse> getChannelStream(ChannelStreamRequest singleRawEvent);

    /**
     * The channel list comes back already wrapped as a LiveContainer model.
     */
    Single<LiveContainer> listChannels(ListChannelRequest listChannelRequest);

    /**
     * The result is a complete Epg, which LiveTvRestApi assembles from a guide reply plus a
     * separate channel list call.
     */
    Single<Epg> getEpg2(EpgRequest epgRequest);

    Single<EPGDetailResponse> getEpgDetail(EpgDetailRequest epgRequest);

    Single<LicenseResponse> getLicense(LicenseRequest licenseRequest);

    /**
     * Takes no arguments; LiveTvRestApi sends an empty BaseRequest for it.
     */
    Single<LiveFavouriteResponse> getFavouriteChannels();

    Single<SetFavoriteChannelsResponse> setFavouriteChannels(SetFavouriteChannelsRequest setFavouriteChannelsRequest);

}
