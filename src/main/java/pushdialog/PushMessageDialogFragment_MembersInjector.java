/*
 * Sets the package-private viewModel field of a PushMessageDialogFragment to the given view model.
 */
package pushdialog;

/**
 * Sets the presenter of PushMessageDialogFragment.
 */
public final class PushMessageDialogFragment_MembersInjector {

  private PushMessageDialogFragment_MembersInjector() {
  }

  public static void injectViewModel(PushMessageDialogFragment instance, PushMessageViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
