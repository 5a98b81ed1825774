/*
 * Declares webview content storage: the inherited id-diff sync operations plus streams of
 * dashboard entries, menu entries and one entry looked up by id.
 */
package app.webview;

import de.miritra.picapica.webview.WebviewContent;

import app.sync.IdDiffSynchronizedRepository;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

public abstract class WebviewContentDao extends IdDiffSynchronizedRepository<WebviewContent> {
  public abstract Flowable<List<WebviewContent>> getDashboardEntries();
  public abstract Flowable<List<WebviewContent>> getMenuEntries();
  public abstract Observable<WebviewContent> getById(long webviewContentId);
}
