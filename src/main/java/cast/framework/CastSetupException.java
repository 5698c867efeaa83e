/*
 * Checked exception that wraps another exception and keeps it as its cause.
 */
package cast.framework;

public final class CastSetupException extends Exception {
   public CastSetupException(Exception exc) {
      super(exc);
   }
}
