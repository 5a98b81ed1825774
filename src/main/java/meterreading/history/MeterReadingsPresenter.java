/*
 * Drives a meter-readings history screen. The month count flows to a loader of recent savings, and
 * the view receives the selected month, the readings and a loading flag through streams registered
 * with the base presenter. Each month change marks loading, bursts of changes are debounced, and a
 * newer count replaces any load still running. A separate stream opens the start screen when
 * registration or data-storage acceptance is missing. The month count comes from the saved state
 * when there is one, and only a fresh create starts the streams here.
 */
package meterreading.history;

import android.os.Bundle;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

import app.di.Navigator;
import dagger.Lazy;
import org.reactivestreams.Publisher;
import app.saving.SavingDataSource;
import presenter.BasePresenter;
import settings.SettingsRepository;
import io.reactivex.disposables.Disposable;

public class MeterReadingsPresenter extends BasePresenter<MeterReadingsView> {

    private final SettingsRepository accountStore;
    private final SavingDataSource readingsLoader;
    private final Lazy<Navigator> navigator;

    /**
     * Replays the latest month count to each new subscriber; it is created in onCreate, so no
     * stream may be built before then.
     */
    private BehaviorProcessor<Integer> months;
    /**
     * Holds the current loading flag; true is pushed when a month count arrives and false when a
     * result arrives.
     */
    private BehaviorSubject<Boolean> loading;

    public MeterReadingsPresenter(SettingsRepository accountStore,
                                  SavingDataSource readingsLoader,
                                  Lazy<Navigator> navigator) {
        this.accountStore = accountStore;
        this.readingsLoader = readingsLoader;
        this.navigator = navigator;
    }

    private static void showReadingsOrEmpty(MeterReadingsView view, ReadingsResult readings) throws Exception {
        // An empty list shows the empty state instead of a list with a zero total.
        if (readings.getReadings().size() == 0) {
            view.showEmpty();
        } else {
            view.showReadings(readings.getReadings(), readings.getTotalAmount());
        }
    }

    private static void logError(MeterReadingsView view, Throwable e) throws Exception {
        e.printStackTrace();
    }

    private Observable<Boolean> observeLoading() {
        // Repeated values are dropped, so the view hears only changes of the flag.
        return loading.distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static void updateLoading(MeterReadingsView view, Boolean isLoading) throws Exception {
        // Only true leads to a view call; false produces none here.
        if (isLoading) {
            view.showLoading();
        }
    }

    /**
     * True when not registered or data storage not accepted, which is what opens the start screen.
     */
    private static Boolean anyFalse(Boolean registered, Boolean dataStorageAccepted) throws Exception {
        return !registered || !dataStorageAccepted;
    }

    private Flowable<Integer> monthStream() {
        return months.observeOn(AndroidSchedulers.mainThread());
    }

    private void startLoading(Integer months) throws Exception {
        loading.onNext(Boolean.TRUE);
    }

    private void openStartWhenUnavailable(Boolean unavailable) throws Exception {
        if (unavailable) {
            navigator.get().openStart();
        }
    }

    private Disposable watchAccount() {
        // combineLatest waits until both sources have emitted, then recomputes on every change of
        // either, so the start screen can open each time a flag turns false.
        return Observable.combineLatest(accountStore.isRegistered(), accountStore.isDataStorageAccepted(), (registered, accepted) -> anyFalse(registered, accepted))
                .subscribe(unavailable -> openStartWhenUnavailable(unavailable));
    }

    private static Publisher<Integer> debounceAfterFirst(Flowable<Integer> source) throws Exception {
        // The first count passes at once so the first load is not delayed; later counts wait 400
        // ms of quiet, so 12, 6 and 3 sent within that window after the first load lead to a load
        // for 3 only.
        return source.take(1L).mergeWith(source.skip(1L).debounce(400L, TimeUnit.MILLISECONDS));
    }

    private void stopLoading(ReadingsResult readingsResult) throws Exception {
        loading.onNext(Boolean.FALSE);
    }

    private Flowable<ReadingsResult> loadReadings() {
        // startLoading runs for every count before the debounce, so loading turns true even for
        // counts the debounce later drops. publish shares one upstream subscription between the
        // take and skip branches. switchMap drops a load still in progress when a newer count
        // arrives, so only the latest load reaches stopLoading and the view.
        return months.doOnNext(monthCount -> startLoading(monthCount))
                .publish(source -> debounceAfterFirst(source))
                .switchMap(readingsLoader::getRecentSavings)
                .doOnNext(readings -> stopLoading(readings))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void onEntryClicked(long savingId) {
        // The navigator is created the first time it is used, not when the presenter is built.
        navigator.get().showSavingAmount(savingId);
    }

    public void updateMonths(int months) {
        // Every call reaches the pipeline, even when the value is unchanged, so sending the same
        // count again triggers another load.
        this.months.onNext(months);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Boolean savedLoading;

        if (savedInstanceState != null) {
            // getInt gives 0 when the key is absent.
            months = BehaviorProcessor.createDefault(savedInstanceState.getInt("months"));
            savedLoading = savedInstanceState.getBoolean("loading");
        } else {
            // A fresh screen starts at 12 months and not loading.
            months = BehaviorProcessor.createDefault(12);
            savedLoading = Boolean.FALSE;
        }

        loading = BehaviorSubject.createDefault(savedLoading);

        // Each stream is registered under a numeric id that the later start calls use; id 3, the
        // loading stream, is not started in this method.
        restartableFlowable(1, () -> monthStream(), (v, monthCount) -> v.showSelectedMonth(monthCount));
        restartableFlowable(2, () -> loadReadings(), (v, readings) -> showReadingsOrEmpty(v, readings), (v, e) -> logError(v, e));
        restartableObservable(3, () -> observeLoading(), (v, isLoading) -> updateLoading(v, isLoading));
        restartable(4, () -> watchAccount());

        // When the presenter is restored from saved state, this method starts no streams.
        if (savedInstanceState == null) {
            start(1);
            start(2);
            start(4);
        }
    }

    @Override
    protected void onSave(Bundle bundle) {
        super.onSave(bundle);
        // Only the month count is written here, although onCreate also reads a loading value from
        // the bundle.
        bundle.putInt("months", months.getValue());
    }
}
