/*
 * Maps a selected live action id to the matching call on a LiveActionListener, and reports which
 * ids it recognises.
 */
package app.calnofen;

import app.liveplayer.LiveActionListener;
import app.logging.Logger;

import tv.clap.nc.R;

public abstract class LiveActions {
    // Action id 3100 is accepted besides the live menu items
    public static boolean isSupported(int itemId) {
        // Includes the accessibility id, which LiveActionMenu.isActionVisible keeps out of the
        // menu list.
        return itemId == R.id.menu_live_action_fav ||
                itemId == R.id.menu_live_action_share ||
                itemId == R.id.menu_live_action_audio_n_subtitle ||
                itemId == R.id.menu_live_action_picture ||
                itemId == R.id.menu_live_action_quality ||
                itemId == R.id.menu_live_action_accessibility ||
                itemId == R.id.menu_live_action_chromecast ||
                itemId == 3100;
    }

    // Dispatch selected action to the controller via callback
    public static void dispatch(int itemId, LiveActionListener controller) {
        // A null controller makes dispatch do nothing, even for a supported id.
        if (controller == null) return;

        switch (itemId) {
            case 3100:
                controller.handleSpecial();
                break;
            case R.id.menu_live_action_fav:
                controller.toggleFavourite();
                break;
            // Share, quality, accessibility and unrecognised ids only write a debug line; no
            // controller method is called for them.
            case R.id.menu_live_action_share:
                Logger.debug( "handle here share action" );
                break;
            case R.id.menu_live_action_audio_n_subtitle:
                // This is the only case that passes the id on to the controller.
                controller.showAudioSubtitles(itemId);
                break;
            case R.id.menu_live_action_picture:
                controller.showPicture();
                break;
            case R.id.menu_live_action_quality:
                Logger.debug( "handle here quality" );
                break;
            case R.id.menu_live_action_chromecast:
                controller.openChromecast();
                break;
            case R.id.menu_live_action_accessibility:
                Logger.debug( "handle here accessibility" );
                break;
            default:
                // do nothing
                Logger.debug( "handle here default action: do nothing" );
                break;
        }
    }
}
