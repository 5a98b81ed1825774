/*
 * Drives the raffle screen as a passive view: the presenter calls the show methods to switch
 * between a loading spinner, the raffle info panel, the entry form, a thank-you panel and a
 * no-raffle panel, and each of them hides the other panels first. Clicks and text edits are bound
 * by ButterKnife and passed to the presenter, with form values trimmed before submit. Opening the
 * form scales the info panel into the form. A thanks call with opening set runs a chained
 * animation that shrinks the form into a card, spins it, drops it and pops in the thank-you panel,
 * playing sounds from one shared SoundPool that onDestroy releases.
 */
package de.miritra.picapica.raffle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Date;

import de.stadtwerke.herne.R;

import app.di.AppUtils;
import app.di.Switchable;
import app.raffle.ParticipantPresenter;
import raffle.RaffleView;

import mvp.BaseMvpFragment;

public class RaffleFragment extends BaseMvpFragment<ParticipantPresenter> implements RaffleView, Switchable {

    /**
     * Created lazily by the first sound load and shared by both effects; onDestroy releases it and
     * sets it to null, so a later load would create a new pool.
     */
    private SoundPool soundPool;

    /**
     * Sample IDs returned by SoundPool.load; the play callbacks use these stored values rather
     * than the sampleId they are handed.
     */
    private int blopSoundId;
    private int whooshSoundId;

    /**
     * The opening animation divides the form's size by this panel's size, so both must be laid out
     * before showForm(true) runs.
     */
    @BindView (R.id.raffle_info) RelativeLayout raffleInfo;
    @BindView (R.id.form_container) View raffleFormContainer;
    @BindView (R.id.raffle_card) ImageView raffleCard;
    @BindView (R.id.progress) ProgressBar progress;
    @BindView (R.id.thanksForParticipating) RelativeLayout thanksForParticipating;
    @BindView (R.id.noRaffle) View noRaffle;

    @BindView (R.id.title) TextView title;
    @BindView (R.id.textTimer) TextView textTimer;
    @BindView (R.id.subtitle) TextView subtitle;
    @BindView (R.id.description) EditText description;
    @BindView (R.id.infoImage) SimpleDraweeView infoImage;
    @BindView (R.id.participateButton) Button participateButton;
    @BindView (R.id.eligibilityRequirements) Button eligibilityRequirements;
    @BindView (R.id.eligibilityRequirements2) Button eligibilityRequirements2;
    @BindView (R.id.infoStart) TextView infoStart;
    @BindView (R.id.winWithText) TextView winWithText;

    @BindView (R.id.form) View raffleForm;
    @BindView (R.id.salutation) RadioGroup salutation;
    @BindView (R.id.sir) RadioButton sir;
    @BindView (R.id.madam) RadioButton madam;
    @BindView (R.id.firstName) EditText firstName;
    @BindView (R.id.lastName) EditText lastName;
    @BindView (R.id.streetAndNumber) EditText streetAndNumber;
    @BindView (R.id.postalCode) EditText postalCode;
    @BindView (R.id.city) EditText city;
    @BindView (R.id.email) EditText email;
    @BindView (R.id.telephone) EditText telephone;
    @BindView (R.id.participate2) View enterButton;
    @BindView (R.id.accept_raffle_2) CheckBox acceptRaffle;
    @BindView (R.id.privacyRequirements) Button privacyRequirements;
    @BindView (R.id.progressbar_send) View progressSend;
    @BindView (R.id.container) View container;

    /**
     * The answer comes entirely from the presenter's onBackPressed, so the presenter decides both
     * the return value and any side effect.
     */
    @Override
    public boolean isEnabled() {
        return getPresenter().onBackPressed();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The activity title is set here, once the fragment's activity exists.
        requireActivity().setTitle(R.string.drawer_item_raffle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_raffle, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        eligibilityRequirements.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        eligibilityRequirements2.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        privacyRequirements.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        // INVISIBLE rather than GONE keeps these views measured, so the animations can read real
        // getWidth and getHeight values later.
        raffleFormContainer.setVisibility(View.INVISIBLE);
        raffleCard.setVisibility(View.INVISIBLE);
        thanksForParticipating.setVisibility(View.INVISIBLE);

        // The same start text goes into both the info start label and the win-with label.
        SpannableString buttonTitle = new SpannableString(getString(R.string.raffle_info_start));
        infoStart.setText(buttonTitle);
        winWithText.setText(buttonTitle);
    }

    @Override
    public void onDestroy() {
        // release frees the pool's native resources; clearing the listener and the field means no
        // callback refers to a released pool.
        if (soundPool != null) {
            soundPool.release();
            soundPool.setOnLoadCompleteListener(null);
            soundPool = null;
        }
        super.onDestroy();
    }

    @Override
    public void showError(String error) {
        // The error string is parsed as HTML and the text view gets LinkMovementMethod, so links
        // in the message can be tapped; the close button only dismisses the dialog.
        View dialogContent = LayoutInflater.from(getActivity()).inflate(R.layout.error_dialog, null);
        TextView content = dialogContent.findViewById(R.id.content);
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setText(Html.fromHtml(error));

        new AlertDialog.Builder(requireActivity())
                .setView(dialogContent)
                .setPositiveButton(R.string.close, null)
                .create()
                .show();
    }

    @Override
    public void showPostalCodeError() {
        // Each field error stays until the matching OnTextChanged handler below clears it on the
        // next edit.
        postalCode.setError(getString(R.string.message_validation_error_too_short));
    }

    @Override
    public void showFirstNameError() {
        firstName.setError(getString(R.string.message_validation_error_too_short));
    }

    @Override
    public void showLastNameError() {
        lastName.setError(getString(R.string.message_validation_error_too_short));
    }

    @Override
    public void showCityError() {
        city.setError(getString(R.string.message_validation_error_too_short));
    }

    @Override
    public void showEmailError() {
        email.setError(getString(R.string.message_validation_error_no_email));
    }

    @Override
    public void showPhoneError() {
        telephone.setError(getString(R.string.message_validation_error_only_numbers));

    }

    @Override
    public void showStreetError() {
        streetAndNumber.setError(getString(R.string.message_validation_error_too_short));

    }

    @Override
    public void showSalutationError() {
        // The error is shown on the group's first child button, since it is the radio button and
        // not the group that displays it.
        RadioButton someInvalidButton = (RadioButton) salutation.getChildAt(0);
        someInvalidButton.setError(getString(R.string.message_validation_error_gender_select));
    }

    @Override
    public void showForm(boolean opening) {
        progress.setVisibility(View.INVISIBLE);
        thanksForParticipating.setVisibility(View.INVISIBLE);
        noRaffle.setVisibility(View.INVISIBLE);
        raffleCard.setVisibility(View.INVISIBLE);
        raffleInfo.setVisibility(View.VISIBLE);
        raffleFormContainer.setVisibility(View.VISIBLE);

        if (opening) {
            // Pivot values are in pixels, so a Y pivot of 0 anchors the scaling at the top edge of
            // both views.
            raffleInfo.setPivotX(0.5f);
            raffleInfo.setPivotY(0f);
            raffleForm.setPivotX(0.5f);
            raffleForm.setPivotY(0f);

            // Example: form 1200 px tall and info 600 px gives scaleYinfo 2; info grows from 1 to
            // 2 while the form grows from 0.5 to 1, so both match the form's height throughout. An
            // info height of 0 makes the ratio infinite.
            float scaleYinfo = (float) raffleForm.getHeight() / (float) raffleInfo.getHeight();
            float scaleXinfo = (float) raffleForm.getWidth() / (float) raffleInfo.getWidth();

            AnimatorSet switchSet = new AnimatorSet();
            switchSet.play(ObjectAnimator.ofFloat(raffleInfo, View.SCALE_Y, 1f, scaleYinfo))
                    .with(ObjectAnimator.ofFloat(raffleForm, View.SCALE_Y, 1f / scaleYinfo, 1f))
                    .with(ObjectAnimator.ofFloat(raffleInfo, View.SCALE_X, 1f, scaleXinfo))
                    .with(ObjectAnimator.ofFloat(raffleForm, View.SCALE_X, 1f / scaleXinfo, 1f))
                    .with(ObjectAnimator.ofFloat(raffleInfo, View.ALPHA, 1f, 0f))
                    .with(ObjectAnimator.ofFloat(raffleForm, View.ALPHA, 0f, 1f));
            // This duration applies to all six child animators of the set.
            switchSet.setDuration(500);
            switchSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Info's alpha and scale are reset before it is hidden, so a later showRaffle,
                    // which only sets it VISIBLE, shows it at full size and opacity.
                    raffleInfo.setAlpha(1f);
                    raffleInfo.setScaleX(1f);
                    raffleInfo.setScaleY(1f);
                    raffleInfo.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // A cancelled run gets the same reset, so an interrupted switch never leaves
                    // the info panel half scaled.
                    raffleInfo.setAlpha(1f);
                    raffleInfo.setScaleX(1f);
                    raffleInfo.setScaleY(1f);
                    raffleInfo.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            switchSet.start();
        } else {
            // Without opening, the form appears at once with no animation.
            raffleInfo.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showRaffle(Raffle raffle) {
        progress.setVisibility(View.INVISIBLE);
        thanksForParticipating.setVisibility(View.INVISIBLE);
        noRaffle.setVisibility(View.INVISIBLE);
        raffleFormContainer.setVisibility(View.INVISIBLE);
        raffleCard.setVisibility(View.INVISIBLE);
        raffleInfo.setVisibility(View.VISIBLE);

        Date end = raffle.getEnd();

        title.setText(raffle.getTitle());
        subtitle.setText(raffle.getSubtitle());

        description.setText(raffle.getDescription());
        // AppUtils builds the full image URL from the raffle's image value and the activity, and
        // the drawee view loads that URI.
        infoImage.setImageURI(Uri.parse(AppUtils.buildImageUrl(raffle.getImage(), getActivity())));

        // The timer is computed once against the current time; nothing here refreshes it later.
        updateTimeRemaining(end, new Date());
    }

    @Override
    public void showProgress() {
        raffleInfo.setVisibility(View.INVISIBLE);
        thanksForParticipating.setVisibility(View.INVISIBLE);
        noRaffle.setVisibility(View.INVISIBLE);
        raffleFormContainer.setVisibility(View.INVISIBLE);
        raffleCard.setVisibility(View.INVISIBLE);

        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoRaffle() {
        progress.setVisibility(View.INVISIBLE);
        thanksForParticipating.setVisibility(View.INVISIBLE);
        raffleFormContainer.setVisibility(View.INVISIBLE);
        raffleCard.setVisibility(View.INVISIBLE);
        raffleInfo.setVisibility(View.INVISIBLE);

        noRaffle.setVisibility(View.VISIBLE);
    }

    @Override
    public void showThanks(boolean opening) {
        progress.setVisibility(View.INVISIBLE);
        noRaffle.setVisibility(View.INVISIBLE);
        raffleCard.setVisibility(View.INVISIBLE);
        raffleInfo.setVisibility(View.INVISIBLE);
        raffleFormContainer.setVisibility(View.VISIBLE);

        if (opening) {
            animateFormToCard();
        } else {
            raffleFormContainer.setVisibility(View.INVISIBLE);
            thanksForParticipating.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void fillParticipant(Participant participant) {
        // Any salutation other than the madam string, including null, checks the sir button.
        salutation.check(getString(R.string.salutation_madam).equals(participant.getSalutation()) ? R.id.salutation_madam : R.id.salutation_sir);
        firstName.setText(participant.getFirstName());
        lastName.setText(participant.getLastName());
        streetAndNumber.setText(participant.getStreet());
        // A null postal code leaves the field empty; otherwise the value is turned into text with
        // String.valueOf.
        postalCode.setText(participant.getPostalCode() != null ? String.valueOf(participant.getPostalCode()) : null);
        city.setText(participant.getCity());
        email.setText(participant.getEmail());
        telephone.setText(participant.getPhone());
    }

    @Override
    public void showFinishedRaffle(Raffle raffle) {
        progress.setVisibility(View.INVISIBLE);
        thanksForParticipating.setVisibility(View.INVISIBLE);
        noRaffle.setVisibility(View.INVISIBLE);
        raffleFormContainer.setVisibility(View.INVISIBLE);
        raffleCard.setVisibility(View.INVISIBLE);
        raffleInfo.setVisibility(View.VISIBLE);

        Date end = raffle.getEnd();

        title.setText(raffle.getTitle());
        subtitle.setText(raffle.getSubtitle());
        // Winners replace the description only when non-null and non-empty; otherwise the normal
        // description is shown.
        if (raffle.getWinners() == null || raffle.getWinners().length() == 0)
            description.setText(raffle.getDescription());
        else
            description.setText(raffle.getWinners());
        infoImage.setImageURI(Uri.parse(AppUtils.buildImageUrl(raffle.getImage(), getActivity())));

        updateTimeRemaining(end, new Date());
        // For a finished raffle, participation is disabled and the requirements button is made
        // unclickable and grayed out.
        participateButton.setEnabled(false);
        eligibilityRequirements.setClickable(false);
        eligibilityRequirements.setLongClickable(false);
        eligibilityRequirements.setTextColor(ContextCompat.getColor(requireActivity(), R.color.gray_gradient_dark));

    }

    @Override
    public void showNoInternetError() {
        Toast.makeText(getActivity(), R.string.no_internet_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSendProgress(boolean progress) {
        // The enter button and the send spinner swap places, so only one of them is ever visible.
        enterButton.setVisibility(progress ? View.INVISIBLE : View.VISIBLE);
        progressSend.setVisibility(progress ? View.VISIBLE : View.INVISIBLE);
    }

    private void updateTimeRemaining(Date end, Date currentTime) {
        // This returns early unless isAdded() is true, so it does nothing when that check fails.
        if (!isAdded()) {
            return;
        }

        // Example: an end 3.5 days ahead gives timeLeft 302,400,000 ms and daysLeft 3.5, floored
        // to 3 for the plural; less than a day left shows 0 days, and any past end shows the
        // finished text. 24*60*60*1000 is 86,400,000, which fits in an int.
        long timeLeft = end.getTime() - currentTime.getTime();
        double daysLeft = (double)timeLeft / (double)(24 * 60 * 60 * 1000);
        if (daysLeft >= 0) {
            int days = (int) Math.floor(daysLeft);
            // The day count is passed both as the plural quantity and as the format argument.
            textTimer.setText(getResources().getQuantityString(R.plurals.raffle_info_timer, days, days));
        } else {
            textTimer.setText(getResources().getString(R.string.finished));
        }
    }

    private void animateFormToCard() {
        // The card is made visible first so it can grow while the form shrinks.
        raffleCard.setVisibility(View.VISIBLE);

        // Ratio of card size to form size; the form scales down from 1 to this value while the
        // card scales up from its inverse to 1.
        float scaleY = (float) raffleCard.getHeight() / (float) raffleForm.getHeight();
        float scaleX = (float) raffleCard.getWidth() / (float) raffleForm.getWidth();

        // x - pivotX = scale * (x1 - pivotX)
        // <=> x - scale * x1 = pivotX - scale * pivotX
        // <=> x - scale * x1 = pivotX * (1 - scale)
        // <=> (x - scale * x1) / (1 - scale) = pivotX

        float pivotX = (raffleCard.getLeft() - scaleX * raffleForm.getLeft()) / (1f - scaleX);
        // Fixed point in parent coordinates where scaling maps the form's edges onto the card's.
        // Example: form left 0 and width 1000, card left 300 and width 250 gives scaleX 0.25 and
        // pivotX 400; the form then spans 400+0.25*(0-400)=300 to 400+0.25*(1000-400)=550, exactly
        // the card. Equal sizes make the divisor 0.
        float pivotY = (raffleCard.getTop() - scaleY * raffleForm.getTop()) / (1f - scaleY);
        // setPivot takes each view's own coordinates, so the shared parent point is shifted by
        // each view's left and top; both views then scale around the same spot and stay aligned.
        raffleForm.setPivotX(pivotX - raffleForm.getLeft());
        raffleForm.setPivotY(pivotY - raffleForm.getTop());
        raffleCard.setPivotX(pivotX - raffleCard.getLeft());
        raffleCard.setPivotY(pivotY - raffleCard.getTop());

        AnimatorSet switchSet = new AnimatorSet();
        // Each of the six animators runs 900 ms together, and before queues the card rotation
        // chain to start once all of them finish.
        switchSet.play(ObjectAnimator.ofFloat(raffleForm, View.SCALE_Y, 1f, scaleY).setDuration(900))
                .with(ObjectAnimator.ofFloat(raffleCard, View.SCALE_Y, 1f / scaleY, 1f).setDuration(900))
                .with(ObjectAnimator.ofFloat(raffleForm, View.SCALE_X, 1f, scaleX).setDuration(900))
                .with(ObjectAnimator.ofFloat(raffleCard, View.SCALE_X, 1f / scaleX, 1f).setDuration(900))
                .with(ObjectAnimator.ofFloat(raffleForm, View.ALPHA, 1f, 0f).setDuration(900))
                .with(ObjectAnimator.ofFloat(raffleCard, View.ALPHA, 0f, 1f).setDuration(900))
                .before(buildCardRotationAnimator());
        switchSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The outer set ends only after its nested chain of rotation, fall and thanks has
                // finished, so form and card are hidden while the thank-you panel stays visible.
                raffleFormContainer.setVisibility(View.INVISIBLE);
                raffleCard.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                raffleFormContainer.setVisibility(View.INVISIBLE);
                raffleCard.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        switchSet.start();
    }

    private AnimatorSet buildCardRotationAnimator() {
        AnimatorSet cardRotationAnimator = new AnimatorSet();
        // The card spins 810 degrees, two and a quarter turns, in 900 ms, and then the fall set
        // starts.
        cardRotationAnimator.play(ObjectAnimator.ofFloat(raffleCard, View.ROTATION, 0F, 810F).setDuration(900)).before(animateCardFall());
        cardRotationAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The card pivot is re-centred here, replacing the shared pivot used for the
                // shrink, so the spin turns about the card's middle.
                raffleCard.setPivotX(raffleCard.getWidth() / 2.0f);
                raffleCard.setPivotY(raffleCard.getHeight() / 2.0f);
                Vibrator vibrator = (Vibrator) requireActivity().getSystemService(Context.VIBRATOR_SERVICE);
                // The vibration lasts 900 ms, as long as the rotation.
                vibrator.vibrate(900);
                loadWhooshSound(); //Load Effect before animation
            }
        });
        return cardRotationAnimator;
    }

    private AnimatorSet animateCardFall() {
        AnimatorSet cardFallAnimator = new AnimatorSet();
        // The card drops by 1.5 times the container's height, which carries it past the
        // container's bottom, while shrinking to half size. With no duration set, the animators
        // use the default, and the anticipate interpolator first pulls back slightly before the
        // drop.
        cardFallAnimator.play(ObjectAnimator.ofFloat(raffleCard, View.TRANSLATION_Y, 0f, container.getHeight() * 1.5f))
                .with(ObjectAnimator.ofFloat(raffleCard, View.SCALE_Y, 1f, 0.5f))
                .with(ObjectAnimator.ofFloat(raffleCard, View.SCALE_X, 1f, 0.5f))
                .before(animateThanksForParticipating());
        cardFallAnimator.setInterpolator(new AnticipateInterpolator());
        return cardFallAnimator;
    }

    private AnimatorSet animateThanksForParticipating() {
        // Pivot and start height are read while the chain is built, during showThanks; the panel
        // is INVISIBLE then, so it already has its measured size.
        thanksForParticipating.setPivotX(thanksForParticipating.getWidth() / 2.0f);
        thanksForParticipating.setPivotY(thanksForParticipating.getHeight() / 2.0f);

        AnimatorSet thanksForParticipatingAnimator = new AnimatorSet();
        // The panel rises from one own height below its place and scales from 0.4 by 0.2 up to
        // full size in 1000 ms, fading in over 900 ms, with overshoot at the end.
        thanksForParticipatingAnimator.play(ObjectAnimator.ofFloat(thanksForParticipating, View.TRANSLATION_Y, thanksForParticipating.getHeight(), 0f).setDuration(1000))
                .with(ObjectAnimator.ofFloat(thanksForParticipating, View.ALPHA, 0f, 1f).setDuration(900))
                .with(ObjectAnimator.ofFloat(thanksForParticipating, View.SCALE_Y, 0.4f, 1f).setDuration(1000))
                .with(ObjectAnimator.ofFloat(thanksForParticipating, View.SCALE_X, 0.2f, 1f).setDuration(1000));
        thanksForParticipatingAnimator.setInterpolator(new AnticipateOvershootInterpolator());
        thanksForParticipatingAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Made visible only when its own phase starts, so it stays hidden during the card
                // phases.
                thanksForParticipating.setVisibility(View.VISIBLE);
                loadBlopSound(); //Load Effect before animation
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Alpha is pinned to exactly 1 once the interpolated run has finished.
                thanksForParticipating.setAlpha(1f);
            }
        });
        return thanksForParticipatingAnimator;
    }

    /**
     * SoundPool.load is asynchronous, so the sound is played from the load-complete listener; each
     * load call replaces the pool's single listener with its own.
     */
    private void loadWhooshSound() {
        // One pool serves both sounds and is released in onDestroy.
        if (soundPool == null) {
            soundPool = AppUtils.createSoundPool();
        }
        soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> playWhooshSound(pool, sampleId, status));
        whooshSoundId = soundPool.load(getActivity(), R.raw.whoosh, 1);
    }

    private void loadBlopSound() {
        if (soundPool == null) {
            soundPool = AppUtils.createSoundPool();
        }
        soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> playBlopSound(pool, sampleId, status));
        blopSoundId = soundPool.load(getActivity(), R.raw.blop, 1);
    }

    /**
     * Plays at full volume on both channels with priority 0, no loop and normal rate; the pool,
     * sampleId and status arguments are not read.
     */
    private void playWhooshSound(SoundPool pool, int sampleId, int status) {
        soundPool.play(whooshSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
    }

    private void playBlopSound(SoundPool pool, int sampleId, int status) {
        soundPool.play(blopSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
    }

    /**
     * Every field getter trims surrounding whitespace, so the presenter receives trimmed values.
     */
    private String getCity() {
        return city.getText().toString().trim();
    }

    private String getEmail() {
        return email.getText().toString().trim();
    }

    private String getFirstName() {
        return firstName.getText().toString().trim();
    }

    private String getLastName() {
        return lastName.getText().toString().trim();
    }

    private String getPostalCode() {
        return postalCode.getText().toString().trim();
    }

    private String getSalutation() {
        // Maps the checked button to a fixed salutation string; with no button checked, the id
        // matches neither case and null is returned.
        switch (salutation.getCheckedRadioButtonId()) {
            case R.id.salutation_sir:
                return "Herr";
            case R.id.salutation_madam:
                return "Frau";
            default:
                return null;
        }
    }

    private String getStreetAndNumberText() {
        return streetAndNumber.getText().toString().trim();
    }

    private String getTelephoneText() {
        return telephone.getText().toString().trim();
    }

    /**
     * Both requirements buttons lead to the same presenter action.
     */
    @OnClick (R.id.eligibilityRequirements)
    public void onEligibilityRequirementsClick() {
        getPresenter().showEligibilityRequirements();
    }

    @OnClick (R.id.eligibilityRequirements2)
    public void onEligibilityRequirements2Click() {
        getPresenter().showEligibilityRequirements();
    }

    @OnClick (R.id.participate)
    public void onParticipateButtonClick() {
        getPresenter().participate();
    }

    @OnClick(R.id.privacyRequirements)
    public void onPrivacyRequirementsClick() {
        getPresenter().showPrivacyRequirements();
    }

    @OnClick (R.id.participate2)
    public void onEnterButtonClick() {
        // The checkbox must be checked to submit; otherwise only an error is set on it and nothing
        // is sent. The keyboard is hidden before the presenter receives the values.
        if (acceptRaffle.isChecked()) {
            AppUtils.hideKeyboard(requireActivity());
            getPresenter().submit(getSalutation(), getFirstName(), getLastName(), getStreetAndNumberText(), getPostalCode(), getCity(), getEmail(), getTelephoneText());
        } else {
            acceptRaffle.setError(getString(R.string.accept_raffle));
        }
    }

    @OnClick (R.id.ok_btn_2)
    public void onThanksOkBtnClicked() {
        // The thank-you panel's OK button only informs the presenter; any change of screen comes
        // from the presenter's later show calls.
        getPresenter().confirmThanks();
    }

    @OnTextChanged (R.id.firstName)
    public void onFirstNameChanged() {
        // Any edit clears the field's validation error; the same pattern follows for each field
        // below.
        firstName.setError(null);
    }

    @OnTextChanged (R.id.lastName)
    public void onLastNameChanged() {
        lastName.setError(null);
    }

    @OnTextChanged (R.id.streetAndNumber)
    public void onStreetAndNumberChanged() {
        streetAndNumber.setError(null);
    }

    @OnTextChanged (R.id.postalCode)
    public void onPostalCodeChanged() {
        postalCode.setError(null);
    }

    @OnTextChanged (R.id.city)
    public void onCityChanged() {
        city.setError(null);
    }

    @OnTextChanged (R.id.email)
    public void onEmailChanged() {
        email.setError(null);
    }

    @OnTextChanged (R.id.telephone)
    public void onPhoneChanged() {
        telephone.setError(null);
    }

}
