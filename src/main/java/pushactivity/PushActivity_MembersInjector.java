package pushactivity;

import app.di.ActivityPresenter;
import app.di.MvpActivity;

/**
 * Sets the presenter of an MvpActivity, which shows the push messages while the activity is
 * resumed.
 */
public final class PushActivity_MembersInjector {

  /**
   * Not instantiated; only the static method is used.
   */
  private PushActivity_MembersInjector() {
  }

  @SuppressWarnings("unchecked")
  public static void injectPushMessageHandler(MvpActivity instance, ActivityPresenter pushMessageHandler) {
    // Replaces any presenter set on the activity before.
    instance.setPresenter(pushMessageHandler);
  }
}
