/*
 * Mutable log event record that bf.a_2 fills through one setter per field: time, level, component,
 * name, format, arguments, throwable and thread name. Only the component has a getter, a.
 */
package bf;

import cf.g_2;

public class d_2 implements c_2 {
   public b_2 a;
   public g_2 c;
   public String b;
   public String e;
   public String d;
   public long g;
   public Object[] f;
   public Throwable h;

   public g_2 a() {
      return c;
   }

   public void b(Object[] arguments) {
      this.f = arguments;
   }

   public void c(b_2 level) {
      this.a = level;
   }

   public void d(g_2 component) {
      this.c = component;
   }

   public void e(String name) {
      this.b = name;
   }

   public void f(af.d_2 marker) {
   }

   public void g(String msg) {
      this.e = msg;
   }

   public void h(String threadName) {
      this.d = threadName;
   }

   public void i(Throwable throwable) {
      this.h = throwable;
   }

   public void j(long timestamp) {
      this.g = timestamp;
   }
}
