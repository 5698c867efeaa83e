/*
 * Marker that extends kotlin.Function and declares no methods of its own.
 */
package bd;

public interface c_2 extends kotlin.Function {
}
