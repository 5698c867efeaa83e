/*
 * Kotlin function type whose three-argument method is named c, not invoke.
 */
package bd;

public interface q_2 extends kotlin.Function {
   Object c(Object arg1, Object arg2, Object arg3);
}
