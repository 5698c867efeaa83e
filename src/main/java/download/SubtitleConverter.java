/*
 * Keeps a single process-wide list of action options loaded from a menu resource. init inflates
 * the menu and turns each entry, in menu order, into an OptionItem with its id, icon, title and an
 * empty fourth value. Until init runs, getItems returns an empty list.
 */
package download;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

import app.live.OptionItem;

import tv.clap.nc.R;

/**
 * The VOD player's action items, read once at start from R.menu.menu_vod_actions in menu order;
 * the VOD counterpart of LiveActionMenu.
 */
public class SubtitleConverter {
    private static final SubtitleConverter instance = new SubtitleConverter();

    public List<OptionItem> items = new ArrayList<>();

    public static SubtitleConverter getInstance() {
        return instance;
    }

    public void init(Context context) {
        // The PopupMenu only supplies an empty Menu to inflate into; it is never shown.
        Menu menu = new PopupMenu(context, null).getMenu();
        new MenuInflater(context).inflate(R.menu.menu_vod_actions, menu);
        List<OptionItem> loaded = new ArrayList<>(menu.size());
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            loaded.add(new OptionItem(menuItem.getItemId(), menuItem.getIcon(), menuItem.getTitle().toString(), ""));
        }
        // The list is complete before it is assigned, so readers see either the old list or the
        // whole new one, and calling init again replaces the entries rather than appending.
        items = loaded;
    }

    public List<OptionItem> getItems() {
        return items;
    }
}
