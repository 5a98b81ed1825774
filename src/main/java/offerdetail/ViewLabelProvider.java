package offerdetail;

import android.view.View;

import java.util.Map;

/**
 * Supplies labels for views tied to an id, plus an item count.
 */
public interface ViewLabelProvider {
    Map<View, String> getViewLabels(long bookId);
    int getItemCount();
}
