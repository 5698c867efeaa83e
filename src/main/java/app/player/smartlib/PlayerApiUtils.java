/*
 * Static helper whose paramsOf ignores the given player API and returns null, so callers receive
 * null.
 */
package app.player.smartlib;

import java.util.HashMap;

import tv.zenmetor.smartlib.player.IGenericPlayerApi;

public abstract class PlayerApiUtils {
    public static HashMap paramsOf(IGenericPlayerApi iGenericPlayerApi) {
        return null;
    }
}
