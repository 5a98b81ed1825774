package app.webview;

import de.miritra.picapica.webview.WebviewContent;

import io.reactivex.h_2;
import io.reactivex.q_2;

import java.util.List;

/**
 * Passes every query straight to the DAO without scheduling or caching.
 */
public class WebviewContentRepositoryImpl implements WebviewContentRepository {
  private final WebviewContentDao dao;

  public WebviewContentRepositoryImpl(WebviewContentDao dao) {
    this.dao = dao;
  }

  @Override
  public h_2<List<WebviewContent>> getDashboardEntries() {
    return dao.getDashboardEntries();
  }

  @Override
  public q_2<WebviewContent> getById(long webviewContentId) {
    return dao.getById(webviewContentId);
  }

  @Override
  public h_2<List<WebviewContent>> getMenuEntries() {
    return dao.getMenuEntries();
  }
}
