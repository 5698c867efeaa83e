package app.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import epg.support.ParcelableKey;

import tv.cybedex.tucano.common.view.bottomaction.BaseBottomActionDialog;
import tv.cybedex.tucano.feature.live.epgchannels.channel.EpgChannelsActivity;

/**
 * Bottom action sheet for one live channel. newInstance puts the ChannelParams into the fragment
 * arguments and shows the dialog. onCreateView reads them back, so they survive when the fragment
 * is recreated. Choosing action 0 opens the EPG channel screen for that channel id. Any choice
 * dismisses the sheet.
 */
public class LiveChannelActionsDialog extends BaseBottomActionDialog {
    /**
     * Set in onCreateView, so it is null until the view has been created.
     */
    public ChannelParams channelParams;

    @Override
    public List getActions() {
        return new ArrayList();
    }

    public static LiveChannelActionsDialog newInstance(FragmentManager fragmentManager, ChannelParams channelParams2) {
        LiveChannelActionsDialog liveChannelActionsDialog = new LiveChannelActionsDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("channelParamsKey", channelParams2);
        liveChannelActionsDialog.setArguments(bundle);
        // Shown at once under a fixed tag; the returned dialog is already attached to the manager.
        liveChannelActionsDialog.show(fragmentManager, "LIVE_BOTTOM_ACTIONS");
        return liveChannelActionsDialog;
    }

    @Override
    public void onActionSelected(int i) {
        if (i == 0) {
            // Needs channelParams from onCreateView and an attached activity to start the screen.
            EpgChannelsActivity.start(getActivity(), new ParcelableKey(this.channelParams.getChannelId()));
        }
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        // Same key as newInstance; a mismatch would leave channelParams null.
        this.channelParams = (ChannelParams) getArguments().getParcelable("channelParamsKey");
        return onCreateView;
    }
}
