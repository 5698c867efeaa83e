/*
 * Injects a LiveTvViewModelFactory into a ChooseDaytimeDialogFragment by assigning it directly to
 * the fragment's state field; nothing else is set.
 */
package app.epg.filter;

import livetv.viewmodel.LiveTvViewModelFactory;

import tv.cybedex.tucano.feature.live.epg.dialog.ChooseDaytimeDialogFragment;

public abstract class DaytimeDialogBinder {

    public static void bindPresenter(ChooseDaytimeDialogFragment chooseChannelDialogFragment, LiveTvViewModelFactory presenter){
        chooseChannelDialogFragment.state = presenter;
    }
}
