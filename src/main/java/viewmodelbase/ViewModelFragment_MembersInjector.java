/*
 * Injects a presenter into a BaseMvpFragment by calling its setPresenter. The class only holds
 * this static helper and cannot be instantiated.
 */
package viewmodelbase;

import mvp.BaseMvpFragment;

import presenter.BasePresenter;

/**
 * Sets the presenter of a BaseMvpFragment.
 */
public final class ViewModelFragment_MembersInjector {

  private ViewModelFragment_MembersInjector() {
  }

  @SuppressWarnings("unchecked")
  public static void injectViewModel(BaseMvpFragment instance, BasePresenter viewModel) {
    instance.setPresenter(viewModel);
  }
}
