/*
 * Kotlin function type whose single method takes no arguments.
 */
package bd;

public interface a_2 extends kotlin.Function {
   Object invoke();
}
