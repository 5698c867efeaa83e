package home;

/**
 * Marks a fragment as a top-level section of the main screen, shown in its content container.
 */
public interface AppSettings {
}
