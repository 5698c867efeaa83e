/*
 * Kotlin function type with a two-argument invoke that returns Object.
 */
package bd;

public interface p_2 extends kotlin.Function {
   Object invoke(Object arg1, Object arg2);
}
