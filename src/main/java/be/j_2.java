package be;

/**
 * Exposes a single c0_2 through a, with no arguments.
 */
public interface j_2 {
   c0_2 a();
}
