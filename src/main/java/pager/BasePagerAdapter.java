/*
 * The page count is the item list's size, and each page comes from createFragment; setItems copies
 * the new list in, and a null list gives no pages.
 */
package pager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of one fragment per item; a subclass makes each page's fragment. New items replace
 * every page.
 */
public abstract class BasePagerAdapter extends FragmentStatePagerAdapter {

    protected final Context context;

    private final List<Object> items = new ArrayList<>();

    public BasePagerAdapter(Context context, FragmentManager fragmentManager) {
        // With this behaviour only the shown page's fragment is resumed; its neighbours stop at
        // started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    public abstract Fragment createFragment(int position);

    public List getItems() {
        return items;
    }

    /**
     * Does not notify the pager; the caller has to call notifyDataSetChanged after it.
     */
    public void setItems(List newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes every page count as gone on notifyDataSetChanged, so the pager
        // recreates them all.
        return POSITION_NONE;
    }
}
