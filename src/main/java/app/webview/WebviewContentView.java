/*
 * Receives the url and title of one webview content entry to display.
 */
package app.webview;

public interface WebviewContentView {
  void showUrlAndTitle(String url, String title);
}
