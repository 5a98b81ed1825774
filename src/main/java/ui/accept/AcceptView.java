/*
 * Screen callbacks the consent presenter drives: error, accepted state, loading and button
 * enablement.
 */
package ui.accept;

public interface AcceptView
{
	void showNotAcceptedError();

	void setAcceptedState(boolean accepted);

	void showLoading(boolean loading);

	void setButtonEnabled(boolean enabled);
}
