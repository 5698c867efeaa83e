package app.presentation;

/**
 * Says whether a screen is shown as a dialog or as an activity, each with a fixed integer code:
 * DIALOG is 0 and ACTIVITY is 1.
 */
public enum PresentationMode {
    DIALOG(0),
    ACTIVITY(1);
    
    public final int code;

    private PresentationMode(int i) {
        this.code = i;
    }

    public int getCode() {
        return this.code;
    }

    public static PresentationMode[] copyValues() {
        // Builds a new array on each call, so callers may change it without affecting later calls.
        return new PresentationMode[]{DIALOG, ACTIVITY};
    }
}
