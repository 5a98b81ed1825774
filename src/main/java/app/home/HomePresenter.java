package app.home;

import android.os.Bundle;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import presenter.BasePresenter;

import dagger.Lazy;

import app.di.Navigator;

import app.loader.AppInfo;

/**
 * Runs appInfo.load once on a fresh create and shows its resulting message.
 */
public class HomePresenter extends BasePresenter<HomeView> {

	private static final int LOAD_DATA = 1;

	private final AppInfo appInfo;
	private final Lazy<Navigator> navigator;

	public HomePresenter(AppInfo appInfo, Lazy<Navigator> navigator) {
		this.appInfo = appInfo;
		this.navigator = navigator;
	}

	@Override
	protected void onCreate(Bundle savedState) {
		super.onCreate(savedState);

		// restartableSingle delivers only the first result, so a recreated view does not show
		// the message again.
		restartableSingle(LOAD_DATA, this::loadData, HomeView::showMessage);

		if (savedState == null) start(LOAD_DATA);
	}


	/**
	 * appInfo.load runs when subscribed, and the result is delivered on the main thread.
	 */
	private Single loadData() {
		return Single.fromCallable(this.appInfo::load).observeOn(AndroidSchedulers.mainThread());
	}

	public void openLicenses() {
		// Navigator is resolved lazily on first use.
		this.navigator.get().openLicenses();
	}
}
