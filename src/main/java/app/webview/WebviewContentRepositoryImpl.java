/*
 * Passes each webview content request straight to the WebviewContentDao without adding a scheduler
 * or filtering; the Room-backed DAO supplies the query threading and the re-emission on table
 * changes.
 */
package app.webview;

import de.miritra.picapica.webview.WebviewContent;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

public class WebviewContentRepositoryImpl implements WebviewContentRepository {
  private final WebviewContentDao dao;

  public WebviewContentRepositoryImpl(WebviewContentDao dao) {
    this.dao = dao;
  }

  @Override
  public Flowable<List<WebviewContent>> getDashboardEntries() {
    return dao.getDashboardEntries();
  }

  @Override
  public Observable<WebviewContent> getById(long webviewContentId) {
    return dao.getById(webviewContentId);
  }

  @Override
  public Flowable<List<WebviewContent>> getMenuEntries() {
    return dao.getMenuEntries();
  }
}
