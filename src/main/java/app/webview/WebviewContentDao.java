package app.webview;

import de.miritra.picapica.webview.WebviewContent;

import app.sync.IdDiffSynchronizedRepository;

import io.reactivex.h_2;
import io.reactivex.q_2;

import java.util.List;

/**
 * Adds dashboard, menu and single-entry queries to the id-diff synchronized repository operations.
 */
public abstract class WebviewContentDao extends IdDiffSynchronizedRepository<WebviewContent> {
  /**
   * Entries flagged for the dashboard, ordered by position.
   */
  public abstract h_2<List<WebviewContent>> getDashboardEntries();
  public abstract h_2<List<WebviewContent>> getMenuEntries();
  /**
   * Entry with the given id, emitted only when it exists.
   */
  public abstract q_2<WebviewContent> getById(long webviewContentId);
}
