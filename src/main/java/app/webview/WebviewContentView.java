package app.webview;

/**
 * Receives the URL and title of the loaded entry; either may be null.
 */
public interface WebviewContentView {
  void showUrlAndTitle(String url, String title);

    /**
     * Same as showUrlAndTitle(), as the web-content screen names it.
     */
    void showTitleAndUrl(String url, String title);
}
