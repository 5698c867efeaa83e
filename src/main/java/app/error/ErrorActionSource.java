/*
 * Base for error handlers: matches decides whether a throwable applies, and recovery holds the
 * action the registry then runs.
 */
package app.error;

public abstract class ErrorActionSource {

    public ErrorAction recovery;

    public ErrorActionSource(ErrorAction recovery) {
        this.recovery = recovery;
    }

    public interface ErrorAction {
        void recover();
    }

    public ErrorAction getRecovery() {
        return recovery;
    }

    public abstract boolean matches(Throwable throwable);
}
