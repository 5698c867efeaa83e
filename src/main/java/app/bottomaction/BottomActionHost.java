/*
 * Adds only hideBottomSheet to the action callbacks inherited from MoreActionListener.
 */
package app.bottomaction;

import playercontrol.MoreActionListener;

/**
 * A player screen that hosts the bottom sheets: it takes the action picked in the more-actions
 * sheet and hides the sheet.
 */
public interface BottomActionHost extends MoreActionListener {
    void hideBottomSheet();
}
