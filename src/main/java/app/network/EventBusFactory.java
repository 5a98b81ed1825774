/*
 * Returns a new EventBusImpl on every get(), so two calls give separate buses whose subscribers
 * never see each other's events. The factory object itself is shared through getInstance.
 */
package app.network;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class EventBusFactory implements Factory<EventBusImpl>{
  private static final EventBusFactory INSTANCE = new EventBusFactory();

  public static EventBusFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public EventBusImpl get() {
    return new EventBusImpl();
  }
}
