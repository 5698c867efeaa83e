/*
 * Callback for profile creation: an error with code and description, or success with a Profile.
 */
package co.belnetra.platform;

@SuppressWarnings("unused")
public abstract class CreateProfileHandler {
    public abstract void onCreateProfileError(HttpLoadingError error, int code, String description);
    public abstract void onCreateProfileSuccess(Profile profile);
}
