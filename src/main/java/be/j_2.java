package be;

/**
 * A connection: exposes its protocol through a, with no arguments.
 */
public interface j_2 {
   okhttp3.Protocol a();
}
