/*
 * Wires the sync stack into one object graph: Retrofit against BackendStub, an in-memory Room
 * database, and WorkManager on a synchronous executor with the app's worker factory. Tests then
 * drive SyncManager, FavoriteSyncer, SavingSynchronizer and the scheduled SyncWorker. The pieces
 * depend on each other in a cycle, so many receive suppliers such as () -> sync or () ->
 * ...(retrofit). Those read the fields only when called, which is what lets sync and retrofit be
 * assigned after the objects that use them. Tests check Room contents, the stored last_sync_id,
 * the pending change tables, and the errors raised once the backend is stopped.
 */
package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.room.Room;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.SynchronousExecutor;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import api.NetworkException;

import app.data.SessionManager;
import app.di.AppWorkerFactory;
import app.favorite.FavoriteApi;
import app.favorite.FavoriteSyncer;
import app.favorite.FavoriteUploader;
import app.network.AccountApiFactory;
import app.network.AuthInterceptorFactory;
import app.network.ChangesApiFactory;
import app.network.DataServiceFactory;
import app.network.EventBusImpl;
import app.network.FavoriteApiFactory;
import app.network.GsonFactory;
import app.network.HttpClientFactory;
import app.network.LoggingInterceptorFactory;
import app.network.RetrofitFactory;
import app.network.SavingServiceFactory;
import app.network.UserDataServiceFactory;
import app.offer.OfferRepositoryImpl;

import backend.BackendStub;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import de.miritra.picapica.landing.slideritem.SliderItem;
import de.miritra.picapica.landing.slideritem.SliderItemOrder;
import de.miritra.picapica.offer.Offer;
import de.miritra.picapica.offer.OfferOrder;
import de.miritra.picapica.offer.RedeemedCoupon;
import de.miritra.picapica.offer.category.Category;
import de.miritra.picapica.offer.company.Company;
import de.miritra.picapica.offer.company.CompanyLocation;
import de.miritra.picapica.offer.favorite.Favorite;
import de.miritra.picapica.persistence.AppDatabase;
import de.miritra.picapica.raffle.Raffle;
import de.miritra.picapica.saving.Saving;
import de.miritra.picapica.saving.SavingSynchronizer;
import de.miritra.picapica.sponsoring.Sponsoring;
import de.miritra.picapica.start.appversion.AppVersion;
import de.miritra.picapica.user.User;
import de.miritra.picapica.user.UserData;
import de.miritra.picapica.user.UserDataRepository;
import de.miritra.picapica.webview.WebviewContent;
import de.miritra.qnect.sync.domain.model.DifferentialUpdate;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import meterreading.upload.ImageResizer;
import meterreading.upload.MultipartUploadService;
import meterreading.upload.ScheduledImageUploader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import pushmessages.PushMessageManagerImpl;

import retrofit2.Retrofit;

import scheduling.WorkManagerScheduler;

import store.SyncDelegate;

/**
 * The sync against the backend stand-in: first and differential syncs into Room, the uploads
 * before a sync, a saving kept while the server can't be reached, and a failed fetch.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Receives every Sponsoring update through the method reference registered in setUp.
     */
    private final List<Object> sponsorings = new ArrayList<>();
    private BackendStub backend;
    private AppDatabase db;
    private RxSharedPreferences prefs;
    private Retrofit retrofit;
    private SyncManager sync;
    private UserDataRepository user;
    private FavoriteSyncer favorites;
    private SavingSynchronizer savings;

    @Before
    public void setUp() throws Exception {
        // The backend is started before anything else so its base URL can be published as
        // api.baseUrl before any Retrofit instance is built.
        backend = BackendStub.start(0);
        System.setProperty("api.baseUrl", backend.baseUrl());
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
        prefs = RxSharedPreferences.create(context.getSharedPreferences("test", 0));
        // Gives the active network the VALIDATED capability in Robolectric's shadow, so
        // connectivity lookups during the test find a validated network.
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
        // SynchronousExecutor runs work on the calling thread. The worker factory gets the DAOs
        // and a supplier of sync, which is still null here and is only read when a worker runs.
        Configuration config = new Configuration.Builder().setExecutor(new SynchronousExecutor())
                .setWorkerFactory(new AppWorkerFactory(new ScheduledImageUploader(new MultipartUploadService(() -> DataServiceFactory.provideInstance(retrofit))),
                        new ImageResizer(context), db.sliderItemDao(), db.offerDao(), db.raffleDao(), db.savingRepository(), () -> sync))
                .build();
        // Installs this instance as WorkManager's delegate, so WorkManager.getInstance(context)
        // below and in the tests returns it.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, config, new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
        SessionManager session = new SessionManager(prefs, GsonFactory.provideInstance(), "secret", false);
        // The push-message manager and user-data service take retrofit through suppliers, because
        // retrofit is only built on the next statement and itself needs user.
        user = new UserDataRepository(prefs, session, new HashSet<>(), () -> new PushMessageManagerImpl(prefs, AccountApiFactory.provideInstance(retrofit)),
                () -> sync, () -> UserDataServiceFactory.provideInstance(retrofit));
        // user is passed both to the auth interceptor and to the Retrofit factory.
        retrofit = RetrofitFactory.provideInstance(HttpClientFactory.provideInstance(AuthInterceptorFactory.provideInstance(user),
                LoggingInterceptorFactory.provideInstance()), GsonFactory.provideInstance(), user, new EventBusImpl());

        WorkManagerScheduler scheduler = new WorkManagerScheduler(WorkManager.getInstance(context));
        favorites = new FavoriteSyncer(db.favoriteDao(), db.changeFavoriteDao(), () -> FavoriteApiFactory.provideInstance(retrofit), () -> scheduler);
        savings = new SavingSynchronizer(db.savingRepository(), db.savingDao(), () -> user,
                () -> new OfferRepositoryImpl(db.offerDao(), db::redeemedCouponDao), () -> SavingServiceFactory.provideInstance(retrofit),
                () -> prefs, () -> scheduler);

        // Updates that carry a single record are routed by entity class: User goes to the user
        // repository and Sponsoring goes to the list.
        Map<Class<?>, SingleUpdateRepository> singles = new HashMap<>();
        singles.put(User.class, user);
        singles.put(Sponsoring.class, sponsorings::add);
        // A raw map, because the values are handlers of different entity types.
        Map handlers = new HashMap();
        // Alternating class and handler, 26 elements in all. Saving maps to the saving repository
        // rather than to a DAO.
        Object[] tables = {Category.class, db.categoryDao(), Company.class, db.companyDao(), CompanyLocation.class, db.companyLocationDao(),
                Favorite.class, db.favoriteDao(), Offer.class, db.offerDao(), OfferOrder.class, db.offerOrderDao(), Raffle.class, db.raffleDao(),
                RedeemedCoupon.class, db.redeemedCouponDao(), Saving.class, db.savingRepository(), SliderItem.class, db.sliderItemDao(),
                SliderItemOrder.class, db.sliderItemOrderDao(), AppVersion.class, db.appVersionDao(), WebviewContent.class, db.webviewContentDao()};
        // Steps by two, using the even element as key and the odd one as value, which gives 13
        // entries.
        for (int i = 0; i < tables.length; i += 2) {
            handlers.put(tables[i], tables[i + 1]);
        }
        SyncDelegate delegate = new SyncDelegate(handlers, prefs, new SyncRepositoryRegistry(singles), SchemaVersionProvider.getVersion());
        // Favorites and savings are uploaded by their uploaders. The last set holds the saving
        // synchronizer.
        sync = new SyncManager(new SafeSyncPersistence(delegate, db), ChangesApiFactory.provideInstance(retrofit),
                new HashSet<>(Arrays.asList(new FavoriteUploader(favorites), new savings.SavingUploader(savings))),
                new HashSet<>(Arrays.asList(savings)), prefs);

    }

    @After
    public void tearDown() {
        // The backend is stopped again here, so tests that already stopped it stop it twice.
        backend.stop();
        db.close();
    }

    private void register() {
        // Registers a user through the backend and waits for it. Tests that touch favorites or
        // savings call this first.
        user.register(new UserData("Herr", "Max", "Muster", new Date(0), "12345", null, null)).blockingAwait();
    }

    @Test
    public void firstSyncFillsTablesAndStoresTimestamp() {
        // blockingSubscribe returns only after the whole sync has finished.
        sync.synchronize().blockingSubscribe();

        // These counts come from the backend's data: three company logos, four offer images and
        // one sponsoring. After one successful sync the manager no longer reports a first sync.
        assertEquals(3, db.companyDao().getLogos().size());
        assertEquals(4, db.offerDao().getAllImages().size());
        assertEquals(1, sponsorings.size());
        assertFalse(sync.isFirstSync().blockingFirst());
    }

    @Test
    public void laterSyncAppliesDeletions() {
        register();
        // A second FavoriteApi on the same Retrofit changes the server's favorites directly,
        // bypassing the local DAO.
        FavoriteApi otherDevice = FavoriteApiFactory.provideInstance(retrofit);
        otherDevice.addFavorite(2).blockingAwait();
        sync.synchronize().blockingSubscribe();
        assertEquals(1, db.favoriteDao().countByOfferId(2));

        otherDevice.deleteFavorite(2).blockingAwait();
        sync.synchronize().blockingSubscribe();

        // The later sync must remove the favorite that was deleted on the server.
        assertEquals(0, db.favoriteDao().countByOfferId(2));
    }

    @Test
    public void scheduledSyncUploadsPendingChangesThenClearsThem() throws Exception {
        register();
        // A favorite toggle and a redeemed saving each leave a pending local change.
        favorites.toggle(3).blockingAwait();
        savings.redeemOffer(2, new Date()).blockingGet();

        List<WorkInfo> work;
        // Idles the main looper and re-reads the unique "SyncWorker" work until every entry has
        // finished.
        do {
            ShadowLooper.idleMainLooper();
            work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("SyncWorker").get();
        } while (!work.stream().allMatch(info -> info.getState().isFinished()));

        assertTrue(work.stream().allMatch(info -> info.getState() == WorkInfo.State.SUCCEEDED));
        assertTrue(db.changeFavoriteDao().getAll().isEmpty());
        assertTrue(db.savingDao().observeCreateSavings().blockingGet().isEmpty());
        // After the upload, the saving is no longer pending but is still stored.
        assertEquals(1, db.savingRepository().observeSavingsSince(new Date(0)).blockingFirst().size());
        // A fetch from 0 must show, in the differential update at index 3, exactly one changed
        // record.
        DifferentialUpdate<?> serverFavorites = ChangesApiFactory.provideInstance(retrofit).fetchChanges(0L, false).blockingGet()
                .differentialUpdates().get(3);
        assertEquals(1, serverFavorites.getDiff().getChanged().size());
    }

    @Test
    public void savingStaysPendingWhileTheServerCantBeReached() {
        register();
        // The saving is redeemed after a successful sync and before the backend stops, so only its
        // upload meets the unreachable server.
        sync.synchronize().blockingSubscribe();
        savings.redeemOffer(2, new Date()).blockingGet();
        backend.stop();

        // Completable.blockingGet returns the error instead of throwing. The saving must stay in
        // the pending create list.
        assertTrue(savings.uploadPending().blockingGet() instanceof NetworkException);
        assertEquals(1, db.savingDao().observeCreateSavings().blockingGet().size());
    }

    @Test
    public void failedFetchKeepsDataAndTimestamp() {
        sync.synchronize().blockingSubscribe();
        // The value stored by the successful sync, kept for comparison after the failure.
        Long timestamp = prefs.getLong("last_sync_id").get();
        backend.stop();

        // ignoreElements turns the sync into a Completable whose blockingGet returns its error.
        Throwable error = sync.synchronize().ignoreElements().blockingGet();

        assertTrue(error != null);
        // A failed fetch leaves the timestamp and the already stored offers untouched.
        assertEquals(timestamp, prefs.getLong("last_sync_id").get());
        assertEquals(4, db.offerDao().getAllImages().size());
    }
}
