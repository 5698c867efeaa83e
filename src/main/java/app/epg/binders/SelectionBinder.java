/*
 * Hands a Selection to a HiFragment by storing it in the fragment's viewModelFactory field.
 */
package app.epg.binders;

import selection.Selection;

public abstract class SelectionBinder {

    public static void bindSelection(HiFragment hiFragment, Selection selection){
        hiFragment.viewModelFactory = selection;
    }
}
