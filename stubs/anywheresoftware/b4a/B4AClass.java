// Stands in for the B4A runtime (anywheresoftware.b4a): a class module and its base implementation.
package anywheresoftware.b4a;

public interface B4AClass {
    BA getBA();

    boolean IsInitialized();

    /** Base of a class module: its BA is made by the module's innerInitialize. */
    public abstract static class ImplB4AClass implements B4AClass {
        public BA ba;

        public BA getBA() {
            return ba;
        }

        public boolean IsInitialized() {
            return ba != null;
        }
    }
}
