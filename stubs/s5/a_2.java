// Stand-in for Flutter's Dart executor (not served here): it only hands out its messenger.
package s5;

import e6.b_2;

public final class a_2 {
    private final b_2 messenger = new b_2();

    /** The binary messenger. */
    public b_2 h() {
        return messenger;
    }
}
