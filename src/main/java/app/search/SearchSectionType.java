/*
 * Holds the integer code of a search section and maps codes 0 to 4 to localized section titles.
 */
package app.search;

import android.content.Context;

import tv.clap.nc.R;

public class SearchSectionType {
    /**
     * The same code is also used as the item view type and as the value sent to selectSection.
     */
    public int titleType;

    public SearchSectionType(int type) {
        this.titleType = type;
    }

    public int getType() {
        return this.titleType;
    }

    public static String getTitle(Context context, int titleType) {
        String temp = "";
        // A code outside 0–4 matches no case and keeps the empty initial title.
        switch (titleType) {
            case 0:
                temp = context.getString(R.string.navigation_on_demand);
                break;
            case 1:
                temp = context.getString(R.string.fragment_catchup_title);
                break;
            case 2:
                temp = context.getString(R.string.navigation_program_guide);
                break;
            case 3:
                temp = context.getString(R.string.programs);
                break;
            case 4:
                temp = context.getString(R.string.on_now);
        }

        return temp;
    }
}
