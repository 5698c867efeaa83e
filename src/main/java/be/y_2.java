/*
 * Produces a Response from a chain, which turns a Request into a Response and exposes its call,
 * request and connection.
 */
package be;

public interface y_2 {
   okhttp3.Response a(y_2.a_2 chain);

   public interface a_2 {
      okhttp3.Response a(okhttp3.Request request);

      j_2 b();

      e_2 call();

      okhttp3.Request j();
   }
}
