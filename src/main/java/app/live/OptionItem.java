package app.live;

import android.graphics.drawable.Drawable;

/**
 * One option row with an icon, title and subtitle, set once in the constructor. selection is the
 * only value that can change after construction and starts at 0.
 */
public class OptionItem {
    public final Drawable icon;
    /**
     * Caller-chosen identifier passed to the constructor; nothing here checks that it is unique.
     */
    public final int id;
    /**
     * Set through setSelection after construction.
     */
    public int selection = 0;
    public final String subtitle;
    public final String title;

    public OptionItem(int i, Drawable drawable, String str, String str2) {
        this.id = i;
        this.icon = drawable;
        this.title = str;
        this.subtitle = str2;
    }

    public String getTitle() {
        return this.title;
    }

    public Drawable getIcon() {
        return this.icon;
    }

    public int getId() {
        return this.id;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public int getSelection() {
        return this.selection;
    }

    public void setSelection(int i) {
        this.selection = i;
    }
}
