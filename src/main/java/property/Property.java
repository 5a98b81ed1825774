/*
 * A named accessor for a value of type V on objects of type T; getValue is abstract, and setValue
 * throws unless a subclass overrides it.
 */
package property;

public abstract class Property<T, V> {

    private final String name;
    private final Class<V> valueType;

    public Property(Class<V> valueType, String name) {
        this.name = name;
        this.valueType = valueType;
    }

    public abstract V getValue(T object);

    public String getName() {
        return name;
    }

    public void setValue(T object, V value) {
        throw new UnsupportedOperationException("Property " + getName() + " is read-only");
    }
}
