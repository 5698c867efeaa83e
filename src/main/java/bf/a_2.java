/*
 * A logger that never prints: each logging call becomes a d_2 event appended to the queue given at
 * construction. Each event is tagged with the current time, a level, this logger, its name, the
 * format or message, the arguments, any throwable and the calling thread's name. Every overridden
 * logging method passes through r into q, which builds the event, and the level depends only on
 * which method was called.
 */
package bf;

import cf.g_2;

import java.util.Queue;

public class a_2 implements af.b_2 {
   public g_2 b;
   public String a;
   public Queue c;

   /**
    * The logger's s() result is read once here and copied into every event as its name.
    */
   public a_2(g_2 logger, Queue eventQueue) {
      this.b = logger;
      this.a = logger.s();
      this.c = eventQueue;
   }

   /**
    * Level per method: a, h, b, g and n give WARN; c, k, l and o give DEBUG; f, e, i and p give
    * TRACE; m gives INFO.
    */
   @Override
   public void a(String msg) {
      this.r(b_2.WARN, msg, null, null);
   }

   @Override
   public void c(String format, Object arg1, Object arg2) {
      this.r(b_2.DEBUG, format, new Object[]{arg1, arg2}, null);
   }

   @Override
   public void k(String format, Object arg) {
      this.r(b_2.DEBUG, format, new Object[]{arg}, null);
   }

   @Override
   public void f(String format, Object arg1, Object arg2) {
      this.r(b_2.TRACE, format, new Object[]{arg1, arg2}, null);
   }

   @Override
   public void h(String format, Object arg1, Object arg2) {
      this.r(b_2.WARN, format, new Object[]{arg1, arg2}, null);
   }

   @Override
   public void b(String format, Object arg) {
      this.r(b_2.WARN, format, new Object[]{arg}, null);
   }

   @Override
   public void e(String format, Object arg) {
      this.r(b_2.TRACE, format, new Object[]{arg}, null);
   }

   @Override
   public void i(String msg) {
      this.r(b_2.TRACE, msg, null, null);
   }

   /**
    * j and d always report true.
    */
   @Override
   public boolean j() {
      return true;
   }

   @Override
   public boolean d() {
      return true;
   }

   @Override
   public void l(String format, Object... arguments) {
      this.r(b_2.DEBUG, format, arguments, null);
   }

   @Override
   public void p(String format, Object... arguments) {
      this.r(b_2.TRACE, format, arguments, null);
   }

   @Override
   public void g(String format, Object... arguments) {
      this.r(b_2.WARN, format, arguments, null);
   }

   public final void r(b_2 level, String format, Object[] arguments, Throwable throwable) {
      this.q(level, null, format, arguments, throwable);
   }

   /**
    * r passes null for the marker, so q always receives null here. The message is not formatted:
    * the format and arguments are stored as given.
    */
   public final void q(b_2 level, af.d_2 marker, String format, Object[] arguments, Throwable throwable) {
      d_2 event = new d_2();
      event.j(System.currentTimeMillis());
      event.c(level);
      event.d(this.b);
      event.e(this.a);
      event.f(marker);
      event.g(format);
      event.b(arguments);
      event.i(throwable);
      event.h(Thread.currentThread().getName());
      // Events are added from whichever thread logs, so thread safety depends on the queue passed
      // in.
      this.c.add(event);
   }

   @Override
   public void o(String msg, Throwable throwable) {
      this.r(b_2.DEBUG, msg, null, throwable);
   }

   @Override
   public void m(String msg, Throwable throwable) {
      this.r(b_2.INFO, msg, null, throwable);
   }

   @Override
   public void n(String msg, Throwable throwable) {
      this.r(b_2.WARN, msg, null, throwable);
   }
}
