/*
 * Kotlin function type with a four-argument invoke that returns Object.
 */
package bd;

public interface r_2 extends kotlin.Function {
   Object invoke(Object arg1, Object arg2, Object arg3, Object arg4);
}
