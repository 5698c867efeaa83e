/*
 * Holds the cast options, session manager and service client given at construction, along with a
 * logger tagged "PrecacheManager".
 */
package cast.framework;

import cast.internal.CastServiceClient;
import cast.internal.Logger;

public class PrecacheManager {
   public final CastOptions castOptions;
   public final CastServiceClient cacheCallback;
   public final SessionManager session;
   public final Logger logger = new Logger("PrecacheManager");

   public PrecacheManager(CastOptions castOptions, SessionManager sessionManager, CastServiceClient serviceClient) {
      this.castOptions = castOptions;
      this.session = sessionManager;
      this.cacheCallback = serviceClient;
   }
}
