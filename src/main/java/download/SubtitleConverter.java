package download;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.live.OptionItem;
import app.model.VodActionHub;
import tv.clap.nc.R;

/**
 * The actions of the VOD player's "more" menu, read from its menu resource once the application
 * starts, keeping those that {@link VodActionHub} offers, in their declared order.
 */
public class SubtitleConverter {

    private static final SubtitleConverter INSTANCE = new SubtitleConverter();

    /** Empty until {@link #init(Context)} has run. */
    private List<OptionItem> items = new ArrayList<>();

    public static SubtitleConverter getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        Menu menu = new PopupMenu(context, null).getMenu();
        new MenuInflater(context).inflate(R.menu.menu_vod_actions, menu);
        List<OptionItem> loaded = new ArrayList<>(menu.size());
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            if (VodActionHub.Companion.isCastAvailable(menuItem.getItemId())) {
                OptionItem optionItem = new OptionItem(menuItem.getItemId(), menuItem.getIcon(),
                        menuItem.getTitle().toString(), "");
                optionItem.setSelection(menuItem.getOrder());
                loaded.add(optionItem);
            }
        }
        Collections.sort(loaded, (o1, o2) -> Integer.compare(o1.getSelection(), o2.getSelection()));
        items = loaded;
    }

    public List<OptionItem> getItems() {
        return items;
    }
}
