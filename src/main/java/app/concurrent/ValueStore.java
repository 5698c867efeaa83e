/*
 * Holds a public, mutable map from string keys to arbitrary values.
 */
package app.concurrent;

import java.util.HashMap;
import java.util.Map;

public class ValueStore {

    public final Map<String, Object> values = new HashMap<>();

}
