/*
 * Shows the card cancellation screen and acts as the view for CancelCardPresenter. One send button
 * does two jobs: until the presenter calls showCanceled it asks the presenter to cancel the card,
 * and afterwards it asks to go to the dashboard. The canceled flag, set only in showCanceled,
 * switches between the two. showLoading swaps the button for the progress bar while the presenter
 * works.
 */
package de.miritra.picapica.user.cancelcard;

import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import mvp.BaseMvpFragment;

import app.di.AppUtils;

import cancelcard.CancelCardPresenter;
import cancelcard.CancelCardView;

public class CancelCardFragment extends BaseMvpFragment<CancelCardPresenter>
    implements CancelCardView {

  @BindView(de.stadtwerke.herne.R.id.image) ImageView image;
  @BindView(de.stadtwerke.herne.R.id.canceled_label) TextView canceledLabel;
  @BindView(de.stadtwerke.herne.R.id.content) TextView content;
  @BindView(de.stadtwerke.herne.R.id.send) Button send;
  @BindView(de.stadtwerke.herne.R.id.progress) ProgressBar progress;

  /**
   * False until showCanceled runs; onSendClick reads it to choose the presenter call.
   */
  private boolean canceled;

  // Sets the activity title when the fragment is created.
  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    requireActivity().setTitle(de.stadtwerke.herne.R.string.drawer_item_cancel_card);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(de.stadtwerke.herne.R.layout.fragment_cancel_card, container, false);
  }

  @Override public void showLoading(boolean show) {
    // INVISIBLE rather than GONE keeps both views' space, so the layout does not shift when they
    // swap.
    progress.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    send.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    SpannableString textWithWarningIndicator = new SpannableString(getString(de.stadtwerke.herne.R.string.cancel_card_content));
    // Needs the bound content view, which is why this runs in onViewCreated: its line height goes
    // to AppUtils.withWhiteKeywordImage together with the text.
    textWithWarningIndicator = new SpannableString(AppUtils.withWhiteKeywordImage(getActivity(), textWithWarningIndicator, content.getLineHeight()));
    content.setText(textWithWarningIndicator);
  }

  @OnClick(de.stadtwerke.herne.R.id.send) public void onSendClick() {
    if (canceled) {
      getPresenter().goToDashboard();
    } else {
      getPresenter().cancelCard();
    }
  }

  @Override public void showCanceled() {
    canceled = true;
    ((TransitionDrawable) image.getDrawable()).startTransition(2000);
    content.setVisibility(View.GONE);
    canceledLabel.setVisibility(View.VISIBLE);
    send.setText(de.stadtwerke.herne.R.string.go_to_dashboard);
  }
}
