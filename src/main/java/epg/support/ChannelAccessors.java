/*
 * Static setters that fill two fields of an epg-channels fragment from outside, one with a
 * catch-up factory and one with a channel EPG factory.
 */
package epg.support;

import feature.live.viewmodels.CatchupViewModelFactory;
import feature.live.viewmodels.ChannelEpgViewModelFactory;

import tv.cybedex.tucano.feature.live.epgchannels.channel.EpgChannelsFragment;

public abstract class ChannelAccessors {
    /**
     * Stores the catch-up factory in the fragment's viewModelFactory field.
     */
    public static void setInfo(EpgChannelsFragment channelsFragment, CatchupViewModelFactory info) {
        channelsFragment.viewModelFactory = info;
    }

    /**
     * The channel EPG factory goes into the field named viewModel, not into viewModelFactory.
     */
    public static void setSource(EpgChannelsFragment channelsFragment, ChannelEpgViewModelFactory source) {
        channelsFragment.viewModel = source;
    }
}
