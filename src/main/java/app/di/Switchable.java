/*
 * Contract for objects that report whether they are currently enabled.
 */
package app.di;

public interface Switchable {
    boolean isEnabled();
}
