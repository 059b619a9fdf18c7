// Stand-in for Flutter's MethodCall (not served here).
package e6;

import java.util.Map;

import org.json.JSONObject;

public final class i_2 {
    /** The method name. */
    public final String a;
    /** The arguments, a Map or a JSONObject when keyed. */
    public final Object b;

    public i_2(String method, Object arguments) {
        a = method;
        b = arguments;
    }

    /** One argument by key, or null when it or the arguments are missing. */
    public Object a(String key) {
        if (b instanceof JSONObject) {
            return ((JSONObject) b).opt(key);
        }
        return b == null ? null : ((Map<?, ?>) b).get(key);
    }
}
