package be;

/**
 * A cancellable request; a_2 creates one per okhttp3.Request request.
 */
public interface e_2 extends Cloneable {
   void cancel();

   okhttp3.Response i();

   okhttp3.Request j();

   void j0(f_2 callback);

   boolean t();

   public interface a_2 {
      e_2 a(okhttp3.Request request);
   }
}
