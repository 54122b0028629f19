// Stands in for the B4A runtime (anywheresoftware.b4a): base of every wrapper, holding the wrapped object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
    private T object;

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    /** Puts the object into the given wrapper and returns that wrapper. */
    @SuppressWarnings("unchecked")
    public static Object ConvertToWrapper(AbsObjectWrapper<?> wrapper, Object object) {
        ((AbsObjectWrapper<Object>) wrapper).setObject(object);
        return wrapper;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ": " + object;
    }
}
