/*
 * A single callback through which the home screen shows a text message.
 */
package app.home;

public interface HomeView {

	void showMessage(String message);
}
