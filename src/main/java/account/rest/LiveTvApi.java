package account.rest;

import io.reactivex.Single;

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

    Single getChannelStream(ChannelStreamRequest singleRawEvent);

    Single listChannels(ListChannelRequest listChannelRequest);

    Single getEpg2(EpgRequest epgRequest);

    Single getEpgDetail(EpgDetailRequest epgRequest);

    Single getLicense(LicenseRequest licenseRequest);

    /**
     * Takes no arguments because the request carries only the shared headers.
     */
    Single getFavouriteChannels();

    Single setFavouriteChannels(SetFavouriteChannelsRequest setFavouriteChannelsRequest);

}
