/*
 * Empty interface that d_2 implements.
 */
package bf;

public interface c_2 {
}
