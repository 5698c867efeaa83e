package account.rest;

import kb.o_2;

import tv.cybedex.tucano.common.restservice.pojo.livetv.channelStream.ChannelStreamRequest;
import tv.cybedex.tucano.common.restservice.pojo.livetv.drm.LicenseRequest;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgDetailRequest;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgRequest;
import tv.cybedex.tucano.common.restservice.pojo.livetv.favourite.SetFavouriteChannelsRequest;
import tv.cybedex.tucano.common.restservice.pojo.livetv.listchannels.ListChannelRequest;

/**
 * Live TV calls; each returns a stream that the caller must subscribe to for the request to run.
 */
public interface LiveTvApi {

    o_2 getChannelStream(ChannelStreamRequest singleRawEvent);

    o_2 listChannels(ListChannelRequest listChannelRequest);

    o_2 getEpg2(EpgRequest epgRequest);

    o_2 getEpgDetail(EpgDetailRequest epgRequest);

    o_2 getLicense(LicenseRequest licenseRequest);

    /**
     * Takes no arguments because the request carries only the shared headers.
     */
    o_2 getFavouriteChannels();

    o_2 setFavouriteChannels(SetFavouriteChannelsRequest setFavouriteChannelsRequest);

}
