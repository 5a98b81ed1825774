package property;

public abstract class IntegerProperty<T> extends Property<T, Integer> {

    /**
     * setValue is final, so subclasses implement only the primitive setter. Passing a null value
     * throws NullPointerException on unboxing.
     */
    public IntegerProperty(String name) {
        super(Integer.class, name);
    }

    @Override
    public final void setValue(T object, Integer value) {
        setIntValue(object, value.intValue());
    }

    public abstract void setIntValue(T object, int value);
}
