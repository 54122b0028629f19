// Stands in for the B4A runtime (anywheresoftware.b4a.keywords): the Bit keyword.
package anywheresoftware.b4a.keywords;

public class Bit {
    /**
     * Only Or is here; B4A's Bit also has And, Xor, Not and the shifts.
     */
    public static int Or(int a, int b) {
        return a | b;
    }
}
