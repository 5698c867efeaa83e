/*
 * Builds the list of actions for the live player from a menu resource and keeps only those the
 * active configuration allows, holding the result in one shared instance. loadActions inflates the
 * menu and filters each item through isActionVisible. It copies each item's menu order into its
 * selection value and sorts the list with compareByOrder. getItems returns null until loadActions
 * has run at least once.
 */
package app.calnofen;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.helpers.ConfigManager;
import app.live.OptionItem;

import tv.cybedex.tucano.TucanoApplication;
import tv.clap.nc.R;

public class LiveActionMenu {
    public static LiveActionMenu getInstance() {
        return LiveActionHolder.getInstance();
    }

    public abstract static class LiveActionHolder {
        /**
         * Created when the holder class is first loaded, so getInstance returns this same object
         * on every call.
         */
        public static final LiveActionMenu instance =  new LiveActionMenu();

        public static LiveActionMenu getInstance() {
            return instance;
        }
    }

    public List<OptionItem> items;

    public LiveActionMenu()
    {
    }

    public List<OptionItem> getItems() { return items; }

    public void loadActions(Context context) {
        MenuInflater menuInflater = new MenuInflater(context);
        // A PopupMenu with no anchor is used here only to obtain an empty Menu to inflate into; it
        // is not shown.
        Menu menu = new PopupMenu(context, null).getMenu();

        menuInflater.inflate(R.menu.menu_live_actions, menu);

        int count = menu.size();
        // Replaced on each call, so loading again drops the previous list and reads the
        // configuration afresh.
        items = new ArrayList<>(count);

        for (int i = 0; i < count; i++) {
            MenuItem menuItem = menu.getItem(i);

            int id = menuItem.getItemId();
            if (isActionVisible(id)) {
                OptionItem optionItem = new OptionItem(id, menuItem.getIcon(),
                        menuItem.getTitle().toString(), "");

                // The selection field carries the menu order; e.g. items with orders 30, 10 and 20
                // end up sorted as 10, 20, 30.
                optionItem.setSelection(menuItem.getOrder());

                items.add(optionItem);
            }
        }

        Collections.sort(items, (o1, o2) -> compareByOrder(o1, o2));
    }

    public static int compareByOrder(OptionItem item1, OptionItem item2) {
        // Ascending by order; Integer.compare avoids the overflow that subtracting the two values
        // could give.
        return Integer.compare(item1.getSelection(), item2.getSelection());
    }

    public final boolean isActionVisible(int id) {
        ConfigManager sessionRepository = TucanoApplication.getSharedBus();

        // The favourite action is always shown and five others follow flags of the live player
        // config; any other id, the accessibility action included, is hidden.
        switch (id) {
            case R.id.menu_live_action_fav:
                return true;
            case R.id.menu_live_action_share:
                return sessionRepository.getActiveConfig().getLivePlayer().getShowShare();
            case R.id.menu_live_action_audio_n_subtitle:
                return sessionRepository.getActiveConfig().getLivePlayer().getShowAudioSubs();
            case R.id.menu_live_action_picture:
                return sessionRepository.getActiveConfig().getLivePlayer().getEnablePicNPic();
            case R.id.menu_live_action_quality:
                return sessionRepository.getActiveConfig().getLivePlayer().getShowQuality();
            case R.id.menu_live_action_chromecast:
                return sessionRepository.getActiveConfig().getLivePlayer().getShowGoogleCast();
            default:
                return false;
        }
    }
}
