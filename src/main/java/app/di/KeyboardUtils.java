package app.di;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

public class KeyboardUtils {
    public static void hideKeyboard(Fragment fragment) {
        // The fragment may have no view yet, or no longer have one, so the null check skips hiding
        // in that case.
        View view = fragment.getView();
        if (view != null) {
            // The input method service is looked up through requireActivity(), while the window token comes
            // from the fragment's view.
            InputMethodManager imm = (InputMethodManager) fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
