/*
 * Drives the data storage consent screen. Stored consent from settings flows into acceptSubject
 * and initialAccept, and user toggles push into the same subject. That subject decides whether the
 * submit button is enabled, which happens only while the choice differs from the stored one. On
 * submit it also supplies the value written back to settings. The pending choice and stored value
 * survive recreation through the saved bundle.
 */
package ui.accept;

import android.os.Bundle;

import io.reactivex.Completable;
import io.reactivex.Observable;

import app.di.Navigator;

import presenter.BasePresenter;

import io.reactivex.subjects.BehaviorSubject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import api.NetworkException;

import settings.SettingsRepository;

public class AcceptPresenter extends BasePresenter<AcceptView>
{
	private final SettingsRepository settings;

	private final Navigator navigator;

	/**
	 * Holds the pending choice; empty until settings or a saved state supply one.
	 */
	private BehaviorSubject<Boolean> acceptSubject;

	/**
	 * Last value read from settings, the baseline for enabling the button.
	 */
	private boolean initialAccept;

	public AcceptPresenter(final SettingsRepository settings, final Navigator navigator)
	{
		this.settings = settings;
		this.navigator = navigator;
	}

	private Observable<Boolean> observeAccepted()
	{
		return settings.isDataStorageAccepted().observeOn(AndroidSchedulers.mainThread());
	}

	private void onAcceptValue(final AcceptView view, final Boolean value) throws Exception
	{
		// Each settings emission resets both the baseline and the pending choice, replacing any
		// unsaved toggle.
		this.initialAccept = value;
		acceptSubject.onNext(value);
		view.setAcceptedState(value);
	}

	private Completable saveAccept()
	{
		// Takes the pending choice as it stands, waiting if there is none yet, and writes only
		// that first value.
		return acceptSubject.firstOrError()
				.flatMapCompletable(settings::setDataCollectionAllowed)
				.observeOn(AndroidSchedulers.mainThread());
	}

	private void onAcceptResult(final AcceptView view, final Boolean active) throws Exception
	{
		view.showLoading(active);
		if (!active)
		{
			view.setButtonEnabled(false);
			navigator.closeCurrent();
		}
	}

	private void onAcceptError(AcceptView view, Throwable error) throws Exception
	{
		view.showLoading(false);
		if (error instanceof NetworkException)
		{
			navigator.showNetworkError();
		}
	}

	private Boolean differsFromStored(Boolean value) throws Exception
	{
		// Example: stored false, user turns it on, true != false gives true and enables the
		// button; turning it off again disables it.
		return value != initialAccept;
	}

	private Observable<Boolean> observeChanges()
	{
		return acceptSubject
				.map(this::differsFromStored)
				.observeOn(AndroidSchedulers.mainThread());
	}

	@Override
	protected void onCreate(Bundle savedState)
	{
		super.onCreate(savedState);

		// Restoring seeds the subject with the unsaved choice, so button state and submit see it
		// without waiting for settings.
		if (savedState != null)
		{
			acceptSubject = BehaviorSubject.createDefault(savedState.getBoolean("newAccept"));
			initialAccept = savedState.getBoolean("initialAccept");
		}
		else
		{
			acceptSubject = BehaviorSubject.create();
		}

		restartableObservable(1, this::observeAccepted, this::onAcceptValue);
		restartableCompletable(2, this::saveAccept, this::onAcceptResult, this::onAcceptError);
		restartableObservable(3, this::observeChanges, AcceptView::setButtonEnabled);

		if (savedState == null)
		{
			start(1);
			start(3);
		}
	}

	@Override
	protected void onSave(Bundle bundle)
	{
		super.onSave(bundle);
		// Before the stored value has arrived there is no choice to keep yet.
		if (acceptSubject.hasValue())
		{
			bundle.putBoolean("newAccept", acceptSubject.getValue());
		}
		bundle.putBoolean("initialAccept", initialAccept);
	}

	public void retry()
	{
		start(2);
	}

	public void setAccepted(boolean accepted)
	{
		acceptSubject.onNext(accepted);
	}

	public void openContact()
	{
		navigator.openContact();
	}

	public void onSubmit()
	{
		// Blocks the calling thread until settings emits; for an unregistered user submit does
		// nothing.
		boolean registered = settings.isRegistered().blockingFirst();
		if (!registered)
		{
			return;
		}

		if (acceptSubject.getValue())
		{
			start(2);
		}
		else
		{
			runOnView(AcceptView::showNotAcceptedError);
		}
	}
}
