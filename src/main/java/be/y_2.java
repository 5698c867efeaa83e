package be;

/**
 * Interceptor: a_2 chain supplies the request and proceeds with it.
 */
public interface y_2 {
   f0_2 a(y_2.a_2 chain);

   public interface a_2 {
      f0_2 a(d0_2 request);

      j_2 b();

      e_2 call();

      d0_2 j();
   }
}
