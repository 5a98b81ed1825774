/*
 * Shows the landing screen as a two-column staggered grid whose adapter holds a header slider and
 * card tiles. The presenter fills it through renderSliderItems and renderCards, which use the
 * adapter without a null check and so need onViewCreated to have run first. Slider and card clicks
 * are passed straight back to the presenter. onPause and onResume stop and restart the slider's
 * timer through the adapter. On Android 13 and later, the welcome hint asks for the notification
 * permission and explains it in a dialog if it is refused.
 */
package de.miritra.picapica.landing;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import mvp.BaseMvpFragment;
import app.landing.LandingPresenter;
import app.landing.LandingView;
import app.landing.card.Card;
import app.landing.card.WebviewContentCard;

import butterknife.BindView;

import de.miritra.picapica.landing.slideritem.SliderItem;
import de.miritra.picapica.webview.WebviewContent;
import de.stadtwerke.herne.R;

import java.util.List;

public class LandingFragment extends BaseMvpFragment<LandingPresenter> implements LandingView,
        SliderPagerAdapter.SliderItemListener, LandingAdapter.ItemClickListener {

    @BindView(R.id.landing_recycler)
    RecyclerView landingRecycler;

    private LandingAdapter landingAdapter;

    /**
     * The launcher is registered as a field initialiser, because the activity result API requires
     * registration before the fragment is started.
     */
    private final ActivityResultLauncher<String> notificationPermissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    this::onPermissionResult
            );

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_landing, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle(R.string.drawer_item_start);
        // The fragment serves as both the card click listener and the slider item listener.
        landingAdapter = new LandingAdapter(this, this);
        // The grid has two columns, and the header fills both because the adapter marks it
        // full-span.
        landingRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        landingRecycler.setAdapter(landingAdapter);
    }

    @Override
    public void onSliderItemClick(SliderItem item) {
        getPresenter().onSliderItemClicked(item);
    }

    @Override
    public void onItemClick(Card item) {
        getPresenter().onCardClicked(item);
    }

    @Override
    public void showWelcomeHint() {
        // Below API 33, posting notifications needs no runtime permission, so nothing is
        // requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
    }

    private void onPermissionResult(Boolean granted) {
        // Only a refusal shows the rationale dialog; a grant needs nothing further.
        if (!granted) {
            new AlertDialog.Builder(requireContext())
                    .setMessage(getString(R.string.permission_notification_rationale))
                    .setPositiveButton(android.R.string.ok, LandingFragment::dismissDialog)
                    .show();
        }
    }

    private static void dismissDialog(DialogInterface dialog, int button) {
        dialog.dismiss();
    }

    @Override
    public void renderSliderItems(List<SliderItem> items) {
        landingAdapter.setSliderItems(items);
    }

    @Override
    public void renderCards(List<Card> items, boolean projectsEnabled, List<WebviewContent> webviewContents) {
        // Appends each webview content whose id matches no existing WebviewContentCard to the end of the
        // passed list, which is changed in place. For example, webview items with ids 1 and 2 plus
        // contents 2 and 3 add only 3.
        for (int j = 0; j < webviewContents.size(); j++) {
            boolean exists = false;
            for (int i = 0; i < items.size(); i++) {

                Card item = items.get(i);

                if (item instanceof WebviewContentCard) {
                     if (((WebviewContentCard) item).getContent().getId()  == webviewContents.get(j).getId()) {
                         exists = true;
                     }
                }
             }
             // Contents already present as cards keep their position, and only new ones are added
             // after all other cards.
             if (!exists) {
                 items.add(new WebviewContentCard(webviewContents.get(j)));
             }
        }

        // The adapter keeps this same list, which now also holds the added webview cards.
        landingAdapter.setItems(items);
        // Returns to the top so the header slider is in view after new cards arrive.
        landingRecycler.scrollToPosition(0);
    }

    @Override
    public void onPause() {
        super.onPause();
        if(landingAdapter != null) {
            // Stops the slider timer so pages do not advance while the screen is not in the
            // foreground.
            landingAdapter.pauseAutoScroll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (landingAdapter != null) {
            // Restarts the timer only if a header with slider items has been bound; before that,
            // resumeAutoScroll has no ticker and does nothing.
            landingAdapter.resumeAutoScroll();
        }
    }
}
