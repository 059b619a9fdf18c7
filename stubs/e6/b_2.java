// Stand-in for Flutter's binary messenger (not served here). It carries method calls in-process
// between the native handlers set through j_2.e and the Dart side, played by the host or a test.
package e6;

import java.util.HashMap;
import java.util.Map;

public final class b_2 {
    private final Map<String, j_2.c_2> nativeHandlers = new HashMap<>();
    private final Map<String, j_2.c_2> dartHandlers = new HashMap<>();

    void setNativeHandler(String channel, j_2.c_2 handler) {
        nativeHandlers.put(channel, handler);
    }

    /** Native to Dart. A call on a channel that Dart does not listen to is dropped, as in Flutter. */
    void send(String channel, i_2 call) {
        j_2.c_2 handler = dartHandlers.get(channel);
        if (handler != null) {
            handler.onMethodCall(call, null);
        }
    }

    /** Lets the Dart side receive what native sends on a channel. */
    public void setDartHandler(String channel, j_2.c_2 handler) {
        dartHandlers.put(channel, handler);
    }

    /** Dart to native: calls the handler native set on the channel, if any. */
    public void invokeNative(String channel, String method, Object arguments, j_2.d_2 result) {
        j_2.c_2 handler = nativeHandlers.get(channel);
        if (handler != null) {
            handler.onMethodCall(new i_2(method, arguments), result);
        }
    }
}
