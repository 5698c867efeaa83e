/*
 * Subclass of z7.n_2 that adds two flags, complete and pending, both starting false.
 */
package auth;

public final class UserSettingsImpl extends z7.n_2 {
    public boolean complete = false;
    public boolean pending = false;
}
