package base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * RecyclerView holder whose views are bound by ButterKnife when it is created.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(final View itemView) {
        super(itemView);
        // Bound before the subclass constructor body runs, so that body can use the views.
        ButterKnife.bind(this, itemView);
    }
}
