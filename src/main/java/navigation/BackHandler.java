/*
 * A false return means the back key was not consumed.
 */
package navigation;

/**
 * A fragment that may handle the back key itself; true when it did.
 */
public interface BackHandler {
    boolean handleBack();
}
