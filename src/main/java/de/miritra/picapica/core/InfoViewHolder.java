/*
 * Holds one list row and puts a given string into its text view, which is looked up by id when the
 * holder is built.
 */
package de.miritra.picapica.core;

import android.view.View;
import android.widget.TextView;

import base.BaseViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.stadtwerke.herne.R;

public class InfoViewHolder extends BaseViewHolder {

  @BindView(R.id.text) TextView text;

  public InfoViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  public void showInfo(String info) {
    text.setText(info);
  }
}
