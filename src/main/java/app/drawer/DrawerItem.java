/*
 * Maps each drawer entry to a view id and a title string resource. It finds the entry behind a
 * clicked drawer library item by comparing that view id with the item's identifier.
 * DrawerPresenter switches on these constants to choose where a click navigates.
 */
package app.drawer;

import de.stadtwerke.herne.R;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

public enum DrawerItem {
    USER(R.id.drawer_item_user, R.string.drawer_item_user),
    BIRTHDAY_PRESENT(R.id.drawer_item_birthday_present, R.string.drawer_item_birthday_present),
    CANCEL_CARD(R.id.drawer_item_cancel_card, R.string.drawer_item_cancel_card),
    LOGOUT(R.id.drawer_item_logout, R.string.drawer_item_logout),
    SETTINGS(R.id.drawer_item_settings, R.string.drawer_item_settings),
    PRIVACY(R.id.drawer_item_privacy, R.string.drawer_item_privacy),
    START(R.id.drawer_item_start, R.string.drawer_item_start),
    FAVORITES(R.id.drawer_item_favorites, R.string.drawer_item_favorites),
    LIMITED_OFFERS(R.id.drawer_item_limited_offers, R.string.drawer_item_limited_offers),
    ALL_OFFERS(R.id.drawer_item_all_offers, R.string.drawer_item_all_offers),
    SAVING_HISTORY(R.id.drawer_item_saving_history, R.string.drawer_item_saving_history),
    RAFFLES(R.id.drawer_item_raffles, R.string.drawer_item_raffle),
    CONTACT(R.id.drawer_item_contact, R.string.drawer_item_contact),
    SEARCH(R.id.drawer_item_search, R.string.drawer_item_search),
    OFFER_FINDER(R.id.drawer_item_offer_finder, R.string.drawer_item_offer_finder),
    ABOUT(R.id.drawer_item_about, R.string.drawer_item_about),
    WEBSITE(R.id.drawer_item_website, R.string.drawer_item_website),
    CUSTOMER_SERVICE(R.id.drawer_item_customer_service, R.string.drawer_item_customer_service),
    ELECTRIC_METER(R.id.drawer_item_electric_meter, R.string.drawer_item_electric_meter),
    TUTORIAL(R.id.drawer_item_tutorial, R.string.drawer_item_tutorial);


    /**
     * View id resource, which drawer items must use as their identifier for fromId to find them.
     */
    private final int id;
    private final int titleRes;


    DrawerItem(int id, int titleRes) {
        this.id = id;
        this.titleRes = titleRes;
    }


    /**
     * Scans every constant in declaration order and returns the first whose id equals the
     * identifier; when none matches it returns null, so callers must handle null.
     */
    public static DrawerItem fromId(IDrawerItem item) {
        for (DrawerItem i : DrawerItem.values()) {
            if (i.getId() == item.getIdentifier()) return i;
        }

        return null;
    }


    public int getTitleRes() {
        return titleRes;
    }

    /**
     * Widened to long so it compares directly with the library's long identifiers.
     */
    public long getId() {
        return id;
    }

}
