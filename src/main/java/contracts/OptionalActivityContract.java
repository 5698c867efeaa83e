/*
 * Declares one optional operation of a hosting activity: showing or hiding its own progress
 * indicator.
 */
package contracts;

/**
 * What a hosting activity may offer a screen besides the activity contract: its own progress
 * indicator, shown instead of the activity contract's.
 */
public interface OptionalActivityContract {
    void setProgressVisible(boolean visible);
}
