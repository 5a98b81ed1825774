/*
 * List row holder that can raise the row's minimum height.
 */
package meterreading.history;

import android.view.View;

public class MinHeightViewHolder extends base.BaseViewHolder {

    public MinHeightViewHolder(View view) {
        super(view);
    }

    public void setMinHeight(int height) {
        // A negative height is ignored and the row keeps its current minimum.
        if (height >= 0) {
            itemView.setMinimumHeight(height);
        }
    }
}
