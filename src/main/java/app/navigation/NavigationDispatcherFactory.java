/*
 * Dagger factory that builds a new NavigationDispatcher on every get call, drawing the action
 * source and the activity from its two providers.
 */
package app.navigation;

import android.app.Activity;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NavigationDispatcherFactory implements Factory<NavigationDispatcher> {
  private final Provider<ActionSource> actionSourceProvider;

  private final Provider<Activity> activityProvider;

  public NavigationDispatcherFactory(Provider<ActionSource> actionSourceProvider,
      Provider<Activity> activityProvider) {
    this.actionSourceProvider = actionSourceProvider;
    this.activityProvider = activityProvider;
  }

  public static NavigationDispatcherFactory create(
      Provider<ActionSource> actionSourceProvider,
      Provider<Activity> activityProvider) {
    return new NavigationDispatcherFactory(actionSourceProvider, activityProvider);
  }

  @Override
  public NavigationDispatcher get() {
    // Both providers are asked again on each get and nothing is cached here, so each dispatcher
    // gets whatever instances the providers return at that time.
    return new NavigationDispatcher(actionSourceProvider.get(), activityProvider.get());
  }
}
