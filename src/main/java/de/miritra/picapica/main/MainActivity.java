/*
 * Main screen that owns the navigation drawer and forwards drawer clicks, start intents, dialog
 * answers and back presses to the DrawerPresenter, while the presenter calls back through
 * DrawerView to change what the drawer shows. The drawer shows either a main list (visibleItems,
 * which is allItems or unregisteredItems) or an account list (accountItems). The list shown
 * depends on whether the header is expanded, and showUser chooses which lists apply. The selected
 * row is tracked in selectedDrawerId, re-applied after every list swap and kept across recreation
 * through the saved state. onCreate must assign the lists before building the drawer, because the
 * builder reads visibleItems. A local broadcast receiver shows snackbars for electric meter photo
 * worker states while the activity exists.
 */
package de.miritra.picapica.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.view.IconicsImageView;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.AbstractDrawerItem;
import com.mikepenz.materialdrawer.model.BaseDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import de.miritra.picapica.electricmeter.ElectricMeterWorker;
import de.miritra.picapica.landing.LandingFragment;
import de.miritra.picapica.user.UserData;
import de.miritra.picapica.webview.WebviewContent;

import app.di.MvpActivity;
import app.di.Navigator;
import app.di.TransitionCallback;

import app.drawer.DrawerItem;
import app.drawer.DrawerPresenter;
import app.drawer.DrawerView;
import app.drawer.HeaderItem;
import app.drawer.ImageHeaderItem;
import app.drawer.RegularItem;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.landing.card.Card;

import com.mikepenz.materialdrawer.Drawer;

import tutorial.TutorialType;

public class MainActivity extends MvpActivity<DrawerPresenter> implements DrawerView {
    /**
     * The shopping bag and service entries are non-selectable header rows. The fields after them
     * build one row per DrawerItem constant, taking the identifier and title resource from the
     * enum.
     */
    private final ImageHeaderItem shoppingBagItem = createShoppingBagItem(de.stadtwerke.herne.R.id.drawer_item_shopping_bag, de.stadtwerke.herne.R.drawable.ic_shopping_bag, de.stadtwerke.herne.R.drawable.ic_bonuswelt, false);
    private final HeaderItem serviceItem = createServiceItem(de.stadtwerke.herne.R.id.drawer_item_service_header, de.stadtwerke.herne.R.string.drawer_item_service, de.stadtwerke.herne.R.drawable.ic_customer_service);
    private final RegularItem startItem = createDrawerItem(DrawerItem.START);
    private final RegularItem favoritesItem = createDrawerItem(DrawerItem.FAVORITES);
    private final RegularItem limitedOffersItem = createDrawerItem(DrawerItem.LIMITED_OFFERS);
    private final RegularItem allOffersItem = createDrawerItem(DrawerItem.ALL_OFFERS);
    private final RegularItem customerServiceItem = createDrawerItem(DrawerItem.CUSTOMER_SERVICE);
    private final RegularItem savingHistoryItem = createDrawerItem(DrawerItem.SAVING_HISTORY);
    private final RegularItem raffleItem = createDrawerItem(DrawerItem.RAFFLES);
    private final RegularItem contactItem = createDrawerItem(DrawerItem.CONTACT);
    /**
     * Marked non-selectable, so tapping search does not move the highlight away from the current
     * row; websiteItem below works the same way.
     */
    private final RegularItem searchItem = createDrawerItem(DrawerItem.SEARCH).withSelectable(false);
    private final RegularItem offerFinderItem = createDrawerItem(DrawerItem.OFFER_FINDER);
    private final RegularItem electricMeterItem = createDrawerItem(DrawerItem.ELECTRIC_METER);
    private final RegularItem tutorialItem = createDrawerItem(DrawerItem.TUTORIAL);
    private final PrimaryDrawerItem aboutItem = createStyledItem(DrawerItem.ABOUT);
    private final PrimaryDrawerItem websiteItem = createStyledItem(DrawerItem.WEBSITE).withSelectable(false);
    /**
     * These lists are mutable copies because showRaffleItem and showContent insert and remove entries
     * at run time; a list straight from Arrays.asList would throw on add.
     */
    private final List<BaseDrawerItem> allItems = new ArrayList<>(Arrays.asList(startItem, shoppingBagItem, allOffersItem, searchItem, favoritesItem, limitedOffersItem, offerFinderItem, savingHistoryItem, raffleItem, serviceItem, customerServiceItem, electricMeterItem, tutorialItem, contactItem, aboutItem, websiteItem));
    /**
     * Same order as allItems but without favoritesItem and savingHistoryItem. showUser uses this
     * list when there is no user or the user is not registered.
     */
    private final List<BaseDrawerItem> unregisteredItems = new ArrayList<>(Arrays.asList(startItem, shoppingBagItem, allOffersItem, searchItem, limitedOffersItem, offerFinderItem, raffleItem, serviceItem, customerServiceItem, electricMeterItem, tutorialItem, contactItem, aboutItem, websiteItem));
    private final PrimaryDrawerItem accountItem = createIconItem(DrawerItem.USER, GoogleMaterial.Icon.gmd_account_circle);
    private final PrimaryDrawerItem registerItem = createTitledItem(DrawerItem.USER, de.stadtwerke.herne.R.string.drawer_item_register, GoogleMaterial.Icon.gmd_account_circle);
    private final PrimaryDrawerItem cancelCardItem = createIconItem(DrawerItem.CANCEL_CARD, GoogleMaterial.Icon.gmd_local_florist);
    private final PrimaryDrawerItem logoutItem = createIconItem(DrawerItem.LOGOUT, FontAwesome.Icon.faw_sign_out).withSelectable(false);
    private final PrimaryDrawerItem settingsItem = createIconItem(DrawerItem.SETTINGS, GoogleMaterial.Icon.gmd_settings);
    private final PrimaryDrawerItem privacyItem = createStyledItem(DrawerItem.PRIVACY);
    /**
     * These lists replace the main list while the header is expanded. settingsItem appears in
     * both, and loggedInItems keeps cancelCardItem, because showUser removes it only from a copy.
     */
    private final List<BaseDrawerItem> loggedInItems = new ArrayList<>(Arrays.asList(accountItem, cancelCardItem, settingsItem, logoutItem, privacyItem));
    private final List<BaseDrawerItem> loggedOutItems = new ArrayList<>(Arrays.asList(registerItem, settingsItem));
    /**
     * Maps each electric meter worker state broadcast to a snackbar on the parent view.
     */
    private final BroadcastReceiver photoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Broadcasts without extras are ignored before the state is parsed.
            if (intent.getExtras() == null) return;

            final ElectricMeterWorker.WorkerState status = ElectricMeterWorker.parseState(intent);

            switch (status) {

                case STARTED:
                    // The started snackbar is kept in a field so that a later SUCCESS can dismiss
                    // it before showing its own message.
                    photoSnackbar = Snackbar.make(parent, de.stadtwerke.herne.R.string.snackbar_photo_started, Snackbar.LENGTH_SHORT);
                    photoSnackbar.show();
                    break;

                case SUCCESS:

                    // The started or failure snackbar is dismissed only while it is still on
                    // screen; the success snackbar itself is not stored.
                    if (photoSnackbar != null && photoSnackbar.isShown())
                        photoSnackbar.dismiss();

                    Snackbar.make(parent, de.stadtwerke.herne.R.string.snackbar_photo_success, Snackbar.LENGTH_SHORT).show();

                    break;

                case FAILURE:
                    photoSnackbar = Snackbar.make(parent, de.stadtwerke.herne.R.string.snackbar_photo_failed, Snackbar.LENGTH_SHORT);
                    photoSnackbar.show();
                    break;
            }


        }
    };
    /**
     * Refers to allItems or unregisteredItems itself, not to a copy, so an insert or removal
     * through this field changes that list too.
     */
    private List<BaseDrawerItem> visibleItems;
    @BindView(de.stadtwerke.herne.R.id.parent)
    View parent;
    @BindView(de.stadtwerke.herne.R.id.toolbar)
    Toolbar toolbar;
    private Drawer drawer;
    /**
     * Identifier of the highlighted row; it is saved under "selectedId" and restored in onCreate.
     */
    private int selectedDrawerId;
    private TextView headerName;
    private ImageView headerIcon;
    /**
     * Either loggedInItems, loggedOutItems, or a private copy of loggedInItems without
     * cancelCardItem.
     */
    private List<BaseDrawerItem> accountItems;
    private boolean headerExpanded = false;
    private Snackbar photoSnackbar;

    /**
     * A null category is stored as 0, which handleStartIntent turns back into null. A value of 7
     * arrives as 7.
     */
    public static Bundle createAllOffersArguments(final Long categoryId) {
        final Bundle bundle = new Bundle();

        bundle.putString("startDrawerItem", DrawerItem.ALL_OFFERS.name());
        bundle.putLong("startCategoryId", categoryId != null ? categoryId : 0);

        return bundle;
    }

    public static Bundle createDrawerItemArguments(final DrawerItem drawerItem) {
        final Bundle bundle = new Bundle();

        bundle.putString("startDrawerItem", drawerItem.name());

        return bundle;
    }

    /**
     * textDrawable becomes the row icon and iconDrawable the logo. For shoppingBagItem that puts
     * ic_shopping_bag in the icon and ic_bonuswelt in the logo.
     */
    private ImageHeaderItem createShoppingBagItem(final long id, final int textDrawable, final int iconDrawable, final boolean enabled) {
        return new ImageHeaderItem().withIdentifier(id).withSelectable(false).setLogoResId(iconDrawable).withIcon(textDrawable).withIconTintingEnabled(enabled).setStyleRes(de.stadtwerke.herne.R.color.transparent);
    }

    private HeaderItem createServiceItem(final long id, final int title, final int iconDrawable) {
        return new HeaderItem().withIdentifier(id).withSelectable(false).withName(title).withIcon(iconDrawable).withIconTintingEnabled(false).setStyleRes(de.stadtwerke.herne.R.color.transparent);
    }

    /**
     * Carries a Card.CardType name; handleStartIntent maps it to a drawer destination that
     * overrides startDrawerItem.
     */
    public static Bundle createLandingArguments(final Card.CardType landingItemType) {
        final Bundle bundle = new Bundle();

        bundle.putString("startLandingItemType", landingItemType.name());

        return bundle;
    }

    /**
     * Icons are tinted black. createIconItem reuses the enum's own title, while registerItem
     * passes a separate title string.
     */
    private PrimaryDrawerItem createTitledItem(final DrawerItem drawerItem, final int title, final IIcon icon) {
        return new PrimaryDrawerItem().withIdentifier(drawerItem.getId()).withName(title).withIcon(icon).withIconColorRes(android.R.color.black).withIconTintingEnabled(true);
    }

    private PrimaryDrawerItem createIconItem(final DrawerItem drawerItem, final IIcon icon) {
        return createTitledItem(drawerItem, drawerItem.getTitleRes(), icon);
    }

    private RegularItem createDrawerItem(DrawerItem drawerItem) {
        return new RegularItem().withIdentifier(drawerItem.getId()).withName(drawerItem.getTitleRes()).setStyleRes(de.stadtwerke.herne.R.color.transparent);
    }

    /**
     * The text color resource is applied only on API 23 and above; older devices keep the library
     * default color.
     */
    private PrimaryDrawerItem createStyledItem(DrawerItem drawerItem) {
        final PrimaryDrawerItem item = new PrimaryDrawerItem().withIdentifier(drawerItem.getId()).withName(drawerItem.getTitleRes());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            item.withTextColorRes(de.stadtwerke.herne.R.color.primary_drawer_item_text_color);
        }

        return item;
    }

    public static Bundle createTutorialArguments(final TutorialType tutorialType) {
        final Bundle bundle = new Bundle();

        bundle.putSerializable("tutorialType", tutorialType);

        return bundle;
    }

    @Override
    protected int getLayoutId() {
        return de.stadtwerke.herne.R.layout.activity_simple;
    }

    /**
     * Creates the drawer that will help the user navigate in the app using the provided savedInstanceState.
     *
     * @param savedInstanceState The instance state provided by the activity lifecycle callbacks.
     */
    private void setupDrawer(final Bundle savedInstanceState) {
        final MainActivity activity = this;

        // Builds the drawer from the current visibleItems with the click handler and close
        // listener. Closing on click is off, so only onDrawerItemClicked closes the drawer. The
        // initial START selection fires its click only on a fresh start, not when restoring saved
        // state.
        drawer = new DrawerBuilder().withActivity(this).withTranslucentStatusBar(false).withToolbar(toolbar).withHeader(de.stadtwerke.herne.R.layout.drawer_header).withActionBarDrawerToggle(true).withActionBarDrawerToggleAnimated(true).addDrawerItems(visibleItems.toArray(new IDrawerItem[0])).withCloseOnClick(false).withOnDrawerItemClickListener((view, position, drawerItem) -> activity.onDrawerItemClicked(view, position, drawerItem)).withOnDrawerListener(new Drawer.OnDrawerListener() {
            @Override
            public void onDrawerSlide(final View drawerView, final float slideOffset) {

            }

            @Override
            public void onDrawerOpened(final View drawerView) {

            }

            @Override
            public void onDrawerClosed(final View drawerView) {
                // Closing always collapses the header, so the next opening shows the main list
                // instead of the account list.
                headerExpanded = false;
                updateDrawerHeader();
            }
        }).withSelectedItem(DrawerItem.START.getId()).withFireOnInitialOnClick(savedInstanceState == null).withSavedInstance(savedInstanceState).build();

        // Guarded like createStyledItem because Context.getColor(int) exists only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            drawer.getSlider().setBackgroundColor(getBaseContext().getColor(de.stadtwerke.herne.R.color.drawer_header_background));
        }

        // Header clicks toggle between the main list and the account list.
        drawer.getHeader().setOnClickListener(view -> activity.onHeaderClicked(view));

        headerName = drawer.getHeader().findViewById(de.stadtwerke.herne.R.id.header_drawer_name);
        headerIcon = drawer.getHeader().findViewById(de.stadtwerke.herne.R.id.header_drawer_icon);

        // Replaces only the top padding with the status bar height dimension; the left, right and
        // bottom padding are kept.
        drawer.getSlider().setPadding(drawer.getSlider().getPaddingLeft(), getResources().getDimensionPixelSize(de.stadtwerke.herne.R.dimen.materialize_statusbar), drawer.getSlider().getPaddingRight(), drawer.getSlider().getPaddingBottom());
    }

    /**
     * Is fired when a drawer item is clicked, delegates action to the presenter depending on the given item.
     *
     * @param view     The view where the click occurred.
     * @param position The index of the item that was clicked.
     * @param item     The clicked item.
     * @return Always true.
     */
    private boolean onDrawerItemClicked(final View view, final int position, final IDrawerItem item) {
        // Maps the clicked row back to its DrawerItem constant. The result is null for rows that
        // have none.
        final DrawerItem drawerItem = DrawerItem.fromId(item);

        //Items without a DrawerItem are only marked as selected
        if (drawerItem == null) {
            getPresenter().setSelectedId(item.getIdentifier());
        }

        if (drawerItem != null) {
            getPresenter().onDrawerItemClicked(drawerItem);

            // Only rows that have a DrawerItem close the drawer, because closing on click is
            // turned off in the builder.
            if (drawer != null)
                drawer.closeDrawer();
        }

        // Returning true reports the click as handled to the drawer library.
        return true;
    }

    /**
     * Is fired when a header is clicked, expands or shrinks the header.
     *
     * @param view The view of header.
     */
    private void onHeaderClicked(final View view) {
        // updateDrawerHeader reads the toggled flag to decide which list to push and which arrow
        // to show.
        headerExpanded = !headerExpanded;

        updateDrawerHeader();
    }

    /**
     * Is fired when the dialog to cancel the card is confirmed by the user.
     *
     * @param dialog The dialog shown.
     * @param which  Which button was clicked.
     */
    private void onCancelCardConfirmed(final DialogInterface dialog, final int which) {
        getPresenter().onCancelCardClicked();
    }

    /**
     * Is fired when the dialog to cancel the card is dismissed by the user.
     *
     * @param dialog The dialog shown.
     * @param which  Which button was clicked.
     */
    private void onCancelCardDismissed(final DialogInterface dialog, final int which) {
        getPresenter().onCancelCardDismissed();
    }

    /**
     * Used as the completion listener of the launched review flow, so its outcome is dropped.
     */
    private static void ignoreResult(final Task ignored) {
    }

    private void onReviewFlowRequested(final ReviewManager reviewManager, final Task result) {
        // On success the review flow is launched and its outcome dropped; otherwise the error code
        // is read.
        if (result.isSuccessful()) {
            reviewManager.launchReviewFlow(this, (ReviewInfo) result.getResult()).addOnCompleteListener(MainActivity::ignoreResult);
        } else {
            ((ReviewException) result.getException()).getErrorCode();
        }
    }

    /**
     * Refresh the header layout depending on whether it is expanded.
     */
    private void updateDrawerHeader() {
        // The header arrow points up while the account list is shown and down while the main list
        // is shown.
        final IconicsImageView expandingArrow = drawer.getHeader().findViewById(de.stadtwerke.herne.R.id.header_drawer_text_switcher);

        final IconicsDrawable arrowIcon;

        if (headerExpanded) {
            // Each call hands the drawer a fresh copy, so later edits to the shared lists reach
            // the drawer only at the next setItems.
            drawer.setItems(new ArrayList<>(accountItems));

            arrowIcon = new IconicsDrawable(this, GoogleMaterial.Icon.gmd_arrow_drop_up);
        } else {
            drawer.setItems(new ArrayList<>(visibleItems));

            arrowIcon = new IconicsDrawable(this, GoogleMaterial.Icon.gmd_arrow_drop_down);
        }

        expandingArrow.setIcon(arrowIcon);

        // Replacing the items drops the highlight, so the stored selection is applied again to the
        // new rows.
        selectDrawerItem(selectedDrawerId);
    }

    /**
     * A null intent does nothing. Otherwise the destination is read from startDrawerItem,
     * defaulting to START, and then overridden by startLandingItemType if that is present. For
     * example, createLandingArguments(MAP) yields START, then OFFER_FINDER, then
     * onLocationIdSelected(null), because no startLocation extra is set.
     */
    private void handleStartIntent(final Intent startIntent) {
        if (startIntent != null) {
            String startDrawerItemName = startIntent.getStringExtra("startDrawerItem");

            if (startDrawerItemName == null) {
                startDrawerItemName = DrawerItem.START.name();
            }

            // valueOf throws for a name that is not a DrawerItem constant; createLandingArguments
            // puts its Card.CardType name under startLandingItemType instead.
            DrawerItem drawerItem = DrawerItem.valueOf(startDrawerItemName);

            // A landing type takes priority over startDrawerItem, whichever of the two keys the
            // bundle also carries.
            final String landingItemTypeName = startIntent.getStringExtra("startLandingItemType");

            if (landingItemTypeName != null) {
                final Card.CardType landingItem = Card.CardType.valueOf(landingItemTypeName);

                switch (landingItem) {
                    case CARD:
                        drawerItem = DrawerItem.ALL_OFFERS;
                        break;

                    case MAP:
                        drawerItem = DrawerItem.OFFER_FINDER;
                        break;

                    case PROJECTS:
                        // PROJECTS returns at once and skips the dispatch switch below.
                        getPresenter().onSponsoringSelected();
                        return;

                    case SERVICE:
                        drawerItem = DrawerItem.CUSTOMER_SERVICE;
                        break;

                    case ELECTRIC_METER:
                        drawerItem = DrawerItem.ELECTRIC_METER;
                        break;
                }
            }

            switch (drawerItem) {
                case ALL_OFFERS: {
                    // A missing extra and an explicit 0 both become null. The -1 from
                    // createDefaultAllOffersArguments is not 0 and reaches the presenter as -1.
                    final long startCategoryId = startIntent.getLongExtra("startCategoryId", 0);

                    getPresenter().onCategoryIdSelected(startCategoryId != 0 ? startCategoryId : null);
                    break;
                }

                case OFFER_FINDER: {
                    final long startLocationId = startIntent.getLongExtra("startLocation", 0);

                    getPresenter().onLocationIdSelected(startLocationId != 0 ? startLocationId : null);

                }
                break;

                // Every other destination, including START, goes to the presenter as an ordinary
                // drawer click.
                default:
                    getPresenter().onDrawerItemClicked(drawerItem);
                    break;
            }
        }
    }

    /**
     * Uses -1 instead of 0, so the presenter receives a non-null category id, unlike
     * createAllOffersArguments(null).
     */
    public static Bundle createDefaultAllOffersArguments() {
        final Bundle bundle = new Bundle();

        bundle.putString("startDrawerItem", DrawerItem.ALL_OFFERS.name());

        bundle.putLong("startCategoryId", -1);

        return bundle;
    }


    /**
     * Searches allItems, unregisteredItems, loggedInItems and loggedOutItems in that order and
     * returns the first row with a matching identifier. Rows shared between lists are the same
     * object, so the search order does not matter for them. It returns null when no list holds the
     * id.
     */
    public BaseDrawerItem findDrawerItemById(int drawerItemId) {
        for (int i = 0; i < allItems.size(); i++) {
            if (allItems.get(i).getIdentifier() == drawerItemId) {
                return allItems.get(i);
            }
        }
        for (int i = 0; i < unregisteredItems.size(); i++) {
            if (unregisteredItems.get(i).getIdentifier() == drawerItemId) {
                return unregisteredItems.get(i);
            }
        }
        for (int i = 0; i < loggedInItems.size(); i++) {
            if (loggedInItems.get(i).getIdentifier() == drawerItemId) {
                return loggedInItems.get(i);
            }
        }
        for (int i = 0; i < loggedOutItems.size(); i++) {
            if (loggedOutItems.get(i).getIdentifier() == drawerItemId) {
                return loggedOutItems.get(i);
            }
        }

        return null;
    }

    /**
     * Selects a drawer item by id.
     *
     * @param drawerItemId The id of the drawer item.
     */
    public void selectDrawerItem(int drawerItemId) {

        // The previous row's model is unselected first, so it does not stay highlighted once the
        // drawer is given the new id.
        AbstractDrawerItem previousItem = findDrawerItemById(selectedDrawerId);

        if (previousItem != null) {
            previousItem.withSetSelected(false);
        }

        // The id is stored before the drawer is touched, so updateDrawerHeader and
        // onSaveInstanceState see the new value.
        selectedDrawerId = drawerItemId;

        drawer.setSelection(-1, false);

        if (drawer != null) {
            // The second argument false selects the row without firing its click listener.
            drawer.setSelection(drawerItemId, false);
        }
    }

    @Override
    public void showCancelCardDialog() {
        final MainActivity activity = this;

        // Confirm goes through onCancelCardConfirmed to the presenter's onCancelCardClicked, and
        // close goes to onCancelCardDismissed.
        new AlertDialog.Builder(this).setTitle(de.stadtwerke.herne.R.string.cancel_card_dialog_title).setMessage(de.stadtwerke.herne.R.string.cancel_card_dialog_content).setPositiveButton(de.stadtwerke.herne.R.string.cancel_card_dialog_button, (dialog, which) -> activity.onCancelCardConfirmed(dialog, which))
                .setNegativeButton(de.stadtwerke.herne.R.string.close, (dialog, which) -> activity.onCancelCardDismissed(dialog, which)).show();
    }

    @Override
    public void requestReview() {
        final ReviewManager reviewManager = ReviewManagerFactory.create(this);
        final MainActivity activity = this;

        // Requests the review info asynchronously; onReviewFlowRequested launches the flow only if
        // the request succeeded.
        reviewManager.requestReviewFlow().addOnCompleteListener(result -> activity.onReviewFlowRequested(reviewManager, result));
    }

    @Override
    public void showUser(UserData userData, boolean isRegistered) {
        // A non-null user shows the name and icon and uses the logged-in account list.
        // isRegistered then chooses between the full main list and the unregistered main list.
        if (userData != null) {
            headerIcon.setVisibility(View.VISIBLE);
            headerName.setText(userData.getFullName());
            accountItems = loggedInItems;
            visibleItems = isRegistered ? allItems : unregisteredItems;

            // The shared list is copied before removing cancelCardItem, so loggedInItems keeps the
            // item for a later user who has a physical card without a customer.
            if (!userData.hasPhysicalCardWithoutCustomer() && accountItems.contains(cancelCardItem)) {
                accountItems = new ArrayList<>(accountItems);

                accountItems.remove(cancelCardItem);
            }
        } else {
            headerName.setText(de.stadtwerke.herne.R.string.register);
            headerIcon.setVisibility(View.GONE);
            accountItems = loggedOutItems;
            visibleItems = unregisteredItems;
        }

        // Pushes the main list regardless of headerExpanded, and then re-applies the stored
        // selection.
        drawer.setItems(new ArrayList<>(visibleItems));

        selectDrawerItem(selectedDrawerId);
    }

    @Override
    public void showContent(final List<WebviewContent> contents) {
        // An empty list leaves both visibleItems and the drawer unchanged.
        if (contents.size() > 0) {

            // The content rows go right after contactItem. If contactItem is absent, indexOf gives
            // -1 and the rows start at index 0.
            int insertIndex = visibleItems.indexOf(contactItem);

            for (int i = 0; i < contents.size(); i++) {
                // Offsets keep the content order. With contactItem at index 13 and two contents,
                // they land at 14 and 15.
                int targetIndex = insertIndex + i + 1;

                final WebviewContent content = contents.get(i);

                final RegularItem tempItem = new RegularItem().withName(content.getTitle()).withIdentifier(content.getId());

                // A content row already in the list is not inserted again.
                if (!visibleItems.contains(tempItem))
                    visibleItems.add(targetIndex, new RegularItem().withName(content.getTitle()).withIdentifier(content.getId()));
            }

            drawer.setItems(new ArrayList<>(visibleItems));
        }
    }

    @Override
    public void showRaffleItem(final boolean shown) {
        // The raffle row is inserted just before offerFinderItem in each list. Because
        // visibleItems is one of the other two lists, an insert through it makes the matching
        // later contains check true, so that list does not get a second copy.
        if (shown) {
            if (visibleItems != null && !visibleItems.contains(raffleItem)) {
                visibleItems.add(visibleItems.indexOf(offerFinderItem), raffleItem);
            }
            if (!allItems.contains(raffleItem)) {
                allItems.add(allItems.indexOf(offerFinderItem), raffleItem);
            }
            if (!unregisteredItems.contains(raffleItem)) {
                unregisteredItems.add(unregisteredItems.indexOf(offerFinderItem), raffleItem);
            }
        } else {
            // The row is removed from all three lists, but the drawer keeps its current rows until
            // the next setItems.
            visibleItems.remove(raffleItem);
            allItems.remove(raffleItem);
            unregisteredItems.remove(raffleItem);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // REQUEST_TUTORIAL with RESULT_OK carries the chosen tutorial type back to the presenter.
        if (requestCode == Navigator.REQUEST_TUTORIAL && resultCode == RESULT_OK) {
            // The tutorial type is read from the returned intent's extras under the same
            // "tutorialType" key that createTutorialArguments writes.
            getPresenter().onSupportItemClicked((TutorialType) data.getSerializableExtra("tutorialType"));
        }
    }

    @Override
    public void onBackPressed() {

        // The fragment in small_container decides whether back leaves the activity or returns to
        // the start screen.
        final Fragment currentFragment = getSupportFragmentManager().findFragmentById(de.stadtwerke.herne.R.id.small_container);

        // An open drawer is closed first. With the landing fragment showing, back behaves
        // normally, and anywhere else the presenter is asked to go to the start screen.
        if (drawer != null && drawer.isDrawerOpen()) {
            drawer.closeDrawer();
        } else if (currentFragment instanceof LandingFragment && drawer != null && !drawer.isDrawerOpen()) {
            super.onBackPressed();
        } else {
            getPresenter().onStartRequested();
        }

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These must be set before setupDrawer, which adds visibleItems to the builder; the
        // logged-out lists are the initial state.
        visibleItems = unregisteredItems;
        accountItems = loggedOutItems;

        // The drawer is built only when the toolbar was bound.
        if (toolbar != null) {
            setSupportActionBar(toolbar);

            setupDrawer(savedInstanceState);
        }

        // Start intent extras are handled on every creation, including recreation from saved
        // state.
        handleStartIntent(getIntent());

        // On recreation the saved selection is applied after the start intent, so it takes
        // priority over any selection the intent caused.
        if (savedInstanceState != null) {
            selectedDrawerId = savedInstanceState.getInt("selectedId");

            selectDrawerItem(selectedDrawerId);
        }

        setEnterSharedElementCallback(new TransitionCallback());
        setExitSharedElementCallback(new TransitionCallback());

        // Registered here and unregistered in onDestroy, so snackbars appear only while the
        // activity exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(photoReceiver, ElectricMeterWorker.createStateFilter());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(photoReceiver);
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        // A new intent delivered to the running activity is routed exactly like the one that
        // started it.
        handleStartIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // The drawer's own state and the selected id are both written to outState; onCreate passes
        // the first to the builder and reads the second under "selectedId".
        drawer.saveInstanceState(outState);

        outState.putInt("selectedId", selectedDrawerId);
    }

}
