package app.home;

/**
 * Marks a screen that holds its own view model, built from its factory when it is created.
 */
public interface ViewModelHost {
}
