/*
 * View holder that adds nothing to BaseViewHolder beyond wrapping the given item view.
 */
package app.di;

import android.view.View;

import base.BaseViewHolder;

public class SimpleViewHolder extends BaseViewHolder {

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
