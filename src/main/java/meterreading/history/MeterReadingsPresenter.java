package meterreading.history;

import android.os.Bundle;

import io.reactivex.h_2;
import io.reactivex.q_2;

import java.util.concurrent.TimeUnit;

import app.di.Navigator;
import app.saving.SavingRepository2;
import kd.k_2;
import settings.SettingsRepository;
import ud.c_2;

/**
 * Loads readings for the selected range of months, shows loading state, and refreshes data once
 * the account state allows it.
 */
public class MeterReadingsPresenter extends k_2<MeterReadingsView> {

    private final SettingsRepository accountStore;
    private final SavingRepository2 readingsLoader;
    private final ib.a_2<Navigator> dataService;

    private pe.a_2<Integer> months;
    private re.a_2<Boolean> loading;

    public MeterReadingsPresenter(SettingsRepository accountStore,
                                  SavingRepository2 readingsLoader,
                                  ib.a_2<Navigator> dataService) {
        this.accountStore = accountStore;
        this.readingsLoader = readingsLoader;
        this.dataService = dataService;
    }

    private static void showReadingsOrEmpty(MeterReadingsView view, ReadingsResult readings) throws Exception {
        // An empty list shows the empty state rather than an empty list.
        if (readings.getReadings().size() == 0) {
            view.showEmpty();
        } else {
            view.showReadings(readings.getReadings(), readings.getTimestamp());
        }
    }

    private static void logError(MeterReadingsView view, Throwable e) throws Exception {
        e.printStackTrace();
    }

    private q_2 observeLoading() {
        // Duplicate loading values are dropped so the view is told only about real changes.
        return loading.distinctUntilChanged()
                .observeOn(td.a_2.a());
    }

    private static void updateLoading(MeterReadingsView view, Boolean isLoading) throws Exception {
        // Only the start of loading is forwarded; the view is expected to replace it when readings
        // or the empty state arrive.
        if (isLoading) {
            view.showLoading();
        }
    }

    /**
     * True when not authenticated or not configuring, which is what triggers a refresh.
     */
    private static Boolean anyFalse(Boolean auth, Boolean configuring) throws Exception {
        return !auth || !configuring;
    }

    private h_2 monthStream() {
        return months.M(td.a_2.a());
    }

    private void startLoading(Integer months) throws Exception {
        loading.onNext(Boolean.TRUE);
    }

    private void refreshWhenReady(Boolean ready) throws Exception {
        if (ready) {
            dataService.get().refresh();
        }
    }

    private c_2 watchAccount() {
        return q_2.combineLatest(accountStore.observeAuthenticated(), accountStore.observeConfiguring(), (l, r) -> anyFalse(l, r))
                .subscribe(r -> refreshWhenReady(r));
    }

    /**
     * Takes the first month value at once and delays every later one by 400 ms, spacing out
     * reloads after the initial load.
     */
    private static ng.a_2 retryWithDelay(h_2 source) throws Exception {
        return source.g0(1L).o(source.V(1L).q(400L, TimeUnit.MILLISECONDS));
    }

    private void stopLoading(ReadingsResult readingsResult) throws Exception {
        loading.onNext(Boolean.FALSE);
    }

    private h_2 loadReadings() {
        // Marks loading before each fetch and clears it once the result arrives.
        return months.v(m -> startLoading(m))
                .T(o -> retryWithDelay(o))
                .d0(readingsLoader::getReadings)
                .v(r -> stopLoading(r))
                .M(td.a_2.a());
    }

    public void selectMonth(long month) {
        dataService.get().showMonth(month);
    }

    public void updateMonths(int months) {
        this.months.onNext(months);
    }

    @Override
    protected void e(Bundle savedInstanceState) {
        super.e(savedInstanceState);

        Boolean savedLoading;

        if (savedInstanceState != null) {
            // Restores the saved month count; a fresh start defaults to 12 months.
            months = pe.a_2.k0(savedInstanceState.getInt("months"));
            savedLoading = savedInstanceState.getBoolean("loading");
        } else {
            months = pe.a_2.k0(12);
            savedLoading = Boolean.FALSE;
        }

        // Loading must be created before the streams below are registered, because they read it.
        loading = re.a_2.g(savedLoading);

        Y(1, () -> monthStream(), (v, s) -> v.showSelectedMonth(s));
        d0(2, () -> loadReadings(), (v, r) -> showReadingsOrEmpty(v, r), (v, e) -> logError(v, e));
        s(3, () -> observeLoading(), (v, l) -> updateLoading(v, l));
        p(4, () -> watchAccount());

        // The streams are started only on a fresh start; after a restore the base class is relied
        // on to bring them back.
        if (savedInstanceState == null) {
            v(1);
            v(2);
            v(4);
        }
    }

    @Override
    protected void h(Bundle bundle) {
        super.h(bundle);
        // Only months is saved, so the stored loading flag is never written and reads as false on
        // restore.
        bundle.putInt("months", months.l0());
    }
}
