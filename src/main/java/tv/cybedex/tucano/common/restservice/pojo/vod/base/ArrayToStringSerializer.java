package tv.cybedex.tucano.common.restservice.pojo.vod.base;

import java.lang.reflect.Type;

import v9.g_2;
import v9.h_2;
import v9.i_2;
import v9.m_2;

/**
 * Reads a value that may arrive either as a single primitive or as an array, and yields a String.
 */
public class ArrayToStringSerializer implements h_2 {

  // A primitive is returned as its string; an array yields its first element, or "" when empty.
  @Override
  public String deserialize(i_2 json, Type typeOfT, g_2 context) throws m_2 {
    // Only the first array element is used; ["a","b"] gives "a", and [] or a non-array gives "".
    final String idParam = ((json.k()) && (json.e().size() > 0))
        ? json.e().A(0).j() : "";

    // A primitive wins over the array result; any other shape ends up as "".
    return json.p() ? json.j() : idParam;
  }
}
