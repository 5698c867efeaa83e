package bd;

/**
 * Function type of one argument; invoke maps arg to a result.
 */
public interface l_2 extends pc.c_2 {
   Object invoke(Object arg);
}
