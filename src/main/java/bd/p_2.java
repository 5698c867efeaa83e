package bd;

/**
 * Function type of two arguments; invoke combines them into a result.
 */
public interface p_2 extends pc.c_2 {
   Object invoke(Object arg1, Object arg2);
}
