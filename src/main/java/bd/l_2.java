/*
 * Kotlin function type with a one-argument invoke that returns Object.
 */
package bd;

public interface l_2 extends kotlin.Function {
   Object invoke(Object arg);
}
