/*
 * Builds and holds the app's object graph for one MainApplication. The private constructor wires
 * providers in two passes, and inject(MainApplication) then gives the application its Android
 * injector, worker factory and primary OkHttpClient. Most shared services are wrapped in
 * DoubleCheck, so each is created on its first get() and reused for the life of the component.
 * Three providers start as empty DelegateFactory placeholders in initialize and are filled in
 * initialize2 because their wiring loops back on itself: the user data source, the primary OkHttp
 * client and the primary Retrofit. Activities, fragments, workers and the FcmIntentService are
 * injected through subcomponent factories looked up in a class-keyed map. Each subcomponent reads
 * the parent's singletons and builds a fresh view model or presenter on every inject call.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.WorkManager;

import com.google.gson.Gson;

import app.home.HomePresenter;
import settings.UserStateListener;
import settings.SettingsRepository;
import account.UserDataRepository_Factory;
import activitybase.BaseActivity_MembersInjector;
import app.navigation.NavigationDispatcher;
import app.navigation.NavigationDispatcherFactory;
import app.map.presenter.MapPresenter;
import app.loader.AppInfo;
import appinfo.AppInfo_Factory;
import cancelcard.CancelCardPresenter;
import app.category.CategoryDao;
import app.category.CategoryRepository;
import app.category.CategoryRepositoryImpl;
import app.category.CategoryRepositoryFactory;
import company.db.CompanyDao;
import company.db.CompanyLocationDao;
import company.TriggeredCompanyLocationDao;
import companies.CompanyLocationRepository;
import companies.CompanyLocationRepositoryImpl;
import companies.CompanyLocationRepositoryImpl_Factory;
import contactform.ContactRepository;
import contactform.ContactRepository_Factory;
import app.content.ContentApi;
import contactform.ContactPresenter;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;
import database.DatabaseModule_ProvideAppVersionDaoFactory;
import database.DatabaseModule_ProvideCategoryDaoFactory;
import database.DatabaseModule_ProvideCompanyDaoFactory;
import database.DatabaseModule_ProvideCompanyLocationDaoFactory;
import database.DatabaseModule_ProvideCompanyLocationOfferDaoFactory;
import database.DatabaseModule_ProvideFavoriteChangeDaoFactory;
import database.DatabaseModule_ProvideFavoriteDaoFactory;
import database.DatabaseModule_ProvideOfferDaoFactory;
import database.DatabaseModule_ProvideOfferOrderDaoFactory;
import database.DatabaseModule_ProvideRaffleDaoFactory;
import database.DatabaseModule_ProvideRedeemedCouponDaoFactory;
import database.DatabaseModule_ProvideSavingChangeDaoFactory;
import database.DatabaseModule_ProvideSavingDaoFactory;
import database.DatabaseModule_ProvideSliderItemDaoFactory;
import database.DatabaseModule_ProvideSliderItemOrderDaoFactory;
import database.DatabaseModule_ProvideWebviewContentDaoFactory;
import app.data.SessionManager;
import de.miritra.picapica.MainApplication;
import de.miritra.picapica.MainApplication_MembersInjector;
import de.miritra.picapica.contact.ContactFragment;
import de.miritra.picapica.electricmeter.ElectricMeterWorker;
import de.miritra.picapica.electricmeter.input.ElectricMeterFragment;
import de.miritra.picapica.electricmeter.result.ElectricMeterResultFragment;
import de.miritra.picapica.ralnevio.CheckRalneVioFragment;
import de.miritra.picapica.ralnevio.RalneVioFragment;
import de.miritra.picapica.landing.LandingFragment;
import de.miritra.picapica.landing.slideritem.SliderItem;
import de.miritra.picapica.landing.slideritem.SliderItemOrder;
import de.miritra.picapica.main.MainActivity;
import de.miritra.picapica.offer.Offer;
import de.miritra.picapica.offer.OfferDao;
import de.miritra.picapica.offer.OfferOrder;
import de.miritra.picapica.offer.RedeemedCoupon;
import de.miritra.picapica.offer.all.AllOffersListFragment;
import de.miritra.picapica.offer.category.Category;
import de.miritra.picapica.offer.company.Company;
import de.miritra.picapica.offer.company.CompanyLocation;
import de.miritra.picapica.offer.detail.OfferDetailActivity;
import de.miritra.picapica.offer.detail.OfferDetailFragment;
import de.miritra.picapica.offer.detail.online.OfferOnlineActivity;
import de.miritra.picapica.offer.detail.online.OfferOnlineFragment;
import de.miritra.picapica.offer.favorite.Favorite;
import de.miritra.picapica.offer.finder.OfferFinderFragment;
import de.miritra.picapica.offer.list.OfferListFragment;
import de.miritra.picapica.offer.search.SearchActivity;
import de.miritra.picapica.persistence.AppDatabase;
import de.miritra.picapica.push.FcmIntentService;
import de.miritra.picapica.push.FcmIntentService_MembersInjector;
import de.miritra.picapica.raffle.EligibilityRequirementsActivity;
import de.miritra.picapica.raffle.EligibilityRequirementsActivity_MembersInjector;
import de.miritra.picapica.raffle.EligibilityRequirementsFragment;
import de.miritra.picapica.raffle.Raffle;
import de.miritra.picapica.raffle.RaffleFragment;
import de.miritra.picapica.saving.Saving;
import de.miritra.picapica.saving.SavingSynchronizer;
import de.miritra.picapica.saving.SavingRestService;
import de.miritra.picapica.saving.calculator.SavingCalculatorActivity;
import de.miritra.picapica.saving.calculator.SavingCalculatorActivity_MembersInjector;
import de.miritra.picapica.saving.calculator.SavingCalculatorFragment;
import de.miritra.picapica.saving.history.SavingHistoryFragment;
import de.miritra.picapica.sponsoring.ProjectsFragment;
import de.miritra.picapica.sponsoring.Sponsoring;
import de.miritra.picapica.start.StartActivity;
import de.miritra.picapica.start.StartFragment;
import de.miritra.picapica.start.appversion.AppVersion;
import de.miritra.picapica.staticcontent.about.AboutFragment;
import de.miritra.picapica.staticcontent.licenses.LicensesActivity;
import de.miritra.picapica.staticcontent.licenses.LicensesFragment;
import de.miritra.picapica.staticcontent.privacy.PrivacyActivity;
import de.miritra.picapica.staticcontent.privacy.PrivacyActivity_MembersInjector;
import de.miritra.picapica.staticcontent.privacy.PrivacyFragment;
import de.miritra.picapica.sync.PreloadUnimportantImagesWorker;
import de.miritra.picapica.tutorial.TutorialActivity;
import de.miritra.picapica.tutorial.TutorialFragment;
import de.miritra.picapica.tutorial.TutorialItemFragment;
import de.miritra.picapica.user.User;
import de.miritra.picapica.user.UserDataRestService;
import de.miritra.picapica.user.UserDataRepository;
import de.miritra.picapica.user.cancelcard.CancelCardFragment;
import de.miritra.picapica.user.register.RegisterActivity;
import de.miritra.picapica.user.register.RegisterFragment;
import de.miritra.picapica.webview.WebviewContent;
import de.miritra.picapica.webview.WebviewContentActivity;
import de.miritra.picapica.webview.WebviewContentFragment;
import de.miritra.qnect.sync.domain.model.SyncCompletedListener;
import de.miritra.qnect.sync.domain.model.Uploader;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import app.favorite.ChangeFavoriteDao;
import app.favorite.FavoriteDaoBase;
import app.favorite.FavoriteStore;
import app.favorite.FavoriteSyncer;
import app.favorite.FavoriteSyncerProvider;
import app.favorite.FavoriteApi;
import app.favorite.FavoriteUploader;
import app.favorite.FavoriteUploaderProvider;
import app.favorite.FavoriteListFragment;
import app.favorite.FavoriteListViewModel;
import app.storage.LocalStorage;
import app.ralnevio.ReadinessPresenter;
import app.ralnevio.RalneVioSender;
import app.ralnevio.RalneVioApi;
import app.ralnevio.RalneVioPresenter;
import meterreading.upload.ImageUploader;
import meterreading.upload.ScheduledImageUploader;
import meterreading.upload.ScheduledImageUploaderFactory;
import meterreading.upload.UploadService;
import meterreading.upload.MultipartUploadService;
import meterreading.upload.MultipartUploadServiceFactory;
import meterreading.upload.MeterReadingApi;
import meterreading.upload.ImageResizer;
import meterreading.upload.ImageResizerFactory;
import app.landing.LandingSource;
import app.landing.LandingRepository;
import app.landing.LandingRepositoryFactory;
import app.landing.LandingPresenter;
import app.sync.NetworkChecker;
import app.sync.NetworkChecker_Factory;
import app.sync.SyncPresenter;
import app.drawer.DrawerPresenter;
import meterinput.ElectricMeterPresenter;
import app.contact.ContactFormPresenter;
import app.network.EventBus;
import app.network.AuthInterceptor;
import app.network.EventBusFactory;
import app.network.ContentApiFactory;
import app.network.FavoriteApiFactory;
import app.network.RalneVioApiFactory;
import app.network.GsonFactory;
import app.network.LoggingInterceptorFactory;
import app.network.DataServiceFactory;
import app.network.HttpClientFactory;
import app.network.AuthInterceptorFactory;
import app.network.AccountApiFactory;
import app.network.RaffleApiFactory;
import app.network.RetrofitFactory;
import app.network.SavingServiceFactory;
import app.network.NoAuthInterceptorFactory;
import app.network.NoAuthHttpClientFactory;
import app.network.RetrofitWithClientFactory;
import app.network.GamificationApiFactory;
import app.network.ChangesApiFactory;
import app.network.UserDataServiceFactory;
import offerdetail.OfferDetailPresenter;
import finder.OfferFinderPresenter;
import offerlist.OfferCategoryFragment;
import offerlist.OfferCategoryViewModel;
import offerlist.LimitedOffersFragment;
import offerlist.LimitedOffersViewModel;
import offerlist.OfferListViewModel;
import offeronline.OfferOnlinePresenter;
import app.offer.OfferOrderDaoBase;
import app.offer.OfferRepository;
import app.offer.OfferRepositoryImpl;
import app.offer.OfferRepositoryProvider;
import app.offer.RedeemedCouponDaoBase;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import app.prefs.PreferenceStore;
import onboarding.TutorialRepositoryImpl_Factory;
import tutorial.TutorialPresenter;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import ui.accept.AcceptPresenter;
import projects.ProjectsPresenter;
import projects.SponsoringRepository;
import projects.SponsoringRepository_Factory;
import app.gamification.GamificationApi;
import pushactivity.PushActivity_MembersInjector;
import pushdialog.PushMessageDialogFragment;
import pushdialog.PushMessageViewModel;
import pushmessages.PushMessageManager;
import pushmessages.PushMessageManagerImpl;
import pushmessages.PushMessageManagerImpl_Factory;
import app.account.AccountApi;
import app.raffle.RaffleDao;
import app.raffle.RaffleRepository;
import raffles.RaffleRepositoryImpl;
import raffles.RaffleRepositoryImpl_Factory;
import app.raffle.RaffleApi;
import app.raffle.ParticipantPresenter;
import registration.RegisterPresenter;
import calculator.CalculatorPresenter;
import meterreading.history.MeterReadingsPresenter;
import app.saving.SavingDao;
import app.saving.SavingRepository;
import app.saving.SavingDataSource;
import savings.SavingSynchronizer_Factory;
import savings.SavingUploader;
import savings.SavingUploader_Factory;
import scheduling.SchedulingModule_ProvideWorkManagerFactory;
import scheduling.WorkManagerScheduler;
import scheduling.WorkManagerScheduler_Factory;
import data.slider.SliderItemDao;
import data.slider.SliderItemOrderDao;
import data.slider.SliderItemSource;
import data.slider.SliderItemRepository;
import data.slider.SliderItemRepositoryFactory;
import store.BatchHandler;
import store.IdentifiedModel;
import store.SyncDelegate;
import store.SyncDelegate_Factory;
import store.SyncRegistry;
import app.sync.SingleUpdateRepository;
import app.sync.SyncRepositoryRegistry;
import app.sync.RegistryFactory;
import app.sync.SchemaVersionProvider;
import app.sync.SafeSyncPersistence;
import app.sync.SafeSyncPersistenceFactory;
import app.sync.PreloadListener;
import app.sync.PreloadListenerFactory;
import app.sync.SyncController;
import app.sync.SyncManager;
import app.sync.SyncManagerFactory;
import app.sync.ChangesApi;
import engine.SyncPersistence;
import app.appversion.AppVersionDao;
import app.appversion.AppVersionDataSource;
import app.appversion.AppVersionRepository;
import app.appversion.AppVersionRepositoryFactory;
import pushdialog.PushMessageDialogFragment_MembersInjector;
import viewmodelbase.ViewModelFragment_MembersInjector;
import app.webview.WebviewContentDao;
import app.webview.WebviewContentRepository;
import app.webview.WebviewContentRepositoryImpl;
import app.webview.WebviewContentRepositoryFactory;
import app.webview.WebviewContentPresenter;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Callers obtain an instance only through builder(), because the constructor is private. Every
 * field below is assigned exactly once, in initialize or initialize2, and is never reassigned. The
 * three DelegateFactory fields are the exception in spirit: the field itself stays the same
 * object, but its target is set later through setDelegate. The component is ready for use once the
 * constructor returns.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Each field named ...SubcomponentFactoryProvider returns a brand new factory object on every
     * get(). The factory classes in this file have no fields, so creating a new one each time
     * costs little and shares nothing. These providers become the values of the Android injector
     * map.
     */
    private Provider<OfferOnlineActivitySubcomponent.Factory> offerOnlineActivitySubcomponentFactoryProvider;
    private Provider<CompanyLocationDao> companyLocationDaoProvider;
    /**
     * This is the scoped local storage built from the context in initialize2. The company location
     * repository is its only reader.
     */
    private Provider<LocalStorage> localStorageProvider;
    private Provider<OfferOnlineFragmentSubcomponent.Factory> offerOnlineFragmentSubcomponentFactoryProvider;
    private Provider<OfferOrderDaoBase> offerOrderDaoProvider;
    /**
     * This field holds the unscoped factory, and companyLocationRepositoryProvider wraps it in
     * DoubleCheck; only the wrapper is read by view models. The same Impl/wrapper pairing is used
     * for the offer, raffle, webview content, contact, slider, landing, app version, category,
     * push message manager and tutorial repositories. In each pair the Impl field is read only
     * once, to build its wrapper, so reading an Impl field directly would create a new object on
     * every get().
     */
    private Provider<CompanyLocationRepositoryImpl> companyLocationRepositoryImplProvider;
    private Provider<PrivacyActivitySubcomponent.Factory> privacyActivitySubcomponentFactoryProvider;
    private Provider<RaffleDao> raffleDaoProvider;
    private Provider<CompanyLocationRepository> companyLocationRepositoryProvider;
    private Provider<PrivacyFragmentSubcomponent.Factory> privacyFragmentSubcomponentFactoryProvider;
    private Provider<SliderItemDao> sliderItemDaoProvider;
    private Provider<NetworkChecker> networkCheckerProvider;
    private Provider<RegisterActivitySubcomponent.Factory> registerActivitySubcomponentFactoryProvider;
    private Provider<SliderItemOrderDao> sliderItemOrderDaoProvider;
    /**
     * This is the scoped RalneVioApi on the primary Retrofit. The RalneVio fragment reaches it
     * only through a Lazy, so the API object is not built until its first use.
     */
    private Provider<RalneVioApi> ralneVioRestServiceProvider;
    private Provider<RegisterFragmentSubcomponent.Factory> registerFragmentSubcomponentFactoryProvider;
    private Provider<AppVersionDao> appVersionDaoProvider;
    private Provider<AppVersionRepository> appVersionRepositoryImplProvider;
    private Provider<SavingCalculatorActivitySubcomponent.Factory> savingCalculatorActivitySubcomponentFactoryProvider;
    private Provider<WebviewContentDao> webviewContentDaoProvider;
    /**
     * The wrapper is typed AppVersionDataSource, while the unscoped factory above it is typed
     * AppVersionRepository. The start view model receives the wrapper's single instance.
     */
    private Provider<AppVersionDataSource> appVersionRepositoryProvider;
    private Provider<SavingCalculatorFragmentSubcomponent.Factory> savingCalculatorFragmentSubcomponentFactoryProvider;
    /**
     * This map links each synced model class to the DAO that handles its batches. MapFactory
     * builds a new map on every get(), but its values come from DoubleCheck DAO providers, so
     * every map holds the same DAO instances.
     */
    private Provider<Map<Class<? extends IdentifiedModel>, BatchHandler>> mapOfSyncDaoProvider;
    private Provider<CategoryRepositoryImpl> categoryRepositoryImplProvider;
    private Provider<SearchActivitySubcomponent.Factory> searchActivitySubcomponentFactoryProvider;
    /**
     * This is the GamificationApi on the primary Retrofit. The sponsoring repository factory is
     * its only reader.
     */
    private Provider<GamificationApi> sponsoringRestServiceProvider;
    private Provider<CategoryRepository> categoryRepositoryProvider;
    private Provider<OfferListFragmentSubcomponent.Factory> offerListFragmentSubcomponentFactoryProvider;
    /**
     * This provider is unscoped. It is read directly by the remote sync map, and view models read
     * it through the DoubleCheck stored in sponsoringRepositoryProvider.
     */
    private Provider<SponsoringRepository> sponsoringRepositoryImplProvider;
    private Provider<StartActivitySubcomponent.Factory> startActivitySubcomponentFactoryProvider;
    /**
     * This class-keyed map has two entries. User maps to the user data source placeholder and
     * Sponsoring maps to the unscoped sponsoring factory.
     */
    private Provider<Map<Class<?>, SingleUpdateRepository>> mapOfRemoteSyncSourceProvider;
    private Provider<StartFragmentSubcomponent.Factory> startFragmentSubcomponentFactoryProvider;
    private Provider<SyncRepositoryRegistry> remoteSyncSourceRegistryProvider;
    private Provider<TutorialActivitySubcomponent.Factory> tutorialActivitySubcomponentFactoryProvider;
    /**
     * This is the scoped registry built over the two-entry map above. SyncDelegate receives this
     * provider when it is created.
     */
    private Provider<SyncRegistry> syncSourceProviderProvider;
    private Provider<TutorialItemFragmentSubcomponent.Factory> tutorialItemFragmentSubcomponentFactoryProvider;
    private Provider<SyncDelegate> syncDelegateProvider;
    private Provider<ElectricMeterWorkerSubcomponent.Factory> electricMeterWorkerSubcomponentFactoryProvider;
    private Provider<SafeSyncPersistence> safeSyncPersistenceProvider;
    private Provider<FcmIntentServiceSubcomponent.Factory> fcmIntentServiceSubcomponentFactoryProvider;
    /**
     * This is the only SyncPersistence binding in the component, and the sync manager is its
     * reader.
     */
    private Provider<SyncPersistence> syncPersistenceProvider;
    private Provider<PreloadUnimportantImagesWorkerSubcomponent.Factory> preloadUnimportantImagesWorkerSubcomponentFactoryProvider;
    /**
     * This is the ChangesApi on the primary Retrofit; only the sync manager reads it.
     */
    private Provider<ChangesApi> syncRestServiceProvider;
    /**
     * This provider returns the exact MainApplication that was passed to the builder.
     * contextProvider wraps it, so every Context injected from this graph is that same application
     * object.
     */
    private Provider<MainApplication> applicationProvider;
    private Provider<FavoriteUploader> favoriteUploaderProvider;
    private Provider<Context> contextProvider;
    private Provider<SavingUploader> savingUploaderProvider;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    /**
     * The set is rebuilt on each get() from two single-element providers, the favorite uploader
     * and the saving uploader. Both providers are unscoped, but each wraps a scoped syncer.
     */
    private Provider<Set<Uploader>> setOfUploaderProvider;
    /**
     * This is the scoped RxSharedPreferences over the scoped SharedPreferences. Its readers
     * include the saving data source, push manager, sync delegate, sync manager, user repository,
     * raffle repository, permission checker, tutorial repository and drawer presenter.
     */
    private Provider<RxSharedPreferences> appPreferencesProvider;
    private Provider<PreferenceStore> tutorialRepositoryImplProvider;
    private Provider<Gson> gsonProvider;
    private Provider<PreferenceStore> tutorialRepositoryProvider;
    /**
     * This is the scoped SessionManager built from the context and Gson. It is read by the user
     * data, sponsoring and raffle repositories.
     */
    private Provider<SessionManager> localJsonStoreProvider;
    private Provider<EventBus> eventBusProvider;
    /**
     * This is the scoped database. Every DatabaseModule DAO provider and SafeSyncPersistence
     * derive from it, so they all share one database instance.
     */
    private Provider<AppDatabase> appDatabaseProvider;
    private Provider<Navigator> navigatorProvider;
    private Provider<FavoriteDaoBase> favoriteDaoProvider;
    private Provider<PreloadListener> syncImagePreloaderProvider;
    private Provider<ChangeFavoriteDao> favoriteChangeDaoProvider;
    private Provider<Set<SyncCompletedListener>> setOfSyncCompletedListenerProvider;
    private Provider<EligibilityRequirementsActivitySubcomponent.Factory> eligibilityRequirementsActivitySubcomponentFactoryProvider;
    /**
     * This field, okHttpClientProvider and userDataSourceProvider are DelegateFactory
     * placeholders, not DoubleChecks themselves; the DoubleCheck is their delegate, set in
     * initialize2. Calling get() on any of them before its delegate is set throws
     * IllegalStateException.
     */
    private Provider<Retrofit> retrofitProvider;
    private Provider<SyncManager> syncManagerImplProvider;
    private Provider<EligibilityRequirementsFragmentSubcomponent.Factory> eligibilityRequirementsFragmentSubcomponentFactoryProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<UserDataRestService> userDataRestServiceProvider;
    private Provider<LicensesActivitySubcomponent.Factory> licensesActivitySubcomponentFactoryProvider;
    private Provider<UserDataRepository> userDataSourceProvider;
    private Provider<AuthInterceptor> primaryAuthInterceptorProvider;
    private Provider<LicensesFragmentSubcomponent.Factory> licensesFragmentSubcomponentFactoryProvider;
    /**
     * Built by NoAuthInterceptorFactory from the user data source placeholder. Only the secondary
     * client uses it.
     */
    private Provider<AuthInterceptor> secondaryAuthInterceptorProvider;
    private Provider<MeterReadingApi> meterReadingApiProvider;
    private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;
    /**
     * One logging interceptor is shared by both the primary and the secondary OkHttp clients.
     */
    private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;
    private Provider<MultipartUploadService> multipartUploadServiceProvider;
    private Provider<AboutFragmentSubcomponent.Factory> aboutFragmentSubcomponentFactoryProvider;
    /**
     * This field and the secondary Retrofit below form the second HTTP stack. Only the FavoriteApi
     * and the saving REST service are built on it. Every other REST service here (account,
     * gamification, changes, user data, meter reading, raffle, content, RalneVio) uses the primary
     * Retrofit.
     */
    private Provider<OkHttpClient> secondaryOkHttpClientProvider;
    private Provider<UploadService> uploadServiceProvider;
    private Provider<AllOffersListFragmentSubcomponent.Factory> allOffersListFragmentSubcomponentFactoryProvider;
    private Provider<Retrofit> secondaryRetrofitProvider;
    private Provider<ScheduledImageUploader> scheduledImageUploaderProvider;
    private Provider<CancelCardFragmentSubcomponent.Factory> cancelCardFragmentSubcomponentFactoryProvider;
    private Provider<FavoriteApi> favoriteRestServiceProvider;
    private Provider<ImageUploader> imageUploaderProvider;
    private Provider<ContactFragmentSubcomponent.Factory> contactFragmentSubcomponentFactoryProvider;
    /**
     * This is the scoped WorkManager, obtained through SchedulingModule from the context.
     */
    private Provider<WorkManager> workManagerProvider;
    private Provider<ImageResizer> imageResizerProvider;
    private Provider<ElectricMeterFragmentSubcomponent.Factory> electricMeterFragmentSubcomponentFactoryProvider;
    private Provider<WorkManagerScheduler> workManagerSchedulerProvider;
    private Provider<AppWorkerFactory> appWorkerFactoryProvider;
    private Provider<ElectricMeterResultFragmentSubcomponent.Factory> electricMeterResultFragmentSubcomponentFactoryProvider;
    private Provider<WorkManagerScheduler> workSchedulerProvider;
    private Provider<RaffleApi> raffleRestServiceProvider;
    private Provider<FavoriteListFragmentSubcomponent.Factory> favoritesFragmentSubcomponentFactoryProvider;
    private Provider<FavoriteSyncer> favoriteSyncerProvider;
    private Provider<RaffleRepositoryImpl> raffleRepositoryImplProvider;
    private Provider<LandingFragmentSubcomponent.Factory> landingFragmentSubcomponentFactoryProvider;
    /**
     * Mind the types. savingDaoProvider yields a SavingRepository and sits in the sync map under
     * Saving, while savingChangeDaoProvider yields a SavingDao. Both come from the shared
     * database.
     */
    private Provider<SavingRepository> savingDaoProvider;
    private Provider<RaffleRepository> raffleRepositoryProvider;
    private Provider<OfferCategoryFragmentSubcomponent.Factory> offerCategoryFragmentSubcomponentFactoryProvider;
    private Provider<LimitedOffersFragmentSubcomponent.Factory> limitedOffersFragmentSubcomponentFactoryProvider;
    private Provider<SavingDao> savingChangeDaoProvider;
    private Provider<WebviewContentRepositoryImpl> webviewContentRepositoryImplProvider;
    private Provider<OfferFinderFragmentSubcomponent.Factory> offerFinderFragmentSubcomponentFactoryProvider;
    private Provider<OfferDao> offerDaoProvider;
    private Provider<WebviewContentRepository> webviewContentRepositoryProvider;
    private Provider<ProjectsFragmentSubcomponent.Factory> projectsFragmentSubcomponentFactoryProvider;
    private Provider<RedeemedCouponDaoBase> redeemedCouponDaoProvider;
    private Provider<AppInfo> appInfoProvider;
    private Provider<RaffleFragmentSubcomponent.Factory> raffleFragmentSubcomponentFactoryProvider;
    private Provider<OfferRepositoryImpl> offerRepositoryImplProvider;
    private Provider<ContentApi> contactRestServiceProvider;
    private Provider<SavingHistoryFragmentSubcomponent.Factory> savingHistoryFragmentSubcomponentFactoryProvider;
    private Provider<OfferRepository> offerRepositoryProvider;
    private Provider<ContactRepository> contactRepositoryImplProvider;
    private Provider<PushMessageDialogFragmentSubcomponent.Factory> pushMessageDialogFragmentSubcomponentFactoryProvider;
    private Provider<SavingRestService> savingRestServiceProvider;
    private Provider<ContactRepository> contactRepositoryProvider;
    private Provider<TutorialFragmentSubcomponent.Factory> tutorialFragmentSubcomponentFactoryProvider;
    /**
     * One SavingSynchronizer instance fills several roles. It is a user state listener, a
     * sync-completed listener and the source of the saving uploader, and it is cast to
     * SavingDataSource for the saving screens.
     */
    private Provider<SavingSynchronizer> savingDataSourceProvider;
    private Provider<SliderItemRepository> sliderRepositoryImplProvider;
    private Provider<CheckRalneVioFragmentSubcomponent.Factory> checkRalneVioFragmentSubcomponentFactoryProvider;
    private Provider<Set<UserStateListener>> setOfUserChangeListenerProvider;
    private Provider<SliderItemSource> sliderRepositoryProvider;
    private Provider<RalneVioFragmentSubcomponent.Factory> ralneVioFragmentSubcomponentFactoryProvider;
    /**
     * This is the AccountApi on the primary Retrofit; only the push message manager reads it.
     */
    private Provider<AccountApi> pushRestServiceProvider;
    private Provider<SponsoringRepository> sponsoringRepositoryProvider;
    private Provider<OfferDetailActivitySubcomponent.Factory> offerDetailActivitySubcomponentFactoryProvider;
    private Provider<PushMessageManagerImpl> pushMessageManagerImplProvider;
    private Provider<LandingRepository> landingRepositoryImplProvider;
    private Provider<OfferDetailFragmentSubcomponent.Factory> offerDetailFragmentSubcomponentFactoryProvider;
    private Provider<PushMessageManager> pushMessageManagerProvider;
    private Provider<LandingSource> landingRepositoryProvider;
    private Provider<WebviewContentActivitySubcomponent.Factory> webviewContentActivitySubcomponentFactoryProvider;
    private Provider<CategoryDao> categoryDaoProvider;
    /**
     * This is the scoped permission checker. It is shared by the company location repository, the
     * landing presenter and the offer finder presenter.
     */
    private Provider<PermissionChecker> permissionCheckerProvider;
    private Provider<WebviewContentFragmentSubcomponent.Factory> webviewContentFragmentSubcomponentFactoryProvider;
    private Provider<CompanyDao> companyDaoProvider;
    /**
     * It comes from DatabaseModule's company location offer factory. It is not in the sync DAO
     * map, and only the company location repository reads it.
     */
    private Provider<TriggeredCompanyLocationDao> triggeredCompanyLocationDaoProvider;

    /**
     * initialize must run before initialize2. initialize2 reads providers created in initialize,
     * such as contextProvider, tutorialRepositoryProvider and syncPersistenceProvider, and fills the
     * delegates that initialize left empty. Swapping the calls would pass null providers into the
     * factories.
     */
    private DaggerAppComponent(MainApplication application) {
        // Neither pass calls get() on any provider. Objects are created later, when something
        // first asks for them.
        initialize(application);
        initialize2(application);
    }

    /**
     * First wiring pass. It creates the subcomponent factory providers, then the preferences
     * chain, Gson, the session manager, the database and its DAOs, the secondary HTTP stack,
     * favorite and saving sync, the push manager, the sync DAO map and sync persistence. Anything
     * here that needs the user data source, the primary client or the primary Retrofit receives
     * one of the empty DelegateFactory placeholders created in this method.
     */
    private void initialize(MainApplication application) {
        // Each anonymous provider creates a fresh, stateless factory on get().
        // mapOfClassOfAndProviderOfAndroidInjectorFactoryOf later keys these providers by
        // activity, fragment, worker or service class.
        eligibilityRequirementsActivitySubcomponentFactoryProvider = new Provider<EligibilityRequirementsActivitySubcomponent.Factory>() {
            @Override
            public EligibilityRequirementsActivitySubcomponent.Factory get() {
                return new EligibilityRequirementsActivitySubcomponentFactory();
            }
        };
        eligibilityRequirementsFragmentSubcomponentFactoryProvider = new Provider<EligibilityRequirementsFragmentSubcomponent.Factory>() {
            @Override
            public EligibilityRequirementsFragmentSubcomponent.Factory get() {
                return new EligibilityRequirementsFragmentSubcomponentFactory();
            }
        };
        licensesActivitySubcomponentFactoryProvider = new Provider<LicensesActivitySubcomponent.Factory>() {
            @Override
            public LicensesActivitySubcomponent.Factory get() {
                return new LicensesActivitySubcomponentFactory();
            }
        };
        licensesFragmentSubcomponentFactoryProvider = new Provider<LicensesFragmentSubcomponent.Factory>() {
            @Override
            public LicensesFragmentSubcomponent.Factory get() {
                return new LicensesFragmentSubcomponentFactory();
            }
        };
        mainActivitySubcomponentFactoryProvider = new Provider<MainActivitySubcomponent.Factory>() {
            @Override
            public MainActivitySubcomponent.Factory get() {
                return new MainActivitySubcomponentFactory();
            }
        };
        aboutFragmentSubcomponentFactoryProvider = new Provider<AboutFragmentSubcomponent.Factory>() {
            @Override
            public AboutFragmentSubcomponent.Factory get() {
                return new AboutFragmentSubcomponentFactory();
            }
        };
        allOffersListFragmentSubcomponentFactoryProvider = new Provider<AllOffersListFragmentSubcomponent.Factory>() {
            @Override
            public AllOffersListFragmentSubcomponent.Factory get() {
                return new AllOffersListFragmentSubcomponentFactory();
            }
        };
        cancelCardFragmentSubcomponentFactoryProvider = new Provider<CancelCardFragmentSubcomponent.Factory>() {
            @Override
            public CancelCardFragmentSubcomponent.Factory get() {
                return new CancelCardFragmentSubcomponentFactory();
            }
        };
        contactFragmentSubcomponentFactoryProvider = new Provider<ContactFragmentSubcomponent.Factory>() {
            @Override
            public ContactFragmentSubcomponent.Factory get() {
                return new ContactFragmentSubcomponentFactory();
            }
        };
        electricMeterFragmentSubcomponentFactoryProvider = new Provider<ElectricMeterFragmentSubcomponent.Factory>() {
            @Override
            public ElectricMeterFragmentSubcomponent.Factory get() {
                return new ElectricMeterFragmentSubcomponentFactory();
            }
        };
        electricMeterResultFragmentSubcomponentFactoryProvider = new Provider<ElectricMeterResultFragmentSubcomponent.Factory>() {
            @Override
            public ElectricMeterResultFragmentSubcomponent.Factory get() {
                return new ElectricMeterResultFragmentSubcomponentFactory();
            }
        };
        favoritesFragmentSubcomponentFactoryProvider = new Provider<FavoriteListFragmentSubcomponent.Factory>() {
            @Override
            public FavoriteListFragmentSubcomponent.Factory get() {
                return new FavoritesFragmentSubcomponentFactory();
            }
        };
        landingFragmentSubcomponentFactoryProvider = new Provider<LandingFragmentSubcomponent.Factory>() {
            @Override
            public LandingFragmentSubcomponent.Factory get() {
                return new LandingFragmentSubcomponentFactory();
            }
        };
        offerCategoryFragmentSubcomponentFactoryProvider = new Provider<OfferCategoryFragmentSubcomponent.Factory>() {
            @Override
            public OfferCategoryFragmentSubcomponent.Factory get() {
                return new OfferCategoryFragmentSubcomponentFactory();
            }
        };
        limitedOffersFragmentSubcomponentFactoryProvider = new Provider<LimitedOffersFragmentSubcomponent.Factory>() {
            @Override
            public LimitedOffersFragmentSubcomponent.Factory get() {
                return new LimitedOffersFragmentSubcomponentFactory();
            }
        };
        offerFinderFragmentSubcomponentFactoryProvider = new Provider<OfferFinderFragmentSubcomponent.Factory>() {
            @Override
            public OfferFinderFragmentSubcomponent.Factory get() {
                return new OfferFinderFragmentSubcomponentFactory();
            }
        };
        projectsFragmentSubcomponentFactoryProvider = new Provider<ProjectsFragmentSubcomponent.Factory>() {
            @Override
            public ProjectsFragmentSubcomponent.Factory get() {
                return new ProjectsFragmentSubcomponentFactory();
            }
        };
        raffleFragmentSubcomponentFactoryProvider = new Provider<RaffleFragmentSubcomponent.Factory>() {
            @Override
            public RaffleFragmentSubcomponent.Factory get() {
                return new RaffleFragmentSubcomponentFactory();
            }
        };
        savingHistoryFragmentSubcomponentFactoryProvider = new Provider<SavingHistoryFragmentSubcomponent.Factory>() {
            @Override
            public SavingHistoryFragmentSubcomponent.Factory get() {
                return new SavingHistoryFragmentSubcomponentFactory();
            }
        };
        pushMessageDialogFragmentSubcomponentFactoryProvider = new Provider<PushMessageDialogFragmentSubcomponent.Factory>() {
            @Override
            public PushMessageDialogFragmentSubcomponent.Factory get() {
                return new PushMessageDialogFragmentSubcomponentFactory();
            }
        };
        tutorialFragmentSubcomponentFactoryProvider = new Provider<TutorialFragmentSubcomponent.Factory>() {
            @Override
            public TutorialFragmentSubcomponent.Factory get() {
                return new TutorialFragmentSubcomponentFactory();
            }
        };
        checkRalneVioFragmentSubcomponentFactoryProvider = new Provider<CheckRalneVioFragmentSubcomponent.Factory>() {
            @Override
            public CheckRalneVioFragmentSubcomponent.Factory get() {
                return new CheckRalneVioFragmentSubcomponentFactory();
            }
        };
        ralneVioFragmentSubcomponentFactoryProvider = new Provider<RalneVioFragmentSubcomponent.Factory>() {
            @Override
            public RalneVioFragmentSubcomponent.Factory get() {
                return new RalneVioFragmentSubcomponentFactory();
            }
        };
        offerDetailActivitySubcomponentFactoryProvider = new Provider<OfferDetailActivitySubcomponent.Factory>() {
            @Override
            public OfferDetailActivitySubcomponent.Factory get() {
                return new OfferDetailActivitySubcomponentFactory();
            }
        };
        offerDetailFragmentSubcomponentFactoryProvider = new Provider<OfferDetailFragmentSubcomponent.Factory>() {
            @Override
            public OfferDetailFragmentSubcomponent.Factory get() {
                return new OfferDetailFragmentSubcomponentFactory();
            }
        };
        webviewContentActivitySubcomponentFactoryProvider = new Provider<WebviewContentActivitySubcomponent.Factory>() {
            @Override
            public WebviewContentActivitySubcomponent.Factory get() {
                return new WebviewContentActivitySubcomponentFactory();
            }
        };
        webviewContentFragmentSubcomponentFactoryProvider = new Provider<WebviewContentFragmentSubcomponent.Factory>() {
            @Override
            public WebviewContentFragmentSubcomponent.Factory get() {
                return new WebviewContentFragmentSubcomponentFactory();
            }
        };
        offerOnlineActivitySubcomponentFactoryProvider = new Provider<OfferOnlineActivitySubcomponent.Factory>() {
            @Override
            public OfferOnlineActivitySubcomponent.Factory get() {
                return new OfferOnlineActivitySubcomponentFactory();
            }
        };
        offerOnlineFragmentSubcomponentFactoryProvider = new Provider<OfferOnlineFragmentSubcomponent.Factory>() {
            @Override
            public OfferOnlineFragmentSubcomponent.Factory get() {
                return new OfferOnlineFragmentSubcomponentFactory();
            }
        };
        privacyActivitySubcomponentFactoryProvider = new Provider<PrivacyActivitySubcomponent.Factory>() {
            @Override
            public PrivacyActivitySubcomponent.Factory get() {
                return new PrivacyActivitySubcomponentFactory();
            }
        };
        privacyFragmentSubcomponentFactoryProvider = new Provider<PrivacyFragmentSubcomponent.Factory>() {
            @Override
            public PrivacyFragmentSubcomponent.Factory get() {
                return new PrivacyFragmentSubcomponentFactory();
            }
        };
        registerActivitySubcomponentFactoryProvider = new Provider<RegisterActivitySubcomponent.Factory>() {
            @Override
            public RegisterActivitySubcomponent.Factory get() {
                return new RegisterActivitySubcomponentFactory();
            }
        };
        registerFragmentSubcomponentFactoryProvider = new Provider<RegisterFragmentSubcomponent.Factory>() {
            @Override
            public RegisterFragmentSubcomponent.Factory get() {
                return new RegisterFragmentSubcomponentFactory();
            }
        };
        savingCalculatorActivitySubcomponentFactoryProvider = new Provider<SavingCalculatorActivitySubcomponent.Factory>() {
            @Override
            public SavingCalculatorActivitySubcomponent.Factory get() {
                return new SavingCalculatorActivitySubcomponentFactory();
            }
        };
        savingCalculatorFragmentSubcomponentFactoryProvider = new Provider<SavingCalculatorFragmentSubcomponent.Factory>() {
            @Override
            public SavingCalculatorFragmentSubcomponent.Factory get() {
                return new SavingCalculatorFragmentSubcomponentFactory();
            }
        };
        searchActivitySubcomponentFactoryProvider = new Provider<SearchActivitySubcomponent.Factory>() {
            @Override
            public SearchActivitySubcomponent.Factory get() {
                return new SearchActivitySubcomponentFactory();
            }
        };
        offerListFragmentSubcomponentFactoryProvider = new Provider<OfferListFragmentSubcomponent.Factory>() {
            @Override
            public OfferListFragmentSubcomponent.Factory get() {
                return new OfferListFragmentSubcomponentFactory();
            }
        };
        startActivitySubcomponentFactoryProvider = new Provider<StartActivitySubcomponent.Factory>() {
            @Override
            public StartActivitySubcomponent.Factory get() {
                return new StartActivitySubcomponentFactory();
            }
        };
        startFragmentSubcomponentFactoryProvider = new Provider<StartFragmentSubcomponent.Factory>() {
            @Override
            public StartFragmentSubcomponent.Factory get() {
                return new StartFragmentSubcomponentFactory();
            }
        };
        tutorialActivitySubcomponentFactoryProvider = new Provider<TutorialActivitySubcomponent.Factory>() {
            @Override
            public TutorialActivitySubcomponent.Factory get() {
                return new TutorialActivitySubcomponentFactory();
            }
        };
        tutorialItemFragmentSubcomponentFactoryProvider = new Provider<TutorialItemFragmentSubcomponent.Factory>() {
            @Override
            public TutorialItemFragmentSubcomponent.Factory get() {
                return new TutorialItemFragmentSubcomponentFactory();
            }
        };
        electricMeterWorkerSubcomponentFactoryProvider = new Provider<ElectricMeterWorkerSubcomponent.Factory>() {
            @Override
            public ElectricMeterWorkerSubcomponent.Factory get() {
                return new ElectricMeterWorkerSubcomponentFactory();
            }
        };
        fcmIntentServiceSubcomponentFactoryProvider = new Provider<FcmIntentServiceSubcomponent.Factory>() {
            @Override
            public FcmIntentServiceSubcomponent.Factory get() {
                return new FcmIntentServiceSubcomponentFactory();
            }
        };
        preloadUnimportantImagesWorkerSubcomponentFactoryProvider = new Provider<PreloadUnimportantImagesWorkerSubcomponent.Factory>() {
            @Override
            public PreloadUnimportantImagesWorkerSubcomponent.Factory get() {
                return new PreloadUnimportantImagesWorkerSubcomponentFactory();
            }
        };
        // The chain is built from the inside out. The application instance comes first, then its
        // Context view, then SharedPreferences, then RxSharedPreferences; every outer step is a
        // DoubleCheck, so one instance of each is shared. The raw (Provider) cast lets the
        // MainApplication provider serve where a Provider of Context is expected. Raw casts like
        // this are not checked when compiled, so a wrong type would fail only where the value is
        // used.
        appPreferencesProvider = DoubleCheck.provider(RxPreferencesFactory.create(sharedPreferencesProvider = DoubleCheck.provider(PreferencesFactory.create(contextProvider = DoubleCheck.provider((Provider) (applicationProvider = InstanceFactory.create(application)))))));
        // The local alias is the same provider as gsonProvider. The primary Retrofit reads
        // gsonProvider in initialize2, so the session manager and Retrofit share one Gson.
        Provider gson = gsonProvider = DoubleCheck.provider(GsonFactory.getInstance());
        // Like every statement in both passes, this one must follow the assignment of each
        // provider it passes in. create() takes the provider reference as it is at this point, so
        // a field not yet assigned would be passed as null.
        localJsonStoreProvider = DoubleCheck.provider(SessionManagerFactory.create(contextProvider, gson));
        // The database provider is assigned inside this statement, and every later DAO statement
        // reads it. Moving any DAO statement above this one would hand it a null database
        // provider.
        favoriteDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideFavoriteDaoFactory.create(appDatabaseProvider = DoubleCheck.provider(DatabaseFactory.create(contextProvider))));
        // The favorite change DAO is distinct from the favorite DAO and is not in the sync DAO
        // map. Only the favorite syncer reads it.
        favoriteChangeDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideFavoriteChangeDaoFactory.create(appDatabaseProvider));
        // Retrofit, OkHttp and the user data source depend on each other; their delegates are set in initialize2
        retrofitProvider = new DelegateFactory<>();
        okHttpClientProvider = new DelegateFactory<>();
        // userDataSourceProvider is created here, inside the interceptor's argument, as an empty
        // DelegateFactory. The secondary interceptor, the saving data source and the remote sync
        // map all hold this placeholder before it has a target.
        secondaryAuthInterceptorProvider = DoubleCheck.provider(NoAuthInterceptorFactory.create((Provider) (userDataSourceProvider = new DelegateFactory<>())));
        Provider logging = httpLoggingInterceptorProvider = DoubleCheck.provider(LoggingInterceptorFactory.getInstance());
        // The secondary client is given the primary client's placeholder, the no-auth interceptor
        // and the shared logging interceptor, all as providers. Nothing is built until something
        // first calls get() on it.
        Provider secondaryClient = secondaryOkHttpClientProvider = DoubleCheck.provider(NoAuthHttpClientFactory.create(okHttpClientProvider, secondaryAuthInterceptorProvider, logging));
        // This statement creates two scoped objects. The first is the secondary Retrofit, from the
        // primary Retrofit placeholder and the secondary client. The second is the FavoriteApi
        // built on that secondary Retrofit.
        favoriteRestServiceProvider = DoubleCheck.provider(FavoriteApiFactory.create(secondaryRetrofitProvider = DoubleCheck.provider(RetrofitWithClientFactory.create(retrofitProvider, secondaryClient))));
        // WorkManager comes from the context. WorkManagerScheduler_Factory is unscoped, so
        // workSchedulerProvider is the DoubleCheck that gives a single scheduler to both the
        // favorite syncer and the saving data source.
        Provider workScheduler = workSchedulerProvider = DoubleCheck.provider((Provider) (workManagerSchedulerProvider = WorkManagerScheduler_Factory.create(workManagerProvider = DoubleCheck.provider(SchedulingModule_ProvideWorkManagerFactory.create(contextProvider)))));
        // One favorite syncer reads the favorite and favorite change DAOs, the FavoriteApi on the
        // secondary stack and the shared scheduler. The same singleton later joins the user state
        // listener set, backs the favorite uploader and is cast to FavoriteStore by the offer
        // screens.
        favoriteSyncerProvider = DoubleCheck.provider(FavoriteSyncerProvider.create(favoriteDaoProvider, favoriteChangeDaoProvider, favoriteRestServiceProvider, workScheduler));
        savingDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideSavingDaoFactory.create(appDatabaseProvider));
        savingChangeDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideSavingChangeDaoFactory.create(appDatabaseProvider));
        // The offer and redeemed coupon DAOs feed the offer repository two statements below. Both
        // also appear in the sync DAO map.
        offerDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideOfferDaoFactory.create(appDatabaseProvider));
        Provider redeemedCouponDao = redeemedCouponDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideRedeemedCouponDaoFactory.create(appDatabaseProvider));
        // A single offer repository serves the saving data source, the user state listener set,
        // the landing repository, the FCM service and the offer screens.
        offerRepositoryProvider = DoubleCheck.provider((Provider) (offerRepositoryImplProvider = OfferRepositoryProvider.create(offerDaoProvider, redeemedCouponDao)));
        // The saving REST service sits on the secondary Retrofit, like the FavoriteApi.
        Provider savingRestService = savingRestServiceProvider = DoubleCheck.provider(SavingServiceFactory.create(secondaryRetrofitProvider));
        // The saving data source takes the user data source placeholder. That placeholder's
        // delegate, set in initialize2, in turn lists this provider among the user state
        // listeners, so the wiring loops back to here. The DelegateFactory is what makes that loop
        // possible to wire.
        savingDataSourceProvider = DoubleCheck.provider(SavingSynchronizer_Factory.create(savingDaoProvider, savingChangeDaoProvider, (Provider) userDataSourceProvider, offerRepositoryProvider, savingRestService, appPreferencesProvider, workSchedulerProvider));
        // SetFactory with three single-element providers and zero collection providers, giving a
        // three-element set. Each get() builds a new set from the three DoubleCheck providers, so
        // it always contains the same favorite syncer, saving data source and offer repository
        // objects.
        setOfUserChangeListenerProvider = SetFactory.<UserStateListener>builder(3, 0).addProvider(favoriteSyncerProvider).addProvider(savingDataSourceProvider).addProvider((Provider) offerRepositoryProvider).build();
        // The push message manager uses RxSharedPreferences and the AccountApi on the primary
        // Retrofit. Its single instance is shared by the user repository, the FCM service, the
        // push dialog and every activity's push handler.
        Provider pushRestService = pushRestServiceProvider = DoubleCheck.provider(AccountApiFactory.create(retrofitProvider));
        pushMessageManagerProvider = DoubleCheck.provider((Provider) (pushMessageManagerImplProvider = PushMessageManagerImpl_Factory.create(appPreferencesProvider, pushRestService)));
        // Each DAO below is a DoubleCheck over the shared database and goes into the sync DAO map
        // two statements down. Some are also read by repositories or by the worker factory in
        // initialize2.
        categoryDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideCategoryDaoFactory.create(appDatabaseProvider));
        companyDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideCompanyDaoFactory.create(appDatabaseProvider));
        companyLocationDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideCompanyLocationDaoFactory.create(appDatabaseProvider));
        offerOrderDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideOfferOrderDaoFactory.create(appDatabaseProvider));
        raffleDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideRaffleDaoFactory.create(appDatabaseProvider));
        sliderItemDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideSliderItemDaoFactory.create(appDatabaseProvider));
        sliderItemOrderDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideSliderItemOrderDaoFactory.create(appDatabaseProvider));
        appVersionDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideAppVersionDaoFactory.create(appDatabaseProvider));
        webviewContentDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideWebviewContentDaoFactory.create(appDatabaseProvider));
        // Thirteen entries, one per synced model class, matching builder(13). The values are the
        // DAO providers themselves, cast raw to BatchHandler providers. Each DAO type used here
        // must therefore be a BatchHandler for the sync delegate to use it.
        mapOfSyncDaoProvider = MapFactory.<Class<? extends IdentifiedModel>, BatchHandler>builder(13).put(Category.class, (Provider) categoryDaoProvider).put(Company.class, (Provider) companyDaoProvider).put(CompanyLocation.class, (Provider) companyLocationDaoProvider).put(Favorite.class, (Provider) favoriteDaoProvider)
                .put(Offer.class, (Provider) offerDaoProvider).put(OfferOrder.class, (Provider) offerOrderDaoProvider).put(Raffle.class, (Provider) raffleDaoProvider).put(RedeemedCoupon.class, (Provider) redeemedCouponDaoProvider)
                .put(Saving.class, (Provider) savingDaoProvider).put(SliderItem.class, (Provider) sliderItemDaoProvider).put(SliderItemOrder.class, (Provider) sliderItemOrderDaoProvider).put(AppVersion.class, (Provider) appVersionDaoProvider)
                .put(WebviewContent.class, (Provider) webviewContentDaoProvider).build();
        // The sponsoring repository combines the session manager with the GamificationApi on the
        // primary Retrofit.
        Provider sponsoringRestService = sponsoringRestServiceProvider = DoubleCheck.provider(GamificationApiFactory.create(retrofitProvider));
        sponsoringRepositoryImplProvider = SponsoringRepository_Factory.create(localJsonStoreProvider, sponsoringRestService);
        // The registry is wired over a two-entry map, User to the user data source placeholder and
        // Sponsoring to the unscoped sponsoring factory. This lets the registry, and the sync
        // delegate after it, be wired before the user data source exists.
        Provider syncSourceProvider = syncSourceProviderProvider = DoubleCheck.provider((Provider) (remoteSyncSourceRegistryProvider = RegistryFactory.create(mapOfRemoteSyncSourceProvider = MapFactory.<Class<?>, SingleUpdateRepository>builder(2).put(User.class, (Provider) userDataSourceProvider).put(Sponsoring.class, (Provider) sponsoringRepositoryImplProvider).build())));
        // SyncDelegate is one per component. SafeSyncPersistence is exposed only through the DoubleCheck
        // SyncPersistence binding, so it is shared only when requested as SyncPersistence.
        syncPersistenceProvider = DoubleCheck.provider((Provider) (safeSyncPersistenceProvider = SafeSyncPersistenceFactory.create(syncDelegateProvider = DoubleCheck.provider(SyncDelegate_Factory.create(mapOfSyncDaoProvider, appPreferencesProvider, syncSourceProvider, SchemaVersionProvider.getInstance())), appDatabaseProvider)));
        // This ChangesApi is created on the primary Retrofit placeholder, and only the sync
        // manager reads it.
        syncRestServiceProvider = DoubleCheck.provider(ChangesApiFactory.create(retrofitProvider));
        // The raw cast passes the FavoriteSyncer provider where the uploader factory
        // expects its own parameter type. The uploader and the view models share the singleton
        // from favoriteSyncerProvider.
        favoriteUploaderProvider = FavoriteUploaderProvider.create((Provider) favoriteSyncerProvider);
        // The saving uploader wraps the same saving data source singleton. Like the favorite
        // uploader, it is unscoped.
        savingUploaderProvider = SavingUploader_Factory.create((Provider) savingDataSourceProvider);
        // Two single-element providers and no collection providers, so the set holds exactly the
        // favorite and saving uploaders. The sync manager receives this set in initialize2.
        setOfUploaderProvider = SetFactory.<Uploader>builder(2, 0).addProvider(favoriteUploaderProvider).addProvider(savingUploaderProvider).build();
        // The tutorial repository is created here because initialize2 builds the navigator
        // from it. Moving this line after that use would pass a null provider.
        tutorialRepositoryProvider = DoubleCheck.provider((Provider) (tutorialRepositoryImplProvider = TutorialRepositoryImpl_Factory.create(appPreferencesProvider)));
    }

    /**
     * Second pass. It builds what depends on the navigator, fills the three DelegateFactory
     * placeholders in the order user data source, OkHttp, Retrofit, and then wires the remaining
     * REST services, repositories and the worker factory.
     */
    private void initialize2(MainApplication application) {
        // The event bus singleton is read only by the primary Retrofit factory, in the last
        // setDelegate call below.
        Provider eventBus = eventBusProvider = (Provider) DoubleCheck.provider(EventBusFactory.getInstance());
        // The navigator depends on the tutorial repository and context. Every
        // activity helper and most view models read it, so it is one DoubleCheck instance.
        Provider navigator = navigatorProvider = DoubleCheck.provider(Navigator_Factory.create(tutorialRepositoryProvider, contextProvider));
        // The image preload listener takes the context, the company DAO and the navigator, so it
        // must be wired after the navigator. It joins the sync-completed listener set in the next
        // statement.
        syncImagePreloaderProvider = DoubleCheck.provider(PreloadListenerFactory.create(contextProvider, companyDaoProvider, navigator));
        // Two sync-completed listeners: the preload listener and the saving data source. builder(2,
        // 0) must match the number of addProvider calls.
        SetFactory syncCompletedListeners = (SetFactory) (setOfSyncCompletedListenerProvider = SetFactory.<SyncCompletedListener>builder(2, 0).addProvider(syncImagePreloaderProvider).addProvider(savingDataSourceProvider).build());
        // The sync manager is built here and needed by the user repository delegate set in the
        // next statements. It must come before the setDelegate below.
        syncManagerImplProvider = DoubleCheck.provider(SyncManagerFactory.create(syncPersistenceProvider, syncRestServiceProvider, setOfUploaderProvider, syncCompletedListeners, appPreferencesProvider));
        // UserDataRestService is created on the primary Retrofit placeholder. Retrofit's delegate
        // is set a few statements later, and nothing resolves it in between.
        Provider userDataRestService = userDataRestServiceProvider = DoubleCheck.provider(UserDataServiceFactory.create(retrofitProvider));
        // This fills the first placeholder. UserDataRepository receives preferences, the session
        // manager, the three user state listeners, the push manager, the sync manager and its REST
        // service. DoubleCheck makes it a single object, so every earlier holder of the
        // placeholder sees the same instance. setDelegate may run only once per DelegateFactory; a
        // second call throws IllegalStateException.
        DelegateFactory.setDelegate(userDataSourceProvider, DoubleCheck.provider(UserDataRepository_Factory.create(appPreferencesProvider, localJsonStoreProvider, setOfUserChangeListenerProvider, pushMessageManagerProvider, (Provider) syncManagerImplProvider, userDataRestService)));
        // The primary auth interceptor reads the user data source through its delegate. After the
        // line above it resolves to the same singleton the rest of the app uses as SettingsRepository.
        Provider primaryAuthInterceptor = primaryAuthInterceptorProvider = DoubleCheck.provider(AuthInterceptorFactory.create((Provider) userDataSourceProvider));
        // This fills the OkHttp placeholder with the primary client, built from the primary auth
        // interceptor and the shared logging interceptor. The secondary client, wired in
        // initialize, was handed this same placeholder.
        DelegateFactory.setDelegate(okHttpClientProvider, DoubleCheck.provider(HttpClientFactory.create(primaryAuthInterceptor, httpLoggingInterceptorProvider)));
        // Retrofit also takes the user data source and the event bus. Retrofit, the primary
        // interceptor and the user repository therefore all resolve to the same singleton set in
        // the line above.
        DelegateFactory.setDelegate(retrofitProvider, DoubleCheck.provider(RetrofitFactory.create(okHttpClientProvider, gsonProvider, (Provider) userDataSourceProvider, eventBusProvider)));
        // The image chain runs from the REST service through the upload service to the uploader. It uses
        // the primary Retrofit, whose delegate is already set, but nothing is created until
        // imageUploaderProvider.get() is first called.
        imageUploaderProvider = DoubleCheck.provider((Provider) (scheduledImageUploaderProvider = ScheduledImageUploaderFactory.create(uploadServiceProvider = DoubleCheck.provider((Provider) (multipartUploadServiceProvider = MultipartUploadServiceFactory.create(meterReadingApiProvider = DoubleCheck.provider(DataServiceFactory.create(retrofitProvider))))))));
        // The image resizer needs only the context. It goes to the worker factory along with the
        // image uploader.
        Provider imageResizer = imageResizerProvider = DoubleCheck.provider(ImageResizerFactory.create(contextProvider));
        // The worker factory reads four DAOs and is injected into MainApplication. Resolving it
        // at injection time creates the uploader, upload service and the primary Retrofit chain.
        appWorkerFactoryProvider = DoubleCheck.provider(AppWorkerFactory_Factory.create(imageUploaderProvider, imageResizer, sliderItemDaoProvider, offerDaoProvider, raffleDaoProvider, savingDaoProvider, (Provider) syncManagerImplProvider));
        Provider raffleRestService = raffleRestServiceProvider = DoubleCheck.provider(RaffleApiFactory.create(retrofitProvider));
        // The raffle repository combines the raffle DAO, preferences, the session manager and
        // RaffleApi. Its single instance is read by the raffle presenter, the drawer presenter and
        // the FCM service.
        raffleRepositoryProvider = DoubleCheck.provider((Provider) (raffleRepositoryImplProvider = RaffleRepositoryImpl_Factory.create(raffleDaoProvider, appPreferencesProvider, localJsonStoreProvider, raffleRestService)));
        // One webview content repository serves the FCM service, the webview fragment, the landing
        // presenter and the drawer presenter.
        webviewContentRepositoryProvider = DoubleCheck.provider((Provider) (webviewContentRepositoryImplProvider = WebviewContentRepositoryFactory.create(webviewContentDaoProvider)));
        // AppInfo comes from the context and is read only by the about screen's HomePresenter.
        appInfoProvider = DoubleCheck.provider(AppInfo_Factory.create(contextProvider));
        // The ContentApi on the primary Retrofit feeds the contact repository. The contact
        // presenter reads the wrapped, scoped instance.
        contactRepositoryProvider = DoubleCheck.provider((Provider) (contactRepositoryImplProvider = ContactRepository_Factory.create(contactRestServiceProvider = DoubleCheck.provider(ContentApiFactory.create(retrofitProvider)))));
        // The slider repository sits over the slider item DAO. It is read only through the landing
        // repository.
        sliderRepositoryProvider = DoubleCheck.provider((Provider) (sliderRepositoryImplProvider = SliderItemRepositoryFactory.create(sliderItemDaoProvider)));
        // This wraps the same unscoped factory that the sync map in initialize uses. View models get
        // one shared instance here, while the sync map creates its own on each lookup.
        Provider sponsoringRepository = sponsoringRepositoryProvider = DoubleCheck.provider((Provider) sponsoringRepositoryImplProvider);
        // The landing repository receives the scoped sponsoring repository made in the previous
        // statement, so it shares that instance with ProjectsPresenter but not with the remote
        // sync map.
        landingRepositoryProvider = DoubleCheck.provider((Provider) (landingRepositoryImplProvider = LandingRepositoryFactory.create(sliderRepositoryProvider, offerRepositoryProvider, (Provider) userDataSourceProvider, sponsoringRepository, contextProvider)));
        // The permission checker is built from the context and RxSharedPreferences.
        permissionCheckerProvider = DoubleCheck.provider(PermissionCheckerFactory.create(contextProvider, appPreferencesProvider));
        triggeredCompanyLocationDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideCompanyLocationOfferDaoFactory.create(appDatabaseProvider));
        Provider localStorage = localStorageProvider = DoubleCheck.provider(StorageFactory.create(contextProvider));
        // The company location repository receives both the local storage and the permission
        // checker. Both are component singletons, so location state is shared with the landing and
        // offer finder view models.
        companyLocationRepositoryProvider = DoubleCheck.provider((Provider) (companyLocationRepositoryImplProvider = CompanyLocationRepositoryImpl_Factory.create(companyLocationDaoProvider, triggeredCompanyLocationDaoProvider, localStorage, permissionCheckerProvider)));
        // NetworkChecker comes from the context. The start presenter reads it directly and the
        // raffle presenter reads it through a Lazy.
        networkCheckerProvider = DoubleCheck.provider(NetworkChecker_Factory.create(contextProvider));
        // The primary Retrofit supplies this RalneVioApi. It is read only through the Lazy that
        // the RalneVio fragment subcomponent creates.
        ralneVioRestServiceProvider = DoubleCheck.provider(RalneVioApiFactory.create(retrofitProvider));
        // The start presenter reads the app version repository. Its DAO also appears in the sync
        // DAO map.
        appVersionRepositoryProvider = DoubleCheck.provider((Provider) (appVersionRepositoryImplProvider = AppVersionRepositoryFactory.create(appVersionDaoProvider)));
        // The category repository is read only by the FCM service, through a Lazy.
        categoryRepositoryProvider = DoubleCheck.provider((Provider) (categoryRepositoryImplProvider = CategoryRepositoryFactory.create(categoryDaoProvider)));
    }

    /**
     * Sets three members on the application, in this order: a new dispatching Android injector,
     * the worker factory and the primary OkHttpClient. The two get() calls create those singletons
     * now if nothing has created them yet. The instances handed over are the same ones the rest of
     * the graph uses.
     */
    private MainApplication injectMainApplication(MainApplication application) {
        DaggerApplication_MembersInjector.injectAndroidInjector(application, dispatchingAndroidInjectorOfObject());
        MainApplication_MembersInjector.injectWorkerFactory(application, appWorkerFactoryProvider.get());
        // The client injected here is the primary OkHttp singleton, the one carrying the auth
        // interceptor, not the secondary client.
        MainApplication_MembersInjector.injectOkHttpClient(application, okHttpClientProvider.get());
        return application;
    }

    /**
     * Returns a fresh Builder. Each component built from it has its own separate set of
     * singletons.
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new injector over a new class map on every call, and every activity, fragment and
     * dialog injection below calls this. The second argument is the empty string-keyed factory
     * map, so lookups use only the class map. Injecting an object whose class has no entry throws
     * IllegalArgumentException.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
        return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Maps each injectable Android class to the provider of its subcomponent factory. Lookup uses
     * the exact runtime class, so a subclass of a listed activity or fragment needs an entry of
     * its own.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        // The number given to newMapBuilder only sets the size of the backing map, so all 44 put
        // calls end up in the result. Each value is a raw-cast subcomponent factory provider from
        // initialize.
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(43).put(EligibilityRequirementsActivity.class, (Provider) eligibilityRequirementsActivitySubcomponentFactoryProvider)
                .put(EligibilityRequirementsFragment.class, (Provider) eligibilityRequirementsFragmentSubcomponentFactoryProvider).put(LicensesActivity.class, (Provider) licensesActivitySubcomponentFactoryProvider).put(LicensesFragment.class, (Provider) licensesFragmentSubcomponentFactoryProvider)
                .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(AboutFragment.class, (Provider) aboutFragmentSubcomponentFactoryProvider).put(AllOffersListFragment.class, (Provider) allOffersListFragmentSubcomponentFactoryProvider)
                .put(CancelCardFragment.class, (Provider) cancelCardFragmentSubcomponentFactoryProvider).put(ContactFragment.class, (Provider) contactFragmentSubcomponentFactoryProvider).put(ElectricMeterFragment.class, (Provider) electricMeterFragmentSubcomponentFactoryProvider)
                .put(ElectricMeterResultFragment.class, (Provider) electricMeterResultFragmentSubcomponentFactoryProvider).put(FavoriteListFragment.class, (Provider) favoritesFragmentSubcomponentFactoryProvider).put(LandingFragment.class, (Provider) landingFragmentSubcomponentFactoryProvider)
                .put(OfferCategoryFragment.class, (Provider) offerCategoryFragmentSubcomponentFactoryProvider).put(OfferFinderFragment.class, (Provider) offerFinderFragmentSubcomponentFactoryProvider).put(ProjectsFragment.class, (Provider) projectsFragmentSubcomponentFactoryProvider)
                .put(RaffleFragment.class, (Provider) raffleFragmentSubcomponentFactoryProvider).put(SavingHistoryFragment.class, (Provider) savingHistoryFragmentSubcomponentFactoryProvider).put(PushMessageDialogFragment.class, (Provider) pushMessageDialogFragmentSubcomponentFactoryProvider)
                .put(TutorialFragment.class, (Provider) tutorialFragmentSubcomponentFactoryProvider).put(CheckRalneVioFragment.class, (Provider) checkRalneVioFragmentSubcomponentFactoryProvider).put(RalneVioFragment.class, (Provider) ralneVioFragmentSubcomponentFactoryProvider)
                .put(OfferDetailActivity.class, (Provider) offerDetailActivitySubcomponentFactoryProvider).put(OfferDetailFragment.class, (Provider) offerDetailFragmentSubcomponentFactoryProvider).put(WebviewContentActivity.class, (Provider) webviewContentActivitySubcomponentFactoryProvider)
                .put(WebviewContentFragment.class, (Provider) webviewContentFragmentSubcomponentFactoryProvider).put(OfferOnlineActivity.class, (Provider) offerOnlineActivitySubcomponentFactoryProvider).put(OfferOnlineFragment.class, (Provider) offerOnlineFragmentSubcomponentFactoryProvider)
                .put(PrivacyActivity.class, (Provider) privacyActivitySubcomponentFactoryProvider).put(PrivacyFragment.class, (Provider) privacyFragmentSubcomponentFactoryProvider).put(RegisterActivity.class, (Provider) registerActivitySubcomponentFactoryProvider)
                .put(RegisterFragment.class, (Provider) registerFragmentSubcomponentFactoryProvider).put(SavingCalculatorActivity.class, (Provider) savingCalculatorActivitySubcomponentFactoryProvider).put(SavingCalculatorFragment.class, (Provider) savingCalculatorFragmentSubcomponentFactoryProvider)
                .put(SearchActivity.class, (Provider) searchActivitySubcomponentFactoryProvider).put(OfferListFragment.class, (Provider) offerListFragmentSubcomponentFactoryProvider).put(StartActivity.class, (Provider) startActivitySubcomponentFactoryProvider)
                .put(StartFragment.class, (Provider) startFragmentSubcomponentFactoryProvider).put(TutorialActivity.class, (Provider) tutorialActivitySubcomponentFactoryProvider).put(TutorialItemFragment.class, (Provider) tutorialItemFragmentSubcomponentFactoryProvider)
                .put(ElectricMeterWorker.class, (Provider) electricMeterWorkerSubcomponentFactoryProvider).put(FcmIntentService.class, (Provider) fcmIntentServiceSubcomponentFactoryProvider).put(PreloadUnimportantImagesWorker.class, (Provider) preloadUnimportantImagesWorkerSubcomponentFactoryProvider)
                // One more beyond the 43: the limited offers list.
                .put(LimitedOffersFragment.class, (Provider) limitedOffersFragmentSubcomponentFactoryProvider)
                .build();
    }

    /**
     * This public entry point applies injectMainApplication to the given application. The
     * component's two wiring passes have already finished by the time it can be called.
     */
    @Override
    public void inject(MainApplication application) {
        injectMainApplication(application);
    }

    /**
     * This worker subcomponent's inject sets nothing on the worker, and its constructor does not
     * keep the worker argument.
     */
    private final class PreloadUnimportantImagesWorkerSubcomponentImpl implements PreloadUnimportantImagesWorkerSubcomponent {
        private PreloadUnimportantImagesWorkerSubcomponentImpl(PreloadUnimportantImagesWorker worker) {}

        @Override
        public void inject(PreloadUnimportantImagesWorker worker) {}
    }

    /**
     * Rejects a null worker with NullPointerException before creating the subcomponent. Every
     * subcomponent factory in this class makes the same check on its argument.
     */
    private final class PreloadUnimportantImagesWorkerSubcomponentFactory implements PreloadUnimportantImagesWorkerSubcomponent.Factory {
        @Override
        public PreloadUnimportantImagesWorkerSubcomponent create(PreloadUnimportantImagesWorker worker) {
            Preconditions.checkNotNull(worker);
            return new PreloadUnimportantImagesWorkerSubcomponentImpl(worker);
        }
    }

    /**
     * Injects seven members into the FcmIntentService, all of them singletons of the parent
     * component. The service's two casts depend on the user data source and the sync manager
     * implementing SettingsRepository and SyncController.
     */
    private final class FcmIntentServiceSubcomponentImpl implements FcmIntentServiceSubcomponent {
        private FcmIntentServiceSubcomponentImpl(FcmIntentService service) {}

        private FcmIntentService injectFcmIntentService(FcmIntentService service) {
            FcmIntentService_MembersInjector.injectOfferRepository(service, DaggerAppComponent.this.offerRepositoryProvider.get());
            // DoubleCheck.lazy returns the scoped provider itself, because a DoubleCheck is
            // already a Lazy. This Lazy and categoryRepositoryProvider therefore share one
            // instance, created on the first get().
            FcmIntentService_MembersInjector.injectCategoryRepository(service, DoubleCheck.lazy(DaggerAppComponent.this.categoryRepositoryProvider));
            FcmIntentService_MembersInjector.injectRaffleRepository(service, DaggerAppComponent.this.raffleRepositoryProvider.get());
            FcmIntentService_MembersInjector.injectWebviewContentRepository(service, DaggerAppComponent.this.webviewContentRepositoryProvider.get());
            // The cast works because the SyncManager singleton is the SyncController binding for
            // this component.
            FcmIntentService_MembersInjector.injectSyncManager(service, (SyncController) DaggerAppComponent.this.syncManagerImplProvider.get());
            // The cast works because the user data source singleton is also the SettingsRepository
            // implementation.
            FcmIntentService_MembersInjector.injectUserRepository(service, (SettingsRepository) DaggerAppComponent.this.userDataSourceProvider.get());
            FcmIntentService_MembersInjector.injectPushMessageManager(service, DaggerAppComponent.this.pushMessageManagerProvider.get());
            return service;
        }

        @Override
        public void inject(FcmIntentService service) {
            injectFcmIntentService(service);
        }
    }

    private final class FcmIntentServiceSubcomponentFactory implements FcmIntentServiceSubcomponent.Factory {
        @Override
        public FcmIntentServiceSubcomponent create(FcmIntentService service) {
            Preconditions.checkNotNull(service);
            return new FcmIntentServiceSubcomponentImpl(service);
        }
    }

    /**
     * Like the image preload worker, this worker subcomponent's inject sets no members and keeps
     * no reference to the worker.
     */
    private final class ElectricMeterWorkerSubcomponentImpl implements ElectricMeterWorkerSubcomponent {
        private ElectricMeterWorkerSubcomponentImpl(ElectricMeterWorker worker) {}

        @Override
        public void inject(ElectricMeterWorker worker) {}
    }

    private final class ElectricMeterWorkerSubcomponentFactory implements ElectricMeterWorkerSubcomponent.Factory {
        @Override
        public ElectricMeterWorkerSubcomponent create(ElectricMeterWorker worker) {
            Preconditions.checkNotNull(worker);
            return new ElectricMeterWorkerSubcomponentImpl(worker);
        }
    }

    private final class TutorialItemFragmentSubcomponentImpl implements TutorialItemFragmentSubcomponent {
        private TutorialItemFragmentSubcomponentImpl(TutorialItemFragment fragment) {}

        /**
         * Only the Android injector is set here, because this fragment receives no view model from
         * the graph.
         */
        private TutorialItemFragment injectTutorialItemFragment(TutorialItemFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            return fragment;
        }

        @Override
        public void inject(TutorialItemFragment fragment) {
            injectTutorialItemFragment(fragment);
        }
    }

    private final class TutorialItemFragmentSubcomponentFactory implements TutorialItemFragmentSubcomponent.Factory {
        @Override
        public TutorialItemFragmentSubcomponent create(TutorialItemFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new TutorialItemFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Each activity subcomponent keeps two providers: one for the activity itself and a
     * DoubleCheck NavigationDispatcher built over it and the shared navigator. A subcomponent is
     * created per factory create() call, so each injected activity gets its own dispatcher while
     * the navigator stays app-wide.
     */
    private final class TutorialActivitySubcomponentImpl implements TutorialActivitySubcomponent {
        private Provider<TutorialActivity> activityProvider;
        private Provider<NavigationDispatcher> activityHelperProvider;

        private TutorialActivitySubcomponentImpl(TutorialActivity activity) {
            initialize(activity);
        }

        /**
         * A new ActivityPresenter is made on every call, each wrapping the shared push message
         * manager.
         */
        private ActivityPresenter<Object> pushMessageHandlerOfObject() {
            return new ActivityPresenter<>(DaggerAppComponent.this.pushMessageManagerProvider.get());
        }

        private void initialize(TutorialActivity activity) {
            activityProvider = InstanceFactory.create(activity);
            activityHelperProvider = DoubleCheck.provider(NavigationDispatcherFactory.create((Provider) DaggerAppComponent.this.navigatorProvider, (Provider) activityProvider));
        }

        /**
         * Sets the injector, the per-activity helper and a new push message handler, in that
         * order.
         */
        private TutorialActivity injectTutorialActivity(TutorialActivity activity) {
            BaseActivity_MembersInjector.injectAndroidInjector(activity, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectActivityHelper(activity, activityHelperProvider.get());
            PushActivity_MembersInjector.injectPushMessageHandler(activity, pushMessageHandlerOfObject());
            return activity;
        }

        @Override
        public void inject(TutorialActivity activity) {
            injectTutorialActivity(activity);
        }
    }

    private final class TutorialActivitySubcomponentFactory implements TutorialActivitySubcomponent.Factory {
        @Override
        public TutorialActivitySubcomponent create(TutorialActivity activity) {
            Preconditions.checkNotNull(activity);
            return new TutorialActivitySubcomponentImpl(activity);
        }
    }

    private final class StartFragmentSubcomponentImpl implements StartFragmentSubcomponent {
        private StartFragmentSubcomponentImpl(StartFragment fragment) {}

        /**
         * The start presenter takes six dependencies: the user repository, the sync controller,
         * the tutorial repository, the app version source, the navigator and the network checker.
         * Each is resolved at once, so building it creates any of them not yet made.
         */
        private SyncPresenter startViewModel() {
            return new SyncPresenter((SettingsRepository) DaggerAppComponent.this.userDataSourceProvider.get(), (SyncController) DaggerAppComponent.this.syncManagerImplProvider.get(), DaggerAppComponent.this.tutorialRepositoryProvider.get(),
                    DaggerAppComponent.this.appVersionRepositoryProvider.get(), DaggerAppComponent.this.navigatorProvider.get(), DaggerAppComponent.this.networkCheckerProvider.get());
        }

        /**
         * The view model is created fresh inside every inject call, so injecting the same fragment
         * twice gives it a second, separate view model. The same holds for every fragment
         * subcomponent below.
         */
        private StartFragment injectStartFragment(StartFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            ViewModelFragment_MembersInjector.injectViewModel(fragment, startViewModel());
            return fragment;
        }

        @Override
        public void inject(StartFragment fragment) {
            injectStartFragment(fragment);
        }
    }

    private final class StartFragmentSubcomponentFactory implements StartFragmentSubcomponent.Factory {
        @Override
        public StartFragmentSubcomponent create(StartFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new StartFragmentSubcomponentImpl(fragment);
        }
    }

    private final class StartActivitySubcomponentImpl implements StartActivitySubcomponent {
        private Provider<StartActivity> activityProvider;
        private Provider<NavigationDispatcher> activityHelperProvider;

        /**
         * Same helper and push handler wiring as the tutorial activity, scoped to this start
         * activity instance.
         */
        private StartActivitySubcomponentImpl(StartActivity activity) {
            initialize(activity);
        }

        private ActivityPresenter<Object> pushMessageHandlerOfObject() {
            return new ActivityPresenter<>(DaggerAppComponent.this.pushMessageManagerProvider.get());
        }

        private void initialize(StartActivity activity) {
            activityProvider = InstanceFactory.create(activity);
            activityHelperProvider = DoubleCheck.provider(NavigationDispatcherFactory.create((Provider) DaggerAppComponent.this.navigatorProvider, (Provider) activityProvider));
        }

        private StartActivity injectStartActivity(StartActivity activity) {
            BaseActivity_MembersInjector.injectAndroidInjector(activity, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectActivityHelper(activity, activityHelperProvider.get());
            PushActivity_MembersInjector.injectPushMessageHandler(activity, pushMessageHandlerOfObject());
            return activity;
        }

        @Override
        public void inject(StartActivity activity) {
            injectStartActivity(activity);
        }
    }

    private final class StartActivitySubcomponentFactory implements StartActivitySubcomponent.Factory {
        @Override
        public StartActivitySubcomponent create(StartActivity activity) {
            Preconditions.checkNotNull(activity);
            return new StartActivitySubcomponentImpl(activity);
        }
    }

    private final class OfferListFragmentSubcomponentImpl implements OfferListFragmentSubcomponent {
        private OfferListFragmentSubcomponentImpl(OfferListFragment fragment) {}

        private OfferListViewModel offerListViewModel() {
            // The (FavoriteStore) cast relies on FavoriteSyncer being that interface.
            // The same singleton also serves as a user change listener and backs the favorite
            // uploader.
            return new OfferListViewModel(DaggerAppComponent.this.offerRepositoryProvider.get(), (SettingsRepository) DaggerAppComponent.this.userDataSourceProvider.get(), (FavoriteStore) DaggerAppComponent.this.favoriteSyncerProvider.get(),
                    DaggerAppComponent.this.navigatorProvider.get());
        }

        /**
         * The offer list fragment gets the injector first and then a new OfferListViewModel.
         */
        private OfferListFragment injectOfferListFragment(OfferListFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            ViewModelFragment_MembersInjector.injectViewModel(fragment, offerListViewModel());
            return fragment;
        }

        @Override
        public void inject(OfferListFragment fragment) {
            injectOfferListFragment(fragment);
        }
    }

    private final class OfferListFragmentSubcomponentFactory implements OfferListFragmentSubcomponent.Factory {
        @Override
        public OfferListFragmentSubcomponent create(OfferListFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new OfferListFragmentSubcomponentImpl(fragment);
        }
    }

    private final class SearchActivitySubcomponentImpl implements SearchActivitySubcomponent {
        private Provider<SearchActivity> activityProvider;
        private Provider<NavigationDispatcher> activityHelperProvider;

        /**
         * The search activity gets the standard helper and push handler and nothing else.
         */
        private SearchActivitySubcomponentImpl(SearchActivity activity) {
            initialize(activity);
        }

        private ActivityPresenter<Object> pushMessageHandlerOfObject() {
            return new ActivityPresenter<>(DaggerAppComponent.this.pushMessageManagerProvider.get());
        }

        private void initialize(SearchActivity activity) {
            activityProvider = InstanceFactory.create(activity);
            activityHelperProvider = DoubleCheck.provider(NavigationDispatcherFactory.create((Provider) DaggerAppComponent.this.navigatorProvider, (Provider) activityProvider));
        }

        private SearchActivity injectSearchActivity(SearchActivity activity) {
            BaseActivity_MembersInjector.injectAndroidInjector(activity, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectActivityHelper(activity, activityHelperProvider.get());
            PushActivity_MembersInjector.injectPushMessageHandler(activity, pushMessageHandlerOfObject());
            return activity;
        }

        @Override
        public void inject(SearchActivity activity) {
            injectSearchActivity(activity);
        }
    }

    private final class SearchActivitySubcomponentFactory implements SearchActivitySubcomponent.Factory {
        @Override
        public SearchActivitySubcomponent create(SearchActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SearchActivitySubcomponentImpl(activity);
        }
    }

    private final class SavingCalculatorFragmentSubcomponentImpl implements SavingCalculatorFragmentSubcomponent {
        private SavingCalculatorFragmentSubcomponentImpl(SavingCalculatorFragment fragment) {}

        private CalculatorPresenter savingCalculatorViewModel() {
            // The (SavingDataSource) cast uses the saving data source singleton, the same object
            // registered as a user change listener and a sync-completed listener.
            return new CalculatorPresenter((SavingDataSource) DaggerAppComponent.this.savingDataSourceProvider.get(), DaggerAppComponent.this.navigatorProvider.get());
        }

        /**
         * The calculator fragment gets the injector and a new CalculatorPresenter, whose saving
         * source is the shared SavingSynchronizer.
         */
        private SavingCalculatorFragment injectSavingCalculatorFragment(SavingCalculatorFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            ViewModelFragment_MembersInjector.injectViewModel(fragment, savingCalculatorViewModel());
            return fragment;
        }

        @Override
        public void inject(SavingCalculatorFragment fragment) {
            injectSavingCalculatorFragment(fragment);
        }
    }

    private final class SavingCalculatorFragmentSubcomponentFactory implements SavingCalculatorFragmentSubcomponent.Factory {
        @Override
        public SavingCalculatorFragmentSubcomponent create(SavingCalculatorFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new SavingCalculatorFragmentSubcomponentImpl(fragment);
        }
    }

    private final class SavingCalculatorActivitySubcomponentImpl implements SavingCalculatorActivitySubcomponent {
        private Provider<SavingCalculatorActivity> activityProvider;
        private Provider<NavigationDispatcher> activityHelperProvider;

        private SavingCalculatorActivitySubcomponentImpl(SavingCalculatorActivity activity) {
            // Besides the helper and push handler, this activity also receives the navigator
            // directly in injectSavingCalculatorActivity.
            initialize(activity);
        }

        private ActivityPresenter<Object> pushMessageHandlerOfObject() {
            return new ActivityPresenter<>(DaggerAppComponent.this.pushMessageManagerProvider.get());
        }

        private void initialize(SavingCalculatorActivity activity) {
            activityProvider = InstanceFactory.create(activity);
            activityHelperProvider = DoubleCheck.provider(NavigationDispatcherFactory.create((Provider) DaggerAppComponent.this.navigatorProvider, (Provider) activityProvider));
        }

        private SavingCalculatorActivity injectSavingCalculatorActivity(SavingCalculatorActivity activity) {
            BaseActivity_MembersInjector.injectAndroidInjector(activity, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectActivityHelper(activity, activityHelperProvider.get());
            PushActivity_MembersInjector.injectPushMessageHandler(activity, pushMessageHandlerOfObject());
            // The navigator is injected directly as well as through the ActivityHelper; both
            // receive the same singleton.
            SavingCalculatorActivity_MembersInjector.injectNavigator(activity, DaggerAppComponent.this.navigatorProvider.get());
            return activity;
        }

        @Override
        public void inject(SavingCalculatorActivity activity) {
            injectSavingCalculatorActivity(activity);
        }
    }

    private final class SavingCalculatorActivitySubcomponentFactory implements SavingCalculatorActivitySubcomponent.Factory {
        @Override
        public SavingCalculatorActivitySubcomponent create(SavingCalculatorActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SavingCalculatorActivitySubcomponentImpl(activity);
        }
    }

    private final class RegisterFragmentSubcomponentImpl implements RegisterFragmentSubcomponent {
        private RegisterFragmentSubcomponentImpl(RegisterFragment fragment) {}

        /**
         * The register presenter needs only the user repository, cast to SettingsRepository, and
         * the navigator.
         */
        private RegisterPresenter registerViewModel() {
            return new RegisterPresenter((SettingsRepository) DaggerAppComponent.this.userDataSourceProvider.get(), DaggerAppComponent.this.navigatorProvider.get());
        }

        private RegisterFragment injectRegisterFragment(RegisterFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            ViewModelFragment_MembersInjector.injectViewModel(fragment, registerViewModel());
            return fragment;
        }

        @Override
        public void inject(RegisterFragment fragment) {
            injectRegisterFragment(fragment);
        }
    }

    private final class RegisterFragmentSubcomponentFactory implements RegisterFragmentSubcomponent.Factory {
        @Override
        public RegisterFragmentSubcomponent create(RegisterFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new RegisterFragmentSubcomponentImpl(fragment);
        }
    }

    private final class RegisterActivitySubcomponentImpl implements RegisterActivitySubcomponent {
        private Provider<RegisterActivity> activityProvider;
        private Provider<NavigationDispatcher> activityHelperProvider;

        /**
         * The register activity uses the standard helper and push handler wiring.
         */
        private RegisterActivitySubcomponentImpl(RegisterActivity activity) {
            initialize(activity);
        }

        private ActivityPresenter<Object> pushMessageHandlerOfObject() {
            return new ActivityPresenter<>(DaggerAppComponent.this.pushMessageManagerProvider.get());
        }

        private void initialize(RegisterActivity activity) {
            activityProvider = InstanceFactory.create(activity);
            activityHelperProvider = DoubleCheck.provider(NavigationDispatcherFactory.create((Provider) DaggerAppComponent.this.navigatorProvider, (Provider) activityProvider));
        }

        private RegisterActivity injectRegisterActivity(RegisterActivity activity) {
            BaseActivity_MembersInjector.injectAndroidInjector(activity, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectActivityHelper(activity, activityHelperProvider.get());
            PushActivity_MembersInjector.injectPushMessageHandler(activity, pushMessageHandlerOfObject());
            return activity;
        }

        @Override
        public void inject(RegisterActivity activity) {
            injectRegisterActivity(activity);
        }
    }

    private final class RegisterActivitySubcomponentFactory implements RegisterActivitySubcomponent.Factory {
        @Override
        public RegisterActivitySubcomponent create(RegisterActivity activity) {
            Preconditions.checkNotNull(activity);
            return new RegisterActivitySubcomponentImpl(activity);
        }
    }

    private final class PrivacyFragmentSubcomponentImpl implements PrivacyFragmentSubcomponent {
        private PrivacyFragmentSubcomponentImpl(PrivacyFragment fragment) {}

        /**
         * The privacy screen's view model is an AcceptPresenter over the user repository and the
         * navigator.
         */
        private AcceptPresenter privacyViewModel() {
            return new AcceptPresenter((SettingsRepository) DaggerAppComponent.this.userDataSourceProvider.get(), DaggerAppComponent.this.navigatorProvider.get());
        }

        private PrivacyFragment injectPrivacyFragment(PrivacyFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            ViewModelFragment_MembersInjector.injectViewModel(fragment, privacyViewModel());
            return fragment;
        }

        @Override
        public void inject(PrivacyFragment fragment) {
            injectPrivacyFragment(fragment);
        }
    }

    private final class PrivacyFragmentSubcomponentFactory implements PrivacyFragmentSubcomponent.Factory {
        @Override
        public PrivacyFragmentSubcomponent create(PrivacyFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PrivacyFragmentSubcomponentImpl(fragment);
        }
    }

    private final class PrivacyActivitySubcomponentImpl implements PrivacyActivitySubcomponent {
        private Provider<PrivacyActivity> activityProvider;
        private Provider<NavigationDispatcher> activityHelperProvider;

        /**
         * Besides the helper and push handler, this activity also receives the navigator directly.
         */
        private PrivacyActivitySubcomponentImpl(PrivacyActivity activity) {
            initialize(activity);
        }

        private ActivityPresenter<Object> pushMessageHandlerOfObject() {
            return new ActivityPresenter<>(DaggerAppComponent.this.pushMessageManagerProvider.get());
        }

        private void initialize(PrivacyActivity activity) {
            activityProvider = InstanceFactory.create(activity);
            activityHelperProvider = DoubleCheck.provider(NavigationDispatcherFactory.create((Provider) DaggerAppComponent.this.navigatorProvider, (Provider) activityProvider));
        }

        private PrivacyActivity injectPrivacyActivity(PrivacyActivity activity) {
            BaseActivity_MembersInjector.injectAndroidInjector(activity, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectActivityHelper(activity, activityHelperProvider.get());
            PushActivity_MembersInjector.injectPushMessageHandler(activity, pushMessageHandlerOfObject());
            // As in other activities, the navigator injected here is the same instance the
            // helper holds.
            PrivacyActivity_MembersInjector.injectNavigator(activity, DaggerAppComponent.this.navigatorProvider.get());
            return activity;
        }

        @Override
        public void inject(PrivacyActivity activity) {
            injectPrivacyActivity(activity);
        }
    }

    private final class PrivacyActivitySubcomponentFactory implements PrivacyActivitySubcomponent.Factory {
        @Override
        public PrivacyActivitySubcomponent create(PrivacyActivity activity) {
            Preconditions.checkNotNull(activity);
            return new PrivacyActivitySubcomponentImpl(activity);
        }
    }

    private final class OfferOnlineFragmentSubcomponentImpl implements OfferOnlineFragmentSubcomponent {
        private OfferOnlineFragmentSubcomponentImpl(OfferOnlineFragment fragment) {}

        /**
         * OfferOnlinePresenter reads only the shared offer repository.
         */
        private OfferOnlinePresenter offerOnlineViewModel() {
            return new OfferOnlinePresenter(DaggerAppComponent.this.offerRepositoryProvider.get());
        }

        private OfferOnlineFragment injectOfferOnlineFragment(OfferOnlineFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            ViewModelFragment_MembersInjector.injectViewModel(fragment, offerOnlineViewModel());
            return fragment;
        }

        @Override
        public void inject(OfferOnlineFragment fragment) {
            injectOfferOnlineFragment(fragment);
        }
    }

    private final class OfferOnlineFragmentSubcomponentFactory implements OfferOnlineFragmentSubcomponent.Factory {
        @Override
        public OfferOnlineFragmentSubcomponent create(OfferOnlineFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new OfferOnlineFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Unlike most activity subcomponents here, this one sets no push message handler; only the
     * injector and the helper are injected.
     */
    private final class OfferOnlineActivitySubcomponentImpl implements OfferOnlineActivitySubcomponent {
        private Provider<OfferOnlineActivity> activityProvider;
        private Provider<NavigationDispatcher> activityHelperProvider;

        private OfferOnlineActivitySubcomponentImpl(OfferOnlineActivity activity) {
            initialize(activity);
        }

        private void initialize(OfferOnlineActivity activity) {
            activityProvider = InstanceFactory.create(activity);
            activityHelperProvider = DoubleCheck.provider(NavigationDispatcherFactory.create((Provider) DaggerAppComponent.this.navigatorProvider, (Provider) activityProvider));
        }

        private OfferOnlineActivity injectOfferOnlineActivity(OfferOnlineActivity activity) {
            BaseActivity_MembersInjector.injectAndroidInjector(activity, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectActivityHelper(activity, activityHelperProvider.get());
            return activity;
        }

        @Override
        public void inject(OfferOnlineActivity activity) {
            injectOfferOnlineActivity(activity);
        }
    }

    private final class OfferOnlineActivitySubcomponentFactory implements OfferOnlineActivitySubcomponent.Factory {
        @Override
        public OfferOnlineActivitySubcomponent create(OfferOnlineActivity activity) {
            Preconditions.checkNotNull(activity);
            return new OfferOnlineActivitySubcomponentImpl(activity);
        }
    }

    private final class WebviewContentFragmentSubcomponentImpl implements WebviewContentFragmentSubcomponent {
        private WebviewContentFragmentSubcomponentImpl(WebviewContentFragment fragment) {}

        /**
         * WebviewContentPresenter reads only the shared webview content repository.
         */
        private WebviewContentPresenter webviewContentViewModel() {
            return new WebviewContentPresenter(DaggerAppComponent.this.webviewContentRepositoryProvider.get());
        }

        private WebviewContentFragment injectWebviewContentFragment(WebviewContentFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            ViewModelFragment_MembersInjector.injectViewModel(fragment, webviewContentViewModel());
            return fragment;
        }

        @Override
        public void inject(WebviewContentFragment fragment) {
            injectWebviewContentFragment(fragment);
        }
    }

    private final class WebviewContentFragmentSubcomponentFactory implements WebviewContentFragmentSubcomponent.Factory {
        @Override
        public WebviewContentFragmentSubcomponent create(WebviewContentFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new WebviewContentFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Like the online offer activity, this one receives only the injector and the helper, and no
     * push handler.
     */
    private final class WebviewContentActivitySubcomponentImpl implements WebviewContentActivitySubcomponent {
        private Provider<WebviewContentActivity> activityProvider;
        private Provider<NavigationDispatcher> activityHelperProvider;

        private WebviewContentActivitySubcomponentImpl(WebviewContentActivity activity) {
            initialize(activity);
        }

        private void initialize(WebviewContentActivity activity) {
            activityProvider = InstanceFactory.create(activity);
            activityHelperProvider = DoubleCheck.provider(NavigationDispatcherFactory.create((Provider) DaggerAppComponent.this.navigatorProvider, (Provider) activityProvider));
        }

        private WebviewContentActivity injectWebviewContentActivity(WebviewContentActivity activity) {
            BaseActivity_MembersInjector.injectAndroidInjector(activity, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectActivityHelper(activity, activityHelperProvider.get());
            return activity;
        }

        @Override
        public void inject(WebviewContentActivity activity) {
            injectWebviewContentActivity(activity);
        }
    }

    private final class WebviewContentActivitySubcomponentFactory implements WebviewContentActivitySubcomponent.Factory {
        @Override
        public WebviewContentActivitySubcomponent create(WebviewContentActivity activity) {
            Preconditions.checkNotNull(activity);
            return new WebviewContentActivitySubcomponentImpl(activity);
        }
    }

    private final class OfferDetailFragmentSubcomponentImpl implements OfferDetailFragmentSubcomponent {
        private OfferDetailFragmentSubcomponentImpl(OfferDetailFragment fragment) {}

        /**
         * The navigator arrives as a Lazy over the scoped navigator. The presenter therefore
         * shares the singleton but does not force its creation while the presenter is being built.
         * The saving and favorite casts use the same singletons the listener sets hold.
         */
        private OfferDetailPresenter offerDetailViewModel() {
            return new OfferDetailPresenter((SettingsRepository) DaggerAppComponent.this.userDataSourceProvider.get(), DaggerAppComponent.this.offerRepositoryProvider.get(), (SavingDataSource) DaggerAppComponent.this.savingDataSourceProvider.get(),
                    (FavoriteStore) DaggerAppComponent.this.favoriteSyncerProvider.get(), DoubleCheck.lazy(DaggerAppComponent.this.navigatorProvider));
        }

        private OfferDetailFragment injectOfferDetailFragment(OfferDetailFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            ViewModelFragment_MembersInjector.injectViewModel(fragment, offerDetailViewModel());
            return fragment;
        }

        @Override
        public void inject(OfferDetailFragment fragment) {
            injectOfferDetailFragment(fragment);
        }
    }

    private final class OfferDetailFragmentSubcomponentFactory implements OfferDetailFragmentSubcomponent.Factory {
        @Override
        public OfferDetailFragmentSubcomponent create(OfferDetailFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new OfferDetailFragmentSubcomponentImpl(fragment);
        }
    }

    private final class OfferDetailActivitySubcomponentImpl implements OfferDetailActivitySubcomponent {
        private Provider<OfferDetailActivity> activityProvider;
        private Provider<NavigationDispatcher> activityHelperProvider;

        /**
         * The offer detail activity uses the standard helper and push handler wiring.
         */
        private OfferDetailActivitySubcomponentImpl(OfferDetailActivity activity) {
            initialize(activity);
        }

        private ActivityPresenter<Object> pushMessageHandlerOfObject() {
            return new ActivityPresenter<>(DaggerAppComponent.this.pushMessageManagerProvider.get());
        }

        private void initialize(OfferDetailActivity activity) {
            activityProvider = InstanceFactory.create(activity);
            activityHelperProvider = DoubleCheck.provider(NavigationDispatcherFactory.create((Provider) DaggerAppComponent.this.navigatorProvider, (Provider) activityProvider));
        }

        private OfferDetailActivity injectOfferDetailActivity(OfferDetailActivity activity) {
            BaseActivity_MembersInjector.injectAndroidInjector(activity, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectActivityHelper(activity, activityHelperProvider.get());
            PushActivity_MembersInjector.injectPushMessageHandler(activity, pushMessageHandlerOfObject());
            return activity;
        }

        @Override
        public void inject(OfferDetailActivity activity) {
            injectOfferDetailActivity(activity);
        }
    }

    private final class OfferDetailActivitySubcomponentFactory implements OfferDetailActivitySubcomponent.Factory {
        @Override
        public OfferDetailActivitySubcomponent create(OfferDetailActivity activity) {
            Preconditions.checkNotNull(activity);
            return new OfferDetailActivitySubcomponentImpl(activity);
        }
    }

    private final class RalneVioFragmentSubcomponentImpl implements RalneVioFragmentSubcomponent {
        private RalneVioFragmentSubcomponentImpl(RalneVioFragment fragment) {}

        /**
         * The presenter receives a new RalneVioSender from ralneVioRepository on every call,
         * together with the user repository and the navigator.
         */
        private RalneVioPresenter ralneVioViewModel() {
            return new RalneVioPresenter((SettingsRepository) DaggerAppComponent.this.userDataSourceProvider.get(), ralneVioRepository(), DaggerAppComponent.this.navigatorProvider.get());
        }

        /**
         * A new RalneVioRepository is made for every view model. The REST service inside is a
         * Lazy over the singleton and is created only on first use.
         */
        private RalneVioSender ralneVioRepository() {
            return new RalneVioSender(DoubleCheck.lazy(DaggerAppComponent.this.ralneVioRestServiceProvider));
        }

        private RalneVioFragment injectRalneVioFragment(RalneVioFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            ViewModelFragment_MembersInjector.injectViewModel(fragment, ralneVioViewModel());
            return fragment;
        }

        @Override
        public void inject(RalneVioFragment fragment) {
            injectRalneVioFragment(fragment);
        }
    }

    private final class RalneVioFragmentSubcomponentFactory implements RalneVioFragmentSubcomponent.Factory {
        @Override
        public RalneVioFragmentSubcomponent create(RalneVioFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new RalneVioFragmentSubcomponentImpl(fragment);
        }
    }

    private final class CheckRalneVioFragmentSubcomponentImpl implements CheckRalneVioFragmentSubcomponent {
        private CheckRalneVioFragmentSubcomponentImpl(CheckRalneVioFragment fragment) {}

        /**
         * ReadinessPresenter needs the user repository and the navigator, both resolved at once.
         */
        private ReadinessPresenter checkRalneVioViewModel() {
            return new ReadinessPresenter((SettingsRepository) DaggerAppComponent.this.userDataSourceProvider.get(), DaggerAppComponent.this.navigatorProvider.get());
        }

        private CheckRalneVioFragment injectCheckRalneVioFragment(CheckRalneVioFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            ViewModelFragment_MembersInjector.injectViewModel(fragment, checkRalneVioViewModel());
            return fragment;
        }

        @Override
        public void inject(CheckRalneVioFragment fragment) {
            injectCheckRalneVioFragment(fragment);
        }
    }

    private final class CheckRalneVioFragmentSubcomponentFactory implements CheckRalneVioFragmentSubcomponent.Factory {
        @Override
        public CheckRalneVioFragmentSubcomponent create(CheckRalneVioFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new CheckRalneVioFragmentSubcomponentImpl(fragment);
        }
    }

    private final class TutorialFragmentSubcomponentImpl implements TutorialFragmentSubcomponent {
        private TutorialFragmentSubcomponentImpl(TutorialFragment fragment) {}

        /**
         * The tutorial presenter shares its tutorial repository with the navigator, which was
         * built over the same singleton in initialize2.
         */
        private TutorialPresenter tutorialViewModel() {
            return new TutorialPresenter(DaggerAppComponent.this.tutorialRepositoryProvider.get(), DaggerAppComponent.this.navigatorProvider.get());
        }

        private TutorialFragment injectTutorialFragment(TutorialFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            ViewModelFragment_MembersInjector.injectViewModel(fragment, tutorialViewModel());
            return fragment;
        }

        @Override
        public void inject(TutorialFragment fragment) {
            injectTutorialFragment(fragment);
        }
    }

    private final class TutorialFragmentSubcomponentFactory implements TutorialFragmentSubcomponent.Factory {
        @Override
        public TutorialFragmentSubcomponent create(TutorialFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new TutorialFragmentSubcomponentImpl(fragment);
        }
    }

    private final class PushMessageDialogFragmentSubcomponentImpl implements PushMessageDialogFragmentSubcomponent {
        private PushMessageDialogFragmentSubcomponentImpl(PushMessageDialogFragment fragment) {}

        private PushMessageViewModel pushMessageViewModel() {
            // The dialog view model gets the shared push manager and a Lazy navigator.
            return new PushMessageViewModel(DaggerAppComponent.this.pushMessageManagerProvider.get(), DoubleCheck.lazy(DaggerAppComponent.this.navigatorProvider));
        }

        /**
         * Dialog fragments take the injector through DaggerDialogFragment_MembersInjector and the
         * view model through their own members injector, not through
         * ViewModelFragment_MembersInjector.
         */
        private PushMessageDialogFragment injectPushMessageDialogFragment(PushMessageDialogFragment fragment) {
            DaggerDialogFragment_MembersInjector.injectAndroidInjector(fragment, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            PushMessageDialogFragment_MembersInjector.injectViewModel(fragment, pushMessageViewModel());
            return fragment;
        }

        @Override
        public void inject(PushMessageDialogFragment fragment) {
            injectPushMessageDialogFragment(fragment);
        }
    }

    private final class PushMessageDialogFragmentSubcomponentFactory implements PushMessageDialogFragmentSubcomponent.Factory {
        @Override
        public PushMessageDialogFragmentSubcomponent create(PushMessageDialogFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PushMessageDialogFragmentSubcomponentImpl(fragment);
        }
    }

    private final class SavingHistoryFragmentSubcomponentImpl implements SavingHistoryFragmentSubcomponent {
        private SavingHistoryFragmentSubcomponentImpl(SavingHistoryFragment fragment) {}

        /**
         * MeterReadingsPresenter takes the user repository and the saving data source directly,
         * and the navigator as a Lazy.
         */
        private MeterReadingsPresenter savingHistoryViewModel() {
            return new MeterReadingsPresenter((SettingsRepository) DaggerAppComponent.this.userDataSourceProvider.get(), (SavingDataSource) DaggerAppComponent.this.savingDataSourceProvider.get(), DoubleCheck.lazy(DaggerAppComponent.this.navigatorProvider));
        }

        private SavingHistoryFragment injectSavingHistoryFragment(SavingHistoryFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            ViewModelFragment_MembersInjector.injectViewModel(fragment, savingHistoryViewModel());
            return fragment;
        }

        @Override
        public void inject(SavingHistoryFragment fragment) {
            injectSavingHistoryFragment(fragment);
        }
    }

    private final class SavingHistoryFragmentSubcomponentFactory implements SavingHistoryFragmentSubcomponent.Factory {
        @Override
        public SavingHistoryFragmentSubcomponent create(SavingHistoryFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new SavingHistoryFragmentSubcomponentImpl(fragment);
        }
    }

    private final class RaffleFragmentSubcomponentImpl implements RaffleFragmentSubcomponent {
        private RaffleFragmentSubcomponentImpl(RaffleFragment fragment) {}

        /**
         * Both the navigator and the network checker arrive as Lazy wrappers over their scoped
         * providers. Neither is created by building this presenter, and both are shared once
         * created.
         */
        private ParticipantPresenter raffleViewModel() {
            return new ParticipantPresenter(DaggerAppComponent.this.raffleRepositoryProvider.get(), (SettingsRepository) DaggerAppComponent.this.userDataSourceProvider.get(), DoubleCheck.lazy(DaggerAppComponent.this.navigatorProvider),
                    DoubleCheck.lazy(DaggerAppComponent.this.networkCheckerProvider));
        }

        private RaffleFragment injectRaffleFragment(RaffleFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            ViewModelFragment_MembersInjector.injectViewModel(fragment, raffleViewModel());
            return fragment;
        }

        @Override
        public void inject(RaffleFragment fragment) {
            injectRaffleFragment(fragment);
        }
    }

    private final class RaffleFragmentSubcomponentFactory implements RaffleFragmentSubcomponent.Factory {
        @Override
        public RaffleFragmentSubcomponent create(RaffleFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new RaffleFragmentSubcomponentImpl(fragment);
        }
    }

    private final class ProjectsFragmentSubcomponentImpl implements ProjectsFragmentSubcomponent {
        private ProjectsFragmentSubcomponentImpl(ProjectsFragment fragment) {}

        /**
         * ProjectsPresenter gets the scoped sponsoring repository, the same instance the landing
         * repository holds, plus the user repository and the navigator.
         */
        private ProjectsPresenter projectsViewModel() {
            return new ProjectsPresenter(DaggerAppComponent.this.sponsoringRepositoryProvider.get(), (SettingsRepository) DaggerAppComponent.this.userDataSourceProvider.get(), DaggerAppComponent.this.navigatorProvider.get());
        }

        private ProjectsFragment injectProjectsFragment(ProjectsFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            ViewModelFragment_MembersInjector.injectViewModel(fragment, projectsViewModel());
            return fragment;
        }

        @Override
        public void inject(ProjectsFragment fragment) {
            injectProjectsFragment(fragment);
        }
    }

    private final class ProjectsFragmentSubcomponentFactory implements ProjectsFragmentSubcomponent.Factory {
        @Override
        public ProjectsFragmentSubcomponent create(ProjectsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ProjectsFragmentSubcomponentImpl(fragment);
        }
    }

    private final class OfferFinderFragmentSubcomponentImpl implements OfferFinderFragmentSubcomponent {
        private OfferFinderFragmentSubcomponentImpl(OfferFinderFragment fragment) {}

        private OfferFinderPresenter offerFinderViewModel() {
            // The offer repository is Lazy in this view model, while the location repository and
            // permission checker are resolved at once.
            return new OfferFinderPresenter(DoubleCheck.lazy(DaggerAppComponent.this.offerRepositoryProvider), DaggerAppComponent.this.companyLocationRepositoryProvider.get(), DaggerAppComponent.this.permissionCheckerProvider.get(),
                    DaggerAppComponent.this.navigatorProvider.get());
        }

        private OfferFinderFragment injectOfferFinderFragment(OfferFinderFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            ViewModelFragment_MembersInjector.injectViewModel(fragment, offerFinderViewModel());
            return fragment;
        }

        @Override
        public void inject(OfferFinderFragment fragment) {
            injectOfferFinderFragment(fragment);
        }
    }

    private final class OfferFinderFragmentSubcomponentFactory implements OfferFinderFragmentSubcomponent.Factory {
        @Override
        public OfferFinderFragmentSubcomponent create(OfferFinderFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new OfferFinderFragmentSubcomponentImpl(fragment);
        }
    }

    private final class OfferCategoryFragmentSubcomponentImpl implements OfferCategoryFragmentSubcomponent {
        private OfferCategoryFragmentSubcomponentImpl(OfferCategoryFragment fragment) {}

        /**
         * The category screen's view model has the same four dependencies as the offer list view
         * model: offers, the user repository, favorites and the navigator.
         */
        private OfferCategoryViewModel offerCategoryViewModel() {
            return new OfferCategoryViewModel(DaggerAppComponent.this.offerRepositoryProvider.get(), (SettingsRepository) DaggerAppComponent.this.userDataSourceProvider.get(), (FavoriteStore) DaggerAppComponent.this.favoriteSyncerProvider.get(),
                    DaggerAppComponent.this.navigatorProvider.get());
        }

        private OfferCategoryFragment injectOfferCategoryFragment(OfferCategoryFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            ViewModelFragment_MembersInjector.injectViewModel(fragment, offerCategoryViewModel());
            return fragment;
        }

        @Override
        public void inject(OfferCategoryFragment fragment) {
            injectOfferCategoryFragment(fragment);
        }
    }

    private final class OfferCategoryFragmentSubcomponentFactory implements OfferCategoryFragmentSubcomponent.Factory {
        @Override
        public OfferCategoryFragmentSubcomponent create(OfferCategoryFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new OfferCategoryFragmentSubcomponentImpl(fragment);
        }
    }

    private final class LimitedOffersFragmentSubcomponentImpl implements LimitedOffersFragmentSubcomponent {
        private LimitedOffersFragmentSubcomponentImpl(LimitedOffersFragment fragment) {}

        /**
         * The limited offers view model is wired like the offer list and category view models,
         * with the same four shared singletons.
         */
        private LimitedOffersViewModel limitedOffersViewModel() {
            return new LimitedOffersViewModel(DaggerAppComponent.this.offerRepositoryProvider.get(), (SettingsRepository) DaggerAppComponent.this.userDataSourceProvider.get(), (FavoriteStore) DaggerAppComponent.this.favoriteSyncerProvider.get(),
                    DaggerAppComponent.this.navigatorProvider.get());
        }

        private LimitedOffersFragment injectLimitedOffersFragment(LimitedOffersFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            ViewModelFragment_MembersInjector.injectViewModel(fragment, limitedOffersViewModel());
            return fragment;
        }

        @Override
        public void inject(LimitedOffersFragment fragment) {
            injectLimitedOffersFragment(fragment);
        }
    }

    private final class LimitedOffersFragmentSubcomponentFactory implements LimitedOffersFragmentSubcomponent.Factory {
        @Override
        public LimitedOffersFragmentSubcomponent create(LimitedOffersFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new LimitedOffersFragmentSubcomponentImpl(fragment);
        }
    }

    private final class LandingFragmentSubcomponentImpl implements LandingFragmentSubcomponent {
        private LandingFragmentSubcomponentImpl(LandingFragment fragment) {}

        private LandingPresenter landingViewModel() {
            // The permission checker passed here is the same singleton the offer finder view model
            // receives.
            return new LandingPresenter(DaggerAppComponent.this.landingRepositoryProvider.get(), (SettingsRepository) DaggerAppComponent.this.userDataSourceProvider.get(), DaggerAppComponent.this.webviewContentRepositoryProvider.get(),
                    DaggerAppComponent.this.navigatorProvider.get(), DaggerAppComponent.this.permissionCheckerProvider.get());
        }

        /**
         * The landing fragment gets the injector and then a new LandingPresenter built from five
         * shared singletons.
         */
        private LandingFragment injectLandingFragment(LandingFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            ViewModelFragment_MembersInjector.injectViewModel(fragment, landingViewModel());
            return fragment;
        }

        @Override
        public void inject(LandingFragment fragment) {
            injectLandingFragment(fragment);
        }
    }

    private final class LandingFragmentSubcomponentFactory implements LandingFragmentSubcomponent.Factory {
        @Override
        public LandingFragmentSubcomponent create(LandingFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new LandingFragmentSubcomponentImpl(fragment);
        }
    }

    private final class FavoritesFragmentSubcomponentImpl implements FavoriteListFragmentSubcomponent {
        private FavoritesFragmentSubcomponentImpl(FavoriteListFragment fragment) {}

        /**
         * The FavoritesFragmentSubcomponentImpl class serves FavoriteListFragment, the key it is
         * registered under in the injector map. Its view model takes the same four singletons as
         * the other offer lists.
         */
        private FavoriteListViewModel favoritesViewModel() {
            return new FavoriteListViewModel(DaggerAppComponent.this.offerRepositoryProvider.get(), (SettingsRepository) DaggerAppComponent.this.userDataSourceProvider.get(), (FavoriteStore) DaggerAppComponent.this.favoriteSyncerProvider.get(),
                    DaggerAppComponent.this.navigatorProvider.get());
        }

        private FavoriteListFragment injectFavoritesFragment(FavoriteListFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            ViewModelFragment_MembersInjector.injectViewModel(fragment, favoritesViewModel());
            return fragment;
        }

        @Override
        public void inject(FavoriteListFragment fragment) {
            injectFavoritesFragment(fragment);
        }
    }

    private final class FavoritesFragmentSubcomponentFactory implements FavoriteListFragmentSubcomponent.Factory {
        @Override
        public FavoriteListFragmentSubcomponent create(FavoriteListFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new FavoritesFragmentSubcomponentImpl(fragment);
        }
    }

    private final class ElectricMeterResultFragmentSubcomponentImpl implements ElectricMeterResultFragmentSubcomponent {
        private ElectricMeterResultFragmentSubcomponentImpl(ElectricMeterResultFragment fragment) {}

        /**
         * The electric meter result screen's view model is a ContactFormPresenter. It takes the
         * navigator first and the user repository second.
         */
        private ContactFormPresenter electricMeterResultViewModel() {
            return new ContactFormPresenter(DaggerAppComponent.this.navigatorProvider.get(), (SettingsRepository) DaggerAppComponent.this.userDataSourceProvider.get());
        }

        private ElectricMeterResultFragment injectElectricMeterResultFragment(ElectricMeterResultFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            ViewModelFragment_MembersInjector.injectViewModel(fragment, electricMeterResultViewModel());
            return fragment;
        }

        @Override
        public void inject(ElectricMeterResultFragment fragment) {
            injectElectricMeterResultFragment(fragment);
        }
    }

    private final class ElectricMeterResultFragmentSubcomponentFactory implements ElectricMeterResultFragmentSubcomponent.Factory {
        @Override
        public ElectricMeterResultFragmentSubcomponent create(ElectricMeterResultFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ElectricMeterResultFragmentSubcomponentImpl(fragment);
        }
    }

    private final class ElectricMeterFragmentSubcomponentImpl implements ElectricMeterFragmentSubcomponent {
        private ElectricMeterFragmentSubcomponentImpl(ElectricMeterFragment fragment) {}

        /**
         * ElectricMeterPresenter depends only on the shared navigator.
         */
        private ElectricMeterPresenter electricMeterViewModel() {
            return new ElectricMeterPresenter(DaggerAppComponent.this.navigatorProvider.get());
        }

        private ElectricMeterFragment injectElectricMeterFragment(ElectricMeterFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            ViewModelFragment_MembersInjector.injectViewModel(fragment, electricMeterViewModel());
            return fragment;
        }

        @Override
        public void inject(ElectricMeterFragment fragment) {
            injectElectricMeterFragment(fragment);
        }
    }

    private final class ElectricMeterFragmentSubcomponentFactory implements ElectricMeterFragmentSubcomponent.Factory {
        @Override
        public ElectricMeterFragmentSubcomponent create(ElectricMeterFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ElectricMeterFragmentSubcomponentImpl(fragment);
        }
    }

    private final class ContactFragmentSubcomponentImpl implements ContactFragmentSubcomponent {
        private ContactFragmentSubcomponentImpl(ContactFragment fragment) {}

        /**
         * ContactPresenter takes the scoped contact repository, the user repository and the
         * navigator.
         */
        private ContactPresenter contactViewModel() {
            return new ContactPresenter(DaggerAppComponent.this.contactRepositoryProvider.get(), (SettingsRepository) DaggerAppComponent.this.userDataSourceProvider.get(), DaggerAppComponent.this.navigatorProvider.get());
        }

        private ContactFragment injectContactFragment(ContactFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            ViewModelFragment_MembersInjector.injectViewModel(fragment, contactViewModel());
            return fragment;
        }

        @Override
        public void inject(ContactFragment fragment) {
            injectContactFragment(fragment);
        }
    }

    private final class ContactFragmentSubcomponentFactory implements ContactFragmentSubcomponent.Factory {
        @Override
        public ContactFragmentSubcomponent create(ContactFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ContactFragmentSubcomponentImpl(fragment);
        }
    }

    private final class CancelCardFragmentSubcomponentImpl implements CancelCardFragmentSubcomponent {
        private CancelCardFragmentSubcomponentImpl(CancelCardFragment fragment) {}

        /**
         * CancelCardPresenter takes the user repository directly and the navigator as a Lazy.
         */
        private CancelCardPresenter cancelCardViewModel() {
            return new CancelCardPresenter((SettingsRepository) DaggerAppComponent.this.userDataSourceProvider.get(), DoubleCheck.lazy(DaggerAppComponent.this.navigatorProvider));
        }

        private CancelCardFragment injectCancelCardFragment(CancelCardFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            ViewModelFragment_MembersInjector.injectViewModel(fragment, cancelCardViewModel());
            return fragment;
        }

        @Override
        public void inject(CancelCardFragment fragment) {
            injectCancelCardFragment(fragment);
        }
    }

    private final class CancelCardFragmentSubcomponentFactory implements CancelCardFragmentSubcomponent.Factory {
        @Override
        public CancelCardFragmentSubcomponent create(CancelCardFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new CancelCardFragmentSubcomponentImpl(fragment);
        }
    }

    private final class AllOffersListFragmentSubcomponentImpl implements AllOffersListFragmentSubcomponent {
        private AllOffersListFragmentSubcomponentImpl(AllOffersListFragment fragment) {}

        /**
         * The all-offers fragment's view model is a MapPresenter, wired with the same four
         * singletons as the offer list screens.
         */
        private MapPresenter allOffersViewModel() {
            return new MapPresenter(DaggerAppComponent.this.offerRepositoryProvider.get(), (SettingsRepository) DaggerAppComponent.this.userDataSourceProvider.get(), (FavoriteStore) DaggerAppComponent.this.favoriteSyncerProvider.get(),
                    DaggerAppComponent.this.navigatorProvider.get());
        }

        private AllOffersListFragment injectAllOffersListFragment(AllOffersListFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            ViewModelFragment_MembersInjector.injectViewModel(fragment, allOffersViewModel());
            return fragment;
        }

        @Override
        public void inject(AllOffersListFragment fragment) {
            injectAllOffersListFragment(fragment);
        }
    }

    private final class AllOffersListFragmentSubcomponentFactory implements AllOffersListFragmentSubcomponent.Factory {
        @Override
        public AllOffersListFragmentSubcomponent create(AllOffersListFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AllOffersListFragmentSubcomponentImpl(fragment);
        }
    }

    private final class AboutFragmentSubcomponentImpl implements AboutFragmentSubcomponent {
        private AboutFragmentSubcomponentImpl(AboutFragment fragment) {}

        /**
         * HomePresenter takes AppInfo directly and the navigator lazily. It is the only reader of
         * appInfoProvider.
         */
        private HomePresenter aboutViewModel() {
            return new HomePresenter(DaggerAppComponent.this.appInfoProvider.get(), DoubleCheck.lazy(DaggerAppComponent.this.navigatorProvider));
        }

        private AboutFragment injectAboutFragment(AboutFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            ViewModelFragment_MembersInjector.injectViewModel(fragment, aboutViewModel());
            return fragment;
        }

        @Override
        public void inject(AboutFragment fragment) {
            injectAboutFragment(fragment);
        }
    }

    private final class AboutFragmentSubcomponentFactory implements AboutFragmentSubcomponent.Factory {
        @Override
        public AboutFragmentSubcomponent create(AboutFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AboutFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * MainActivity's push message handler is the DrawerPresenter built by mainViewModel, not an
     * ActivityPresenter. Like the other handlers, it is created anew on each inject.
     */
    private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
        private Provider<MainActivity> activityProvider;
        private Provider<NavigationDispatcher> activityHelperProvider;

        private MainActivitySubcomponentImpl(MainActivity activity) {
            initialize(activity);
        }

        /**
         * DrawerPresenter takes six singletons: the user repository, the raffle repository, the
         * navigator, the push manager, the webview content repository and RxSharedPreferences.
         */
        private DrawerPresenter mainViewModel() {
            return new DrawerPresenter((SettingsRepository) DaggerAppComponent.this.userDataSourceProvider.get(), DaggerAppComponent.this.raffleRepositoryProvider.get(), DaggerAppComponent.this.navigatorProvider.get(),
                    DaggerAppComponent.this.pushMessageManagerProvider.get(), DaggerAppComponent.this.webviewContentRepositoryProvider.get(), DaggerAppComponent.this.appPreferencesProvider.get());
        }

        private void initialize(MainActivity activity) {
            activityProvider = InstanceFactory.create(activity);
            activityHelperProvider = DoubleCheck.provider(NavigationDispatcherFactory.create((Provider) DaggerAppComponent.this.navigatorProvider, (Provider) activityProvider));
        }

        private MainActivity injectMainActivity(MainActivity activity) {
            BaseActivity_MembersInjector.injectAndroidInjector(activity, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectActivityHelper(activity, activityHelperProvider.get());
            PushActivity_MembersInjector.injectPushMessageHandler(activity, mainViewModel());
            return activity;
        }

        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }
    }

    private final class MainActivitySubcomponentFactory implements MainActivitySubcomponent.Factory {
        @Override
        public MainActivitySubcomponent create(MainActivity activity) {
            Preconditions.checkNotNull(activity);
            return new MainActivitySubcomponentImpl(activity);
        }
    }

    private final class LicensesFragmentSubcomponentImpl implements LicensesFragmentSubcomponent {
        private LicensesFragmentSubcomponentImpl(LicensesFragment fragment) {}

        /**
         * The licenses fragment receives only the Android injector.
         */
        private LicensesFragment injectLicensesFragment(LicensesFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            return fragment;
        }

        @Override
        public void inject(LicensesFragment fragment) {
            injectLicensesFragment(fragment);
        }
    }

    private final class LicensesFragmentSubcomponentFactory implements LicensesFragmentSubcomponent.Factory {
        @Override
        public LicensesFragmentSubcomponent create(LicensesFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new LicensesFragmentSubcomponentImpl(fragment);
        }
    }

    private final class LicensesActivitySubcomponentImpl implements LicensesActivitySubcomponent {
        private Provider<LicensesActivity> activityProvider;
        private Provider<NavigationDispatcher> activityHelperProvider;

        /**
         * The licenses activity uses the standard helper and push handler wiring.
         */
        private LicensesActivitySubcomponentImpl(LicensesActivity activity) {
            initialize(activity);
        }

        private ActivityPresenter<Object> pushMessageHandlerOfObject() {
            return new ActivityPresenter<>(DaggerAppComponent.this.pushMessageManagerProvider.get());
        }

        private void initialize(LicensesActivity activity) {
            activityProvider = InstanceFactory.create(activity);
            activityHelperProvider = DoubleCheck.provider(NavigationDispatcherFactory.create((Provider) DaggerAppComponent.this.navigatorProvider, (Provider) activityProvider));
        }

        private LicensesActivity injectLicensesActivity(LicensesActivity activity) {
            BaseActivity_MembersInjector.injectAndroidInjector(activity, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectActivityHelper(activity, activityHelperProvider.get());
            PushActivity_MembersInjector.injectPushMessageHandler(activity, pushMessageHandlerOfObject());
            return activity;
        }

        @Override
        public void inject(LicensesActivity activity) {
            injectLicensesActivity(activity);
        }
    }

    private final class LicensesActivitySubcomponentFactory implements LicensesActivitySubcomponent.Factory {
        @Override
        public LicensesActivitySubcomponent create(LicensesActivity activity) {
            Preconditions.checkNotNull(activity);
            return new LicensesActivitySubcomponentImpl(activity);
        }
    }

    private final class EligibilityRequirementsFragmentSubcomponentImpl implements EligibilityRequirementsFragmentSubcomponent {
        private EligibilityRequirementsFragmentSubcomponentImpl(EligibilityRequirementsFragment fragment) {}

        /**
         * The eligibility fragment receives only the Android injector, with no view model.
         */
        private EligibilityRequirementsFragment injectEligibilityRequirementsFragment(EligibilityRequirementsFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            return fragment;
        }

        @Override
        public void inject(EligibilityRequirementsFragment fragment) {
            injectEligibilityRequirementsFragment(fragment);
        }
    }

    private final class EligibilityRequirementsFragmentSubcomponentFactory implements EligibilityRequirementsFragmentSubcomponent.Factory {
        @Override
        public EligibilityRequirementsFragmentSubcomponent create(EligibilityRequirementsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new EligibilityRequirementsFragmentSubcomponentImpl(fragment);
        }
    }

    private final class EligibilityRequirementsActivitySubcomponentImpl implements EligibilityRequirementsActivitySubcomponent {
        private Provider<EligibilityRequirementsActivity> activityProvider;
        private Provider<NavigationDispatcher> activityHelperProvider;

        /**
         * This activity gets the helper and push handler, and also the navigator directly.
         */
        private EligibilityRequirementsActivitySubcomponentImpl(EligibilityRequirementsActivity activity) {
            initialize(activity);
        }

        private ActivityPresenter<Object> pushMessageHandlerOfObject() {
            return new ActivityPresenter<>(DaggerAppComponent.this.pushMessageManagerProvider.get());
        }

        private void initialize(EligibilityRequirementsActivity activity) {
            activityProvider = InstanceFactory.create(activity);
            activityHelperProvider = DoubleCheck.provider(NavigationDispatcherFactory.create((Provider) DaggerAppComponent.this.navigatorProvider, (Provider) activityProvider));
        }

        private EligibilityRequirementsActivity injectEligibilityRequirementsActivity(EligibilityRequirementsActivity activity) {
            BaseActivity_MembersInjector.injectAndroidInjector(activity, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectActivityHelper(activity, activityHelperProvider.get());
            PushActivity_MembersInjector.injectPushMessageHandler(activity, pushMessageHandlerOfObject());
            // The navigator is injected directly here too; it is the same singleton the
            // helper uses.
            EligibilityRequirementsActivity_MembersInjector.injectNavigator(activity, DaggerAppComponent.this.navigatorProvider.get());
            return activity;
        }

        @Override
        public void inject(EligibilityRequirementsActivity activity) {
            injectEligibilityRequirementsActivity(activity);
        }
    }

    private final class EligibilityRequirementsActivitySubcomponentFactory implements EligibilityRequirementsActivitySubcomponent.Factory {
        @Override
        public EligibilityRequirementsActivitySubcomponent create(EligibilityRequirementsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new EligibilityRequirementsActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Collects the single required input, the application. Each build() makes a new component, so
     * calling it twice yields two separate graphs over the same application.
     */
    private static final class Builder implements AppComponent.Builder {
        private MainApplication application;

        @Override
        public AppComponent build() {
            // Throws IllegalStateException naming MainApplication if application() was never
            // called.
            Preconditions.checkBuilderRequirement(application, MainApplication.class);
            return new DaggerAppComponent(application);
        }

        @Override
        public Builder application(MainApplication application) {
            // A null application is rejected at once with NullPointerException, instead of failing
            // later at build().
            this.application = Preconditions.checkNotNull(application);
            return this;
        }
    }
}
