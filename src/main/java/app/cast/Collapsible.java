package app.cast;

/**
 * collapseMiniView calls this when the context it gets implements this interface.
 */
public interface Collapsible {

	void collapse();
}
