// Stand-in for the boxing helper of the Dart side's generated code (not served here).
package w6;

public final class a_2 {
    public static Double a(double value) {
        return value;
    }
}
