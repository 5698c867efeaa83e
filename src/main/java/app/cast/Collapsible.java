package app.cast;

/**
 * collapseMiniView calls this when the context it gets implements this interface: the mini view's
 * expand button opens the full-screen cast remote.
 */
public interface Collapsible {

	void showCastDialog();
}
