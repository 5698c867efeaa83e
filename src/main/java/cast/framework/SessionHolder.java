package cast.framework;

/**
 * Holds one SessionManager, given at construction.
 */
public class SessionHolder {
   public final SessionManager session;

   public SessionHolder(SessionManager sessionManager) {
      this.session = sessionManager;
   }
}
