package property;

public abstract class IntegerProperty<T> extends Property<T, Integer> {

    /**
     * setValue is final here. Passing a null value throws NullPointerException on unboxing.
     */
    public IntegerProperty(String s) {
        super(Integer.class, s);
    }

    @Override
    public final void setValue(T object, Integer value) {
        setValue(object, value.intValue());
    }
}
