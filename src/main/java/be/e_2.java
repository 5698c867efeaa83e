package be;

/**
 * A cancellable request; a_2 creates one per d0_2 request.
 */
public interface e_2 extends Cloneable {
   void cancel();

   f0_2 i();

   d0_2 j();

   void j0(f_2 callback);

   boolean t();

   public interface a_2 {
      e_2 a(d0_2 request);
   }
}
