/*
 * The single callback that AddProfileItem's view calls when its listener is set.
 */
package app.myprofiles.items;

/**
 * The profiles screen's "add a profile" row was tapped.
 */
public interface AddProfileListener {

    void onAddProfileClick();
}
