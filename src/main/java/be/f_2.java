/*
 * Callback for a call: a receives the response, and b receives the IOException.
 */
package be;

import java.io.IOException;

public interface f_2 {
   void a(e_2 call, okhttp3.Response response);

   void b(e_2 call, IOException e);
}
