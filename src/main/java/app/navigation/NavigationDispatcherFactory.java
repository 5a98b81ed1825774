package app.navigation;

import android.app.Activity;

import lb.e_2;
import te.a_2;

/**
 * Builds a new dispatcher on each get(), pairing the action source with the current activity.
 */
public final class NavigationDispatcherFactory implements e_2<NavigationDispatcher> {
  private final a_2<ActionSource> actionSourceProvider;

  private final a_2<Activity> activityProvider;

  public NavigationDispatcherFactory(a_2<ActionSource> actionSourceProvider,
      a_2<Activity> activityProvider) {
    this.actionSourceProvider = actionSourceProvider;
    this.activityProvider = activityProvider;
  }

  public static NavigationDispatcherFactory create(
      a_2<ActionSource> actionSourceProvider,
      a_2<Activity> activityProvider) {
    return new NavigationDispatcherFactory(actionSourceProvider, activityProvider);
  }

  @Override
  public NavigationDispatcher get() {
    return new NavigationDispatcher(actionSourceProvider.get(), activityProvider.get());
  }
}
