// Stands in for the B4A runtime's Reflection library (anywheresoftware.b4a.agraham.reflection): only the object
// that later calls would act on, which nothing here makes.
package anywheresoftware.b4a.agraham.reflection;

public class Reflection {
    /**
     * Only Target is here; the library's Reflection also runs methods and reads fields.
     */
    public Object Target;
}
