/*
 * Static setters that write LiveChannelsFragment's three injected fields; each only assigns the
 * given value.
 */
package app.livechannels;

import app.live.channels.LiveChannelsViewModelFactory;

import app.helpers.ConfigManager;

import app.epg.detail.EpgDetailViewModelFactory;

public abstract class LiveChannelsFragmentInjector {
    public static void setPresenter(LiveChannelsFragment instance, ConfigManager presenter) {
        instance.presenter = presenter;
    }

    public static void setViewModel(LiveChannelsFragment instance, LiveChannelsViewModelFactory vmFactory) {
        instance.viewModel = vmFactory;
    }

    /**
     * Until this runs, getLiveViewModel returns null and stream-stop reports are skipped.
     */
    public static void setViewModelFactory(LiveChannelsFragment instance, EpgDetailViewModelFactory vmFactory) {
        instance.viewModelFactory = vmFactory;
    }
}
