/*
 * Runs the offer detail screen: a front card drawn by OfferViewHolder, and a back card
 * (CardBackWidget) over a dark overlay, switched with 3D flip animations. The fragment forwards
 * taps from the menu, card, dialogs and branch bottom sheet to the presenter, and the presenter
 * calls back the OfferDetailView methods to show the offer, flip the card, open dialogs and update
 * the countdown. A SoundPool is built in each onResume and released in each onPause, and the
 * presenter is told the sound is ready only from the load-complete callback. Online offers open
 * OfferOnlineActivity under request code 1, and any result for that code reports onSavingReady.
 * Sharing binds the offer into the hidden cardShare view and captures it once that view's images
 * have loaded.
 */
package de.miritra.picapica.offer.detail;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import app.di.AppUtils;
import app.di.Switchable;
import app.offer.OfferItemViewModel;
import app.offer.OfferListItem;
import app.offer.OfferShareHelper;

import company.db.OfferBranch;

import de.miritra.picapica.offer.detail.online.OfferOnlineActivity;
import de.miritra.picapica.user.UserData;
import de.stadtwerke.herne.R;

import offerdetail.OfferDetailPresenter;
import offerdetail.OfferDetailView;

import java.util.ArrayList;
import java.util.List;

import mvp.BaseMvpFragment;

public class OfferDetailFragment extends BaseMvpFragment<OfferDetailPresenter> implements OfferDetailView, Switchable, OfferViewHolder.OfferActionListener, OfferDetailBottomSheet.ItemChosenListener {

    /**
     * Argument keys written by newInstance and read back in onCreate and showOffer.
     */
    private static final String ARG_OFFER = "offer";
    private static final String ARG_BACK = "back";
    private static final String ARG_VIRTUAL = "virtual";

    @BindView(R.id.card_front)
    View cardFront;
    /**
     * Separate card used only to render a share image; it is made visible by showShareCard and
     * hidden again after capture.
     */
    @BindView(R.id.card_share)
    View cardShare;
    @BindView(R.id.card_back)
    CardBackWidget cardBack;
    @BindView(R.id.black_overlay)
    View blackOverlay;

    private OfferViewHolder offerHolder;
    private ProgressDialog progressDialog;
    /**
     * Assigned in onCreateOptionsMenu, so it is null until the menu exists; onOfferLoaded checks
     * for that.
     */
    MenuItem favoriteItem;
    OfferDetailBottomSheet bottomSheet;

    private SoundPool soundPool;
    private int cashSoundId;
    /**
     * Set by the load-complete callback; until then playCashSound stays silent.
     */
    private boolean soundLoaded = false;
    public long offerId = 0;

    public boolean isVirtual = false;

    /**
     * Values go into the arguments Bundle rather than fields, so they survive the fragment being
     * recreated.
     */
    public static OfferDetailFragment newInstance(long offerId, boolean isVirtual, int backResource) {
        OfferDetailFragment fragment = new OfferDetailFragment();

        Bundle args = new Bundle();
        args.putLong(ARG_OFFER, offerId);
        args.putBoolean(ARG_VIRTUAL, isVirtual);
        args.putInt(ARG_BACK, backResource);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Arguments are read on every create, so a restored fragment knows its offer too; the offer
        // is loaded here only on a fresh start.
        offerId = requireArguments().getLong(ARG_OFFER);
        isVirtual = requireArguments().getBoolean(ARG_VIRTUAL, false);
        if (savedInstanceState == null) {
            getPresenter().setOffer(offerId, isVirtual);
        }
    }

    @NonNull
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_offer_detail, container, false);
    }

    /**
     * Whether this screen may be switched away from is decided by the presenter's tryCommitSaving
     * result.
     */
    @Override
    public boolean isEnabled() {
        return getPresenter().tryCommitSaving();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.offer_detail_menu, menu);
        favoriteItem = menu.findItem(R.id.favorite);

        super.onCreateOptionsMenu(menu, menuInflater);
        // setOffer is called again here, after favoriteItem is assigned; onOfferLoaded can only
        // set the star icon once favoriteItem is non-null.
        getPresenter().setOffer(offerId, isVirtual);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.favorite) {
            getPresenter().toggleFavorite();
        } else if (itemId == R.id.share) {
            getPresenter().onShareClicked();
        }
        // Returns true for every item, so even unknown items are reported as handled.
        return true;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts with only the front card shown; the back card stays invisible until showOffer
        // makes it visible.
        cardFront.setVisibility(View.VISIBLE);
        offerHolder = new OfferViewHolder(cardFront, this);
        cardBack.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPause() {
        // The progress dialog is closed before the fragment pauses, and the sound pool is released
        // after it.
        dismissProgress();
        super.onPause();
        releaseSound();
    }

    @Override
    public void onResume() {
        // Clears the presenter's ready flag before a new pool is loaded, so no sound is requested
        // between resume and the load-complete callback.
        getPresenter().setSoundReady(false);
        super.onResume();
        this.loadCashSound();
    }

    @Override
    public void showOffer(OfferListItem offer, UserData userData, boolean fromScan) {
        this.cardBack.bind(userData, offer);

        // Tapping the back card commits the saving only for offers without an online offer; for
        // those, passing null removes any earlier listener.
        this.cardBack.setListener(!offer.hasOnlineOffer() ? () -> this.onCardBackTapped() : null);
        boolean isVirtualOffer = requireArguments().getBoolean(ARG_VIRTUAL, false);
        // Three cases: a scan of a non-virtual offer flips at once, a non-scan jumps straight to
        // the back state, and a scan of a virtual offer flips after a 300 ms delay.
        if (fromScan && !isVirtualOffer) {
            // Rotation pivots on the front card's centre, taken from its measured size, so it
            // turns about its vertical middle.
            cardFront.setPivotX(cardFront.getMeasuredWidth() / 2f);
            cardFront.setPivotY(cardFront.getMeasuredHeight() / 2f);

            AnimatorSet animatorSet = new AnimatorSet();
            // Zero-duration step that hides the back card at the start, so it is not seen before
            // its own rotation begins.
            animatorSet.play(ObjectAnimator.ofFloat(cardBack, View.ALPHA, 1f, 0f).setDuration(0));
            animatorSet.play(ObjectAnimator.ofFloat(cardFront, View.ROTATION_Y, 0f, -180f).setDuration(300)).with(ObjectAnimator.ofFloat(this.cardBack, View.ROTATION_Y, 180f, 0f).setDuration(300)).with(ObjectAnimator.ofFloat(blackOverlay, View.ALPHA, 0f, 0.7f));
            // At 300 ms, when both 300 ms rotations end, the front is hidden and the back shown in
            // one step.
            animatorSet.play(ObjectAnimator.ofFloat(cardFront, View.ALPHA, 1f, 0f).setDuration(0)).after(300);
            animatorSet.play(ObjectAnimator.ofFloat(cardBack, View.ALPHA, 0f, 1f).setDuration(0)).after(300);
            animatorSet.start();
        } else if (!fromScan) {
            // No animation: the back card and a 0.7 overlay are shown at once.
            cardFront.setAlpha(0);
            cardBack.setAlpha(1);
            blackOverlay.setAlpha(0.7f);
        } else {
            cardFront.setPivotX(cardFront.getMeasuredWidth() / 2f);
            cardFront.setPivotY(cardFront.getMeasuredHeight() / 2f);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(ObjectAnimator.ofFloat(cardFront, View.ROTATION_Y, 0f, -180f).setDuration(300)).with(ObjectAnimator.ofFloat(this.cardBack, View.ROTATION_Y, 180f, 0f).setDuration(300)).with(ObjectAnimator.ofFloat(blackOverlay, View.ALPHA, 0f, 0.7f));
            animatorSet.play(ObjectAnimator.ofFloat(cardFront, View.ALPHA, 1f, 0f).setDuration(0)).after(300);
            animatorSet.play(ObjectAnimator.ofFloat(cardBack, View.ALPHA, 0f, 1f).setDuration(0)).after(300);
            // Same flip as the first case, but started 300 ms later and without the initial
            // back-card hide.
            animatorSet.setStartDelay(300);
            animatorSet.start();
        }
        // Made visible after the animations are set up; in the animated cases alpha still controls
        // what is seen.
        cardBack.setVisibility(View.VISIBLE);
        blackOverlay.setVisibility(View.VISIBLE);
    }

    @Override
    public void animateFlip() {
        cardFront.setPivotX(cardFront.getMeasuredWidth() / 2f);
        cardFront.setPivotY(cardFront.getMeasuredHeight() / 2f);

        AnimatorSet animatorSet = new AnimatorSet();
        // Reverse flip: the front starts hidden, and both cards turn for 600 ms while the overlay
        // fades from 0.7 to 0.
        animatorSet.play(ObjectAnimator.ofFloat(cardFront, View.ALPHA, 1f, 0f).setDuration(0));
        animatorSet.play(ObjectAnimator.ofFloat(cardBack, View.ROTATION_Y, 0f, 180f).setDuration(600)).with(ObjectAnimator.ofFloat(cardFront, View.ROTATION_Y, -180f, 0f).setDuration(600)).with(ObjectAnimator.ofFloat(blackOverlay, View.ALPHA, 0.7f, 0f));
        // The swap happens at 300 ms, halfway through the 600 ms turn, when the cards stand
        // edge-on at 90 degrees.
        animatorSet.play(ObjectAnimator.ofFloat(cardBack, View.ALPHA, 1f, 0f).setDuration(0)).after(300);
        animatorSet.play(ObjectAnimator.ofFloat(cardFront, View.ALPHA, 0f, 1f).setDuration(0)).after(300);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            // On end and on cancel alike, the back card and overlay are hidden and the presenter
            // may show its last saving, so the screen is left in the front state either way.
            @Override
            public void onAnimationEnd(Animator animator) {
                hideCards();
                getPresenter().showLastSavingIfAny();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                hideCards();
                getPresenter().showLastSavingIfAny();
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.start();
    }

    private void playCashSound(final int cashSoundId) {
        if (soundLoaded) {
            // Full volume on both channels, priority 1, no loop and normal rate.
            soundPool.play(cashSoundId, 1.f, 1.f, 1, 0, 1.f);
        }
    }

    private void releaseSound() {
        // The null check makes repeated calls harmless, for example a pause after a pool was
        // already released.
        if (soundPool != null) {
            soundPool.release();
            soundPool.setOnLoadCompleteListener(null);
            soundPool = null;
        }
    }

    private void loadCashSound() {
        this.soundPool = AppUtils.createSoundPool();
        // The listener is registered before load is called, so the completion callback cannot be
        // missed.
        this.soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> this.onSoundLoaded(soundPool, sampleId, status));

        // The sample id is returned at once, but the sound can be played only after onSoundLoaded
        // has run.
        this.cashSoundId = this.soundPool.load(requireContext(), R.raw.cash_register, 1);
    }

    private void onSoundLoaded(final SoundPool soundPool, final int sampleId, final int status) {
        // Sets the local flag used by playCashSound and tells the presenter that it may now
        // request the sound.
        this.soundLoaded = true;
        getPresenter().setSoundReady(true);
    }

    @Override
    public void onRedeemClicked(final OfferListItem offer) {
        getPresenter().onRedeemClicked();
    }

    @Override
    public void showRedeemDialog() {
        // Only the two buttons are routed: confirming calls deferOrLoad, and cancelling calls
        // notifyVirtual.
        new AlertDialog.Builder(requireActivity())
                .setView(R.layout.redeem_dialog)
                .setPositiveButton(R.string.confirm_redeem, (dialog, id) -> this.onRedeemConfirmed(dialog, id))
                .setNegativeButton(R.string.cancel, (dialog, id) -> this.onRedeemCancelled(dialog, id))
                .show();
    }

    private void onRedeemCancelled(final DialogInterface dialog, final int which) {
        getPresenter().notifyVirtual();
    }

    private void onRedeemConfirmed(final DialogInterface dialog, final int which) {
        getPresenter().deferOrLoad();
    }

    @Override
    public void showPhoneDialog(final OfferListItem offer) {
        // The positive button is created with no listener and then given one after show, because
        // getButton has a button only once the dialog is shown, and a listener set that way does
        // not close the dialog, so it stays open after a call.
        AlertDialog alertDialog = new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.online_telephone_offer_title)
                .setMessage(offer.getInfoText())
                .setPositiveButton(R.string.btn_telephone_call, null)
                .setNegativeButton(R.string.close, (dialog, id) -> this.onPhoneDialogClosed(dialog, id))
                .create();

        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(view -> this.onPhoneCallClicked(offer, view));
        alertDialog.show();
    }

    private void onPhoneDialogClosed(final DialogInterface dialog, final int which) {
        // Closing tells the presenter the saving is ready before dismissing.
        getPresenter().onSavingReady();
        dialog.dismiss();
    }

    private void onPhoneCallClicked(final OfferListItem offer, final View view) {
        getPresenter().callNumber(offer.getTelephone());
    }

    private void onSavingsNavigateConfirmed(final long storeId, final DialogInterface dialog, final int which) {
        getPresenter().showAmount(storeId);
        dialog.dismiss();
    }

    @Override
    public void showSavingsAlert(final long storeId) {
        // Yes passes storeId to showAmount; Cancel only closes the dialog.
        new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.online_offer_saving_title)
                .setMessage(R.string.savings_alert_navigate_title)
                .setPositiveButton(R.string.savings_alert_button_yes, (dialog, id) -> this.onSavingsNavigateConfirmed(storeId, dialog, id))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onWebsiteClicked(OfferListItem offer) {
        getPresenter().openUrl(offer.getGroup().getWebsite());
    }

    @Override
    public void onCompanyLocationClicked(final OfferListItem offer) {
        // More than one branch opens a picker sheet, exactly one branch navigates directly, and
        // with no branches the tap does nothing.
        if (offer.getGroup().getBranches().size() > 1) {
            // The sheet is shown only while getFragmentManager() is non-null. Otherwise the tap is ignored.
            if (getFragmentManager() != null) {
                bottomSheet = OfferDetailBottomSheet.newInstance(offer.getGroup().getBranches(), OfferDetailBottomSheet.SheetAction.NAVIGATION, this);
                // The sheet is added to the child fragment manager, and picks return through
                // onItemChosen.
                bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag());
            }

        } else if (offer.getGroup().getBranches().size() == 1) {
            getPresenter().navigateToBranch(offer.getGroup().getBranches().get(0));
        }
    }


    @Override
    public void onPhoneClicked(OfferListItem offer) {
        if (offer.getGroup().getBranches().size() > 1) {
            if (getFragmentManager() != null) {
                // Only branches with a non-empty phone number are listed; for example three
                // branches, one with no number, give a sheet of two.
                List<OfferBranch> numbers = new ArrayList<>();
                for (OfferBranch branch : offer.getGroup().getBranches()) {
                    if (!AppUtils.isEmptyString(branch.getTelephone())) {
                        numbers.add(branch);
                    }
                }
                bottomSheet = OfferDetailBottomSheet.newInstance(numbers, OfferDetailBottomSheet.SheetAction.CALL, this);
                bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag());
            }
        } else if (offer.getGroup().getBranches().size() == 1) {
            // With a single branch the call goes ahead without checking its phone number here.
            getPresenter().callBranch(offer.getGroup().getBranches().get(0));
        }
    }

    @Override
    public void onItemChosen(OfferBranch branch, OfferDetailBottomSheet.SheetAction action) {
        // Any action other than NAVIGATION is treated as a call.
        if (action == OfferDetailBottomSheet.SheetAction.NAVIGATION) {
            getPresenter().navigateToBranch(branch);
        } else {
            getPresenter().callBranch(branch);
        }
    }

    @Override
    public void onOfferLoaded(final OfferListItem offer) {
        // The title becomes the company name, and the front card is rebound from a new view model.
        requireActivity().setTitle(offer.getGroup().getCompanyName());
        this.offerHolder.bind(new OfferItemViewModel(offer, requireContext()));
        if (favoriteItem != null) {
            // A filled star marks a coupon offer and an empty star any other offer.
            favoriteItem.setIcon(offer.isCoupon() ? R.drawable.ic_star_selected : R.drawable.ic_star);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1 matches openOnlineOffer; the result code is not checked, so a cancelled activity
        // also reports onSavingReady.
        if (requestCode == 1) {
            getPresenter().onSavingReady();
        }
    }

    @Override
    public void onCashSoundRequested() {
        this.playCashSound(this.cashSoundId);
    }

    @Override
    public void openOnlineOffer(final OfferListItem offer) {
        final Intent intent = new Intent(requireContext(), OfferOnlineActivity.class);
        intent.putExtras(OfferOnlineActivity.createArguments(offer.getOfferId()));
        this.startActivityForResult(intent, 1);
    }

    @Override
    public void showCountdown(final Long seconds) {
        // The presenter's countdown value is passed straight to the back card.
        this.cardBack.setTimer(seconds);
    }

    private void onCardBackTapped() {
        getPresenter().commitSaving();
    }

    private void hideCards() {
        cardBack.setVisibility(View.INVISIBLE);
        blackOverlay.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showProgress() {
        // Kept in a field so that dismissProgress and onPause can close it.
        progressDialog = ProgressDialog.show(requireContext(), getString(R.string.share_dialog_title), getString(R.string.share_dialog_message));
    }

    @Override
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    // Called once the share card has finished rendering: hands its image to the presenter and hides it again.
    private void onShareCardDismissed() {
        getPresenter().shareCard(OfferShareHelper.captureView(cardShare));
        cardShare.setVisibility(View.GONE);
    }

    @Override
    public void showShareCard(final OfferListItem offer) {
        // A compact, non-detailed model with details hidden is used for the share image.
        OfferItemViewModel offerItemViewModel = new OfferItemViewModel(offer, requireContext());
        offerItemViewModel.setDetailed(false);
        offerItemViewModel.setDetailsVisibility(View.GONE);
        // The share card is made visible so it can lay out and load its images before capture.
        cardShare.setVisibility(View.VISIBLE);
        // Built with only a ready listener, so taps on this card reach no action listener;
        // onShareCardDismissed runs once its data and both images are in place.
        OfferViewHolder shareCard = new OfferViewHolder(cardShare, this::onShareCardDismissed);
        shareCard.bind(offerItemViewModel);
    }
}
