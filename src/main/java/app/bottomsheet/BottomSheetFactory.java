/*
 * Creates a bottom sheet controller for a type constant by inflating that type's layout into the
 * given parent and wiring the listener; an unknown type gives null from create and -1 from
 * getLayoutId.
 */
package app.bottomsheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import download.SubtitleConverter;
import app.calnofen.LiveActionMenu;
import playercontrol.PlayerOptionsListener;

import java.util.ArrayList;
import java.util.List;

import tv.clap.nc.R;

public abstract class BottomSheetFactory {
    public static final int AUDIO_CAPTION = 2;
    public static final int MORE_LIVE_ACTION = 1;

    public static BottomSheetController create(Context context, int type, LayoutInflater inflater, ViewGroup parent, PlayerOptionsListener listener, boolean isLive) {
        List moreActions;
        // The live action menu is loaded on every call, whatever the type.
        LiveActionMenu.getInstance().loadActions(context);

        switch (type) {
            case MORE_LIVE_ACTION:
                // With a non-null parent, inflate attaches the layout and returns the parent, so
                // the controller finds its views by searching the parent.
                MoreLiveActionBottomSheet controller = new MoreLiveActionBottomSheet(
                    inflater.inflate(getLayoutId(type), parent)
                );
                // The start index is capped at the list size: five actions leave the last two, and
                // three or fewer leave an empty list.
                if (isLive) moreActions = LiveActionMenu.getInstance().getItems();
                else moreActions = SubtitleConverter.getInstance().getItems();
                // the first three actions are not shown in the sheet
                controller.setItems(new ArrayList<>(moreActions.subList(Math.min(3, moreActions.size()), moreActions.size())));
                // setItems runs while the listener is still null; setListener then reaches the
                // adapter that setItems created.
                controller.setListener(listener);
                return controller;

            case AUDIO_CAPTION:
                AudioCaptionBottomSheet audioCaptionController =
                    new AudioCaptionBottomSheet(inflater.inflate(getLayoutId(type), parent), listener);
                return audioCaptionController;

        }

        return null;
    }

    public static int getLayoutId(int type) {
        switch (type) {
            case MORE_LIVE_ACTION:
                return R.layout.bottom_sheet_more_live_player_action;

            case AUDIO_CAPTION:
                return R.layout.bottom_sheet_audio_n_closed_caption;

        }

        return -1;
    }
}
