/*
 * One navigation step, run later on whatever activity is passed to perform.
 */
package app.navigation;

import android.app.Activity;

public interface NavigationAction {

    void perform(Activity activity);

}
