/*
 * Wraps a token string and its parsed claims in a z7.t_2; a ke_2 parse error is logged and
 * replaced by an empty claim map, so callers see missing claims instead of an exception.
 */
package auth;

import com.google.android.gms.internal.firebase_auth_api.ke_2;

import java.util.HashMap;
import java.util.Map;

public abstract class TokenResultFactory {
    public static final j5.a_2 logger = new j5.a_2("GetTokenResultFactory");


    public static z7.t_2 parseTokenResult(final String s) {
        Map map;
        try {
            map = JsonHelper.parseMapStrict(s);
        }
        catch (ke_2 e) {
            logger.b("Error parsing token claims", e);
            map = new HashMap<String, Object>();
        }
        return new z7.t_2(s, map);
    }
}
