/*
 * Injects a LiveTvViewModelFactory into a ChooseHourtimeDialogFragment by assigning it directly to
 * the fragment's state field; nothing else is set.
 */
package app.epg.filter;

import livetv.viewmodel.LiveTvViewModelFactory;

import tv.cybedex.tucano.feature.live.epg.dialog.ChooseHourtimeDialogFragment;

public abstract class HourtimeDialogBinder {

    public static void bindPresenter(ChooseHourtimeDialogFragment chooseChannelDialogFragment, LiveTvViewModelFactory presenter) {
        chooseChannelDialogFragment.state = presenter;
    }
}
