package app.di;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.navigation.NavigationAction;
import app.navigation.QueuedNavigator;

import app.prefs.PreferenceStore;

import de.miritra.picapica.sync.PreloadUnimportantImagesWorker;
import de.stadtwerke.herne.R;

import tutorial.TutorialType;

/**
 * Opens the app's screens. The actions are queued and carried out on the activity that is
 * resumed at that moment, so presenters can navigate at any time. One instance serves the app.
 */
public class Navigator extends QueuedNavigator {

    /**
     * Request code of a tutorial started before the screen it explains; the caller opens the
     * screen when the tutorial returns RESULT_OK.
     */
    public static final int REQUEST_TUTORIAL = 1;

    /**
     * Tells per tutorial type whether it still has to be shown; read in needsTutorial.
     */
    private final PreferenceStore tutorials;
    /**
     * Serves the work that needs no activity: workers, strings, the FileProvider URI and tutorial
     * intents.
     */
    private final Context context;

    public Navigator(final PreferenceStore tutorials, final Context context) {
        this.tutorials = tutorials;
        this.context = context;
    }

    /**
     * Closes the current screen.
     */
    public void closeCurrent() {
        finishActivity();
    }

    /**
     * Closes the current activity and all below it in the task.
     */
    public void finishApp() {
        execute(Activity::finishAffinity);
    }

    /**
     * Called when a sync's important images are cached: the other images are then prefetched in the
     * background.
     */
    public void onPrefetchComplete() {
        // Not queued: enqueueing the worker needs only the context, not a resumed activity.
        PreloadUnimportantImagesWorker.enqueue(context);
    }

    /**
     * Opens the main screen.
     */
    public void openMain() {
        execute(new StartActivityAction(de.miritra.picapica.main.MainActivity.class));
    }

    /**
     * Opens the registration as reached from the app start.
     */
    public void openLogin() {
        // Same arguments as openUser(true).
        execute(new StartActivityAction(de.miritra.picapica.user.register.RegisterActivity.class,
                de.miritra.picapica.user.register.RegisterActivity.createArguments(0, true)));
    }

    /**
     * Shows the tutorial; a tutorial that is not cancelable cannot be left with back on its first
     * page.
     */
    public void openTutorial(final TutorialType type, final boolean cancelable) {
        execute(activity -> activity.startActivity(
                de.miritra.picapica.tutorial.TutorialActivity.createIntent(activity, type, cancelable)));
    }

    /**
     * Closes the tutorial with RESULT_OK, telling the caller which tutorial was finished.
     */
    public void closeTutorial(final TutorialType type) {
        // The result is queued before the finish, because a result set after finishing no longer
        // reaches the caller.
        execute(new SetResultAction(Activity.RESULT_OK,
                new Intent().putExtras(de.miritra.picapica.main.MainActivity.createTutorialArguments(type))));
        finishActivity();
    }

    /**
     * Opens the data-storage consent.
     */
    public void openPrivacy() {
        execute(new StartActivityAction(de.miritra.picapica.staticcontent.privacy.PrivacyActivity.class));
    }

    /**
     * Shows the contact form.
     */
    public void openContact() {
        showFragment(new de.miritra.picapica.contact.ContactFragment());
    }

    /**
     * Shows the dashboard (the landing page).
     */
    public void openStart() {
        showFragment(new de.miritra.picapica.landing.LandingFragment());
    }

    /**
     * Opens the company's website in the browser.
     */
    public void openWebsite() {
        openUrl(context.getString(R.string.website_url));
    }

    /**
     * Tells the user that the server could not be reached.
     */
    public void showNetworkError() {
        execute(activity -> android.widget.Toast.makeText(activity, R.string.no_internet_error,
                android.widget.Toast.LENGTH_SHORT).show());
    }

    /**
     * Tells the user that the server refused the request.
     */
    public void showGeneralError() {
        execute(activity -> android.widget.Toast.makeText(activity, R.string.general_error,
                android.widget.Toast.LENGTH_SHORT).show());
    }

    /**
     * Sends the meter photo in the background, the answer going to the e-mail address, and shows
     * the dashboard.
     */
    public void submitMeterPhoto(final android.net.Uri imageUri, final String email) {
        // The worker is enqueued at once; only the switch to the dashboard waits for an activity.
        de.miritra.picapica.electricmeter.ElectricMeterWorker.enqueue(context, imageUri, email);
        openStart();
    }

    /**
     * Opens the dialer with the phone number.
     */
    public void openDialer(final String number) {
        // ACTION_DIAL only fills in the number; the user still places the call, so no call
        // permission is needed.
        execute(activity -> activity.startActivity(new Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:" + number))));
    }

    /**
     * Opens a map app at the branch's address, to navigate there.
     */
    public void showBranch(final company.db.OfferBranch branch) {
        // Gives "street, postal code city"; a null part becomes the text "null".
        final String address = branch.getStreet() + ", " + branch.getPostalCode() + " " + branch.getCity();
        // The geo:0,0?q= form makes the map app search for the encoded address instead of going to
        // fixed coordinates.
        execute(activity -> activity.startActivity(new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("geo:0,0?q=" + android.net.Uri.encode(address)))));
    }

    /**
     * Leaves a virtual offer once its action is over: closes the offer screen.
     */
    public void showVirtualInfo() {
        finishActivity();
    }

    /**
     * Opens the saving calculator for the saving, to enter what was bought.
     */
    public void showSavingAmount(final long savingId) {
        execute(new StartActivityAction(de.miritra.picapica.saving.calculator.SavingCalculatorActivity.class,
                de.miritra.picapica.saving.calculator.SavingCalculatorActivity.buildArguments(savingId)));
    }

    /**
     * Shows the raffle's conditions of participation.
     */
    public void openRules() {
        execute(new StartActivityAction(de.miritra.picapica.raffle.EligibilityRequirementsActivity.class));
    }

    /**
     * After a sent green-power order: back to the start screen.
     */
    public void showRalneVioSuccess() {
        // Shares the start screen with navigateBack.
        openStart();
    }

    /**
     * Leaves the green-power check for the start screen.
     */
    public void navigateBack() {
        openStart();
    }

    /**
     * From the green-power check to the order form.
     */
    public void navigateNext() {
        showFragment(new de.miritra.picapica.ralnevio.RalneVioFragment());
    }

    /**
     * Shows all offers with the category preselected; null for none.
     */
    public void openCategoryOffers(final Long categoryId) {
        // A null categoryId is passed on as is, for no preselected category.
        showFragment(de.miritra.picapica.offer.all.AllOffersListFragment.newInstance(categoryId));
    }

    /**
     * Shows the limited offers: the coupon offers active now.
     */
    public void openLimitedOffers() {
        showFragment(new offerlist.LimitedOffersFragment());
    }

    /**
     * Shows the favourite offers.
     */
    public void openFavorites() {
        showFragment(new app.favorite.FavoriteListFragment());
    }

    /**
     * Shows the saving history.
     */
    public void openSavingHistory() {
        showFragment(new de.miritra.picapica.saving.history.SavingHistoryFragment());
    }

    /**
     * Shows the cancel-card screen.
     */
    public void openCancelCard() {
        showFragment(new de.miritra.picapica.user.cancelcard.CancelCardFragment());
    }

    /**
     * Shows the about screen.
     */
    public void openAbout() {
        showFragment(new de.miritra.picapica.staticcontent.about.AboutFragment());
    }

    /**
     * Opens the licenses.
     */
    public void openLicenses() {
        execute(new StartActivityAction(de.miritra.picapica.staticcontent.licenses.LicensesActivity.class));
    }

    /**
     * Opens the system settings of the app (notifications, permissions); the app has no settings
     * screen of its own.
     */
    public void openSettings() {
        // The package: URI opens the system details page of this app itself.
        execute(activity -> activity.startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.fromParts("package", activity.getPackageName(), null))));
    }

    /**
     * Opens the profile of a registered user, else the registration.
     */
    public void openUser(final boolean registered) {
        execute(new StartActivityAction(de.miritra.picapica.user.register.RegisterActivity.class,
                de.miritra.picapica.user.register.RegisterActivity.createArguments(0, registered)));
    }

    /**
     * Asks for the consent to store data at the server that a screen needs: opens it.
     */
    public void requireCustomer() {
        openPrivacy();
    }

    /**
     * Opens the offer search.
     */
    public void openSearch() {
        execute(new StartActivityAction(de.miritra.picapica.offer.search.SearchActivity.class));
    }

    /**
     * Shows the cropped meter photo, to be sent with an e-mail address.
     */
    public void openElectricMeterResult(final android.net.Uri imageUri) {
        showFragment(de.miritra.picapica.electricmeter.result.ElectricMeterResultFragment.newInstance(imageUri));
    }

    /**
     * Opens the offer's detail; the views the provider gives for it move into the detail as
     * shared elements.
     */
    public void openOffer(final long offerId, final boolean virtual, final offerdetail.ViewLabelProvider provider) {
        // The pairs are built now, while the provider's views are at hand, not when the queued
        // action runs.
        final java.util.List<androidx.core.util.Pair<android.view.View, String>> elements = new java.util.ArrayList<>();
        for (final java.util.Map.Entry<android.view.View, String> entry : provider.getSharedElements(offerId).entrySet()) {
            elements.add(androidx.core.util.Pair.create(entry.getKey(), entry.getValue()));
        }
        // Each view moves into the detail view that carries the same transition name, the map's
        // value.
        execute(activity -> activity.startActivity(
                new Intent(activity, de.miritra.picapica.offer.detail.OfferDetailActivity.class)
                        .putExtras(de.miritra.picapica.offer.detail.OfferDetailActivity.newArguments(offerId, virtual, null)),
                androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                        elements.toArray(new androidx.core.util.Pair[0])).toBundle()));
    }

    /**
     * Offers the file (an image in the cache folder) to the apps that can share it.
     */
    public void shareFile(final java.io.File file) {
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for the <package>.fileprovider authority; the read grant lets the receiving
        // app open the content URI.
        final Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, androidx.core.content.FileProvider.getUriForFile(context,
                        context.getPackageName() + ".fileprovider", file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A chooser with no title, so the user picks the target each time.
        execute(activity -> activity.startActivity(Intent.createChooser(intent, null)));
    }

    /**
     * Shows all offers; the first time the offers tutorial comes first.
     */
    public void openOffers() {
        // Passing null opens all offers with no category preselected.
        showAfterTutorial(TutorialType.OFFERS,
                de.miritra.picapica.offer.all.AllOffersListFragment.newInstance(null));
    }

    /**
     * Shows the customer service; the first time its tutorial comes first.
     */
    public void openCustomerService() {
        showAfterTutorial(TutorialType.CUSTOMER_SERVICE, new de.miritra.picapica.contact.ContactFragment());
    }

    /**
     * Shows the sponsoring code; the first time its tutorial comes first.
     */
    public void openSponsoring() {
        showAfterTutorial(TutorialType.SPONSORING, new de.miritra.picapica.sponsoring.ProjectsFragment());
    }

    /**
     * Shows the sponsoring screen, where the project of the vote is chosen.
     */
    public void openProjectSelection() {
        openSponsoring();
    }

    /**
     * Shows the offer finder map, centred on the location when one is given.
     */
    public void openOfferFinder(final Long locationId) {
        // A null location is passed on as 0.
        showFragment(de.miritra.picapica.offer.finder.OfferFinderFragment.newInstance(
                locationId != null ? locationId : 0));
    }

    /**
     * Shows the electric meter photo screen.
     */
    public void openElectricMeter() {
        showFragment(new de.miritra.picapica.electricmeter.input.ElectricMeterFragment());
    }

    /**
     * Shows the green power check that leads to the order form.
     */
    public void openRalneVio() {
        showFragment(new de.miritra.picapica.ralnevio.CheckRalneVioFragment());
    }

    /**
     * Shows the raffles.
     */
    public void openRaffles() {
        showFragment(new de.miritra.picapica.raffle.RaffleFragment());
    }

    /**
     * Opens the detail of an offer.
     */
    public void openOffer(final Long offerId) {
        execute(new StartActivityAction(de.miritra.picapica.offer.detail.OfferDetailActivity.class,
                de.miritra.picapica.offer.detail.OfferDetailActivity.newArguments(offerId, false, null)));
    }

    /**
     * Opens a server web page in the app.
     */
    public void openWebviewContent(final long webviewContentId) {
        execute(new StartActivityAction(de.miritra.picapica.webview.WebviewContentActivity.class,
                de.miritra.picapica.webview.WebviewContentActivity.createArguments(webviewContentId)));
    }

    /**
     * Opens a WhatsApp chat with the company's number.
     */
    public void openWhatsapp() {
        openUrl("https://wa.me/" + app.constants.Placeholders.whatsappNumber);
    }

    /**
     * Asks the user to register first; the positive button opens the registration.
     */
    public void openLoginPrompt() {
        // Built on the activity current when the action runs; the button click queues the
        // registration as a new action.
        execute(activity -> new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setMessage(R.string.login_prompt)
                .setPositiveButton(R.string.register, (dialog, which) -> execute(new StartActivityAction(
                        de.miritra.picapica.user.register.RegisterActivity.class,
                        de.miritra.picapica.user.register.RegisterActivity.createArguments(0, false))))
                .setNegativeButton(R.string.cancel, null)
                .show());
    }

    /**
     * Shows the fragment, or first the tutorial that explains it when that was not shown yet; the
     * activity shows the fragment when the tutorial returns (see REQUEST_TUTORIAL).
     */
    private void showAfterTutorial(final TutorialType type, final Fragment fragment) {
        // When the tutorial is due, the fragment built for this call is not shown.
        if (needsTutorial(type)) {
            // Cancelable, so back leaves it on the first page; on RESULT_OK the activity opens the
            // screen itself.
            startForResult(de.miritra.picapica.tutorial.TutorialActivity.createIntent(context, type, true),
                    REQUEST_TUTORIAL);
        } else {
            showFragment(fragment);
        }
    }

    /**
     * True when the tutorial that explains a screen has not been shown yet, so it is to be
     * shown first (see REQUEST_TUTORIAL).
     */
    private boolean needsTutorial(final TutorialType type) {
        // blockingFirst waits on the calling thread for the first stored value; true means the
        // tutorial was not shown yet.
        return tutorials.observe(type).blockingFirst();
    }

    /**
     * Shows the fragment in the main container of the current activity, replacing the one there.
     */
    private void showFragment(final Fragment fragment) {
        // Queued, so the fragment goes into whichever activity is resumed when the action runs.
        execute(new ReplaceFragmentAction(fragment));
    }

    /**
     * Starts an activity that reports back to the current one under the request code.
     */
    private void startForResult(final Intent intent, final int requestCode) {
        // Started from the activity current at run time, which then receives onActivityResult with
        // this request code.
        execute(activity -> activity.startActivityForResult(intent, requestCode));
    }

    /**
     * Replaces the content of the activity's small_container.
     */
    private static class ReplaceFragmentAction implements NavigationAction {

        private final Fragment fragment;

        ReplaceFragmentAction(final Fragment fragment) {
            this.fragment = fragment;
        }

        /**
         * The cast throws ClassCastException for an activity that is no FragmentActivity; commit()
         * after the state was saved throws IllegalStateException, which running on the resumed
         * activity keeps from happening.
         */
        @Override
        public void perform(final Activity activity) {
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.small_container, fragment)
                    .commit();
        }
    }
}
