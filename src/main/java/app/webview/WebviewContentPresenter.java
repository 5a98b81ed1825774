/*
 * Loads one webview content entry by id and hands its url and title to the attached view. The id
 * survives recreation: onSave writes it under "webviewContentId", and onCreate reads it back
 * before registering restartable 1. Because the registered factory is a method reference, it reads
 * the current id each time it runs.
 */
package app.webview;

import android.os.Bundle;

import de.miritra.picapica.webview.WebviewContent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import presenter.BasePresenter;

public class WebviewContentPresenter extends BasePresenter<WebviewContentView> {
  private final WebviewContentRepository repository;
  /**
   * Stays 0 until setWebviewContentId is called or a saved state restores it.
   */
  private long webviewContentId;

  public WebviewContentPresenter(WebviewContentRepository repository) {
    this.repository = repository;
  }

  private Observable<WebviewContent> loadContent() {
    return this.repository
        .getById(this.webviewContentId)
        .observeOn(AndroidSchedulers.mainThread());
  }

  private static void showContent(WebviewContentView view, WebviewContent content) throws Exception {
    view.showUrlAndTitle(content.getUrl(), content.getTitle());
  }

  public void setWebviewContentId(long webviewContentId) {
    this.webviewContentId = webviewContentId;
    // (re)start loading the content for the new id
    start(1);
  }

  @Override
  protected void onCreate(Bundle savedState) {
    super.onCreate(savedState);
    if (savedState != null) {
      // The key must match the one written in onSave, or the restored id silently falls back to 0.
      this.webviewContentId = savedState.getLong("webviewContentId");
    }
    // restartable 1 loads the content and passes it to the view
    restartableObservable(1, this::loadContent, WebviewContentPresenter::showContent);
  }

  @Override
  protected void onSave(Bundle state) {
    super.onSave(state);
    state.putLong("webviewContentId", this.webviewContentId);
  }
}
