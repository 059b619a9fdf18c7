// Stand-in for Flutter's MethodChannel (not served here).
package e6;

public final class j_2 {
    public interface c_2 {
        void onMethodCall(i_2 call, d_2 result);
    }

    /** The reply to a call; the activity never answers, so it has no members here. */
    public interface d_2 {
    }

    private final b_2 messenger;
    private final String name;

    public j_2(b_2 messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Sets the handler for calls from Dart. */
    public void e(c_2 handler) {
        messenger.setNativeHandler(name, handler);
    }

    /** Invokes a method on the Dart side, with no reply. */
    public void c(String method, Object arguments) {
        messenger.send(name, new i_2(method, arguments));
    }
}
