package app.webview;

import de.miritra.picapica.webview.WebviewContent;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

/**
 * Read access to webview entries for the dashboard, the menu and single lookups.
 */
public interface WebviewContentRepository {
  /**
   * Get a {@link List} of {@link WebviewContent} entries which should be shown as an entry on the dashboard.
   * Only entries marked as dashboard entries are included, ordered by their position.
   *
   * @return A {@link Flowable} with the {@link List} of {@link WebviewContent} entries which should be shown on
   * the dashboard.
   */
  Flowable<List<WebviewContent>> getDashboardEntries();

  /**
   * Get a {@link List} of {@link WebviewContent} entries which should be shown as a menu entry.
   * Only entries marked as menu entries are included, ordered by their position.
   *
   * @return A {@link Flowable} with the {@link List} of {@link WebviewContent} entries.
   */
  Flowable<List<WebviewContent>> getMenuEntries();

  /**
   * Get a {@link WebviewContent} entry for a certain id if it exists on the database.
   *
   * @param webviewContentId The {@link WebviewContent} id.
   *
   * @return The {@link WebviewContent} entry if it exists on the database.
   */
  Observable<WebviewContent> getById(long webviewContentId);
}
