/*
 * Display contract that DrawerPresenter drives from its loaders; each method receives one loader's
 * latest value or a one-off prompt.
 */
package app.drawer;

import de.miritra.picapica.user.UserData;
import de.miritra.picapica.webview.WebviewContent;

import java.util.List;

public interface DrawerView {
    void showCancelCardDialog();
    void requestReview();
    void showUser(UserData user, boolean loggedIn);
    void showContent(List<WebviewContent> content);
    void showRaffleItem(boolean shown);
}
