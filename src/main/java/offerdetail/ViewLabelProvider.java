package offerdetail;

import android.view.View;

import java.util.Map;

/**
 * Supplies the shared-element views, with their transition names, of the row showing an offer.
 */
public interface ViewLabelProvider {
    Map<View, String> getSharedElements(long offerId);
}
