/*
 * A property whose boxed setter is final and forwards to the abstract primitive float setter.
 */
package property;

public abstract class FloatProperty<T> extends Property<T, Float> {

    public FloatProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public final void setValue(T object, Float value) {
        setFloatValue(object, value);
    }

    public abstract void setFloatValue(T object, float value);
}
