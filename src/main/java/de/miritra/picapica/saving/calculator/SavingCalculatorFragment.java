/*
 * Shows the saving calculator: keypad clicks are forwarded to the presenter, which answers through
 * the view callbacks with the typed input, the input description, the final amount and a
 * receipt-printed signal. On first view creation the card and keypad slide in, and clicks are
 * ignored while that runs. A result slides the receipt up and tells the presenter when that
 * animation ends. A sound pool is loaded in onResume and released in onPause, so the receipt sound
 * plays only while resumed and loaded.
 */
package de.miritra.picapica.saving.calculator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.di.AppUtils;

import calculator.CalculatorPresenter;
import calculator.CalculatorView;

import de.stadtwerke.herne.R;

import mvp.BaseMvpFragment;

public class SavingCalculatorFragment extends BaseMvpFragment<CalculatorPresenter> implements CalculatorView {

	private static final String ARG_SAVING_ID = "ARG_SAVING_ID";
	/**
	 * Set by the load-complete callback; playSound does nothing until then.
	 */
	private boolean soundLoaded = false;
	private SoundPool soundPool;
	private int soundId;
	private Animator animator;
	/**
	 * True while the card animation runs; onButtonClick drops clicks while it is set.
	 */
	private boolean animating = false;

	public static SavingCalculatorFragment newInstance(long savingId) {
		final SavingCalculatorFragment frag = new SavingCalculatorFragment();
		final Bundle args = new Bundle();
		args.putLong(ARG_SAVING_ID, savingId);
		frag.setArguments(args);
		return frag;
	}

	@BindView(R.id.fc_bon)
	View bon;

	@BindView(R.id.fc_calculator)
	View calculator;

	@BindView(R.id.fc_card)
	View card;

	@BindView(R.id.fc_output_label)
	TextView outputLabel;

	@BindView(R.id.fc_output)
	TextView output;

	@BindView(R.id.fc_line)
	View line;

	@BindView(R.id.fc_input)
	TextView input;

	@BindView(R.id.fc_description)
	TextView description;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Replaces the title the hosting activity set in its onCreate.
		requireActivity().setTitle(R.string.drawer_item_limited_offers);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (savedInstanceState == null) {
			// Loading only on first creation keeps recreation from loading the saving again; the
			// id comes from newInstance.
			getPresenter().load(getArguments().getLong(ARG_SAVING_ID));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_saving_calculator, container, false);
	}

	@Override
	public void onDestroy() {
		// Stops a running card or receipt animation before the fragment is destroyed.
		if (animator != null && animator.isRunning()) {
			animator.cancel();
		}

		super.onDestroy();
	}

	private void releaseSoundPool() {
		if (soundPool != null) {
			soundPool.release();
			soundPool.setOnLoadCompleteListener(null);
			soundPool = null;
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		releaseSoundPool();
	}

	/**
	 * Every keypad button shares this handler and is told apart by view id; ids not listed are
	 * ignored.
	 */
	@OnClick
	void onButtonClick(final View view) {
		if (animating) {
			// ignore clicks while the card animation runs
			return;
		}

		switch (view.getId()) {
			case R.id.button_0:
				getPresenter().digit(0);
				break;
			case R.id.button_1:
				getPresenter().digit(1);
				break;
			case R.id.button_2:
				getPresenter().digit(2);
				break;
			case R.id.button_3:
				getPresenter().digit(3);
				break;
			case R.id.button_4:
				getPresenter().digit(4);
				break;
			case R.id.button_5:
				getPresenter().digit(5);
				break;
			case R.id.button_6:
				getPresenter().digit(6);
				break;
			case R.id.button_7:
				getPresenter().digit(7);
				break;
			case R.id.button_8:
				getPresenter().digit(8);
				break;
			case R.id.button_9:
				getPresenter().digit(9);
				break;
			case R.id.button_comma:
				getPresenter().comma();
				break;
			case R.id.button_ok:
				getPresenter().confirm();
				break;
			case R.id.button_esc:
				getPresenter().escape();
				break;
			case R.id.button_ce:
				getPresenter().clear();
				break;
			case R.id.button_back:
				getPresenter().backspace();
				break;
		}
	}

	private void playReceiptAnimation() {
		bon.setVisibility(View.VISIBLE);

		// Only one animator is tracked, so a running card animation is cancelled before the
		// receipt one replaces it in the field.
		if (animator != null) {
			animator.cancel();
			animator = null;
		}

		final AnimatorSet animator = new AnimatorSet();

		// The receipt starts one full height below its place and settles at 0 over 2.3 seconds.
		animator.play(ObjectAnimator.ofFloat(bon, View.TRANSLATION_Y, bon.getHeight(), 0));

		animator.setDuration(2300);
		animator.setInterpolator(new DecelerateInterpolator());
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				getPresenter().onAnimationFinished();
			}
		});

		animator.start();

		this.animator = animator;
	}

	private void loadSound() {
		soundPool = AppUtils.createSoundPool();
		soundPool.setOnLoadCompleteListener(this::onSoundLoaded);
		// The returned id is what onReceiptPrinted plays once the pool reports the load as
		// complete.
		soundId = soundPool.load(this.getActivity(), R.raw.cash_drawer_and_receipt, 1);
	}

	private void playSound(int soundId) {
		if (soundLoaded) {
			soundPool.play(soundId, 1, 1, 1, 0, 1f);
		}
	}

	@Override
	public void onReceiptPrinted() {
		playSound(soundId);
	}

	@Override
	public void showInput(final String formattedValue) {
		// An empty value hides the input but keeps its space (INVISIBLE); otherwise the value is
		// wrapped in the currency format.
		if (AppUtils.isEmptyString(formattedValue)) {
			input.setVisibility(View.INVISIBLE);
			input.setText(null);
		} else {
			input.setVisibility(View.VISIBLE);
			input.setText(getString(R.string.currency_format_string, formattedValue));
		}
	}

	@Override
	public void setPercentInputDescription(boolean percentSupported) {
		if (percentSupported) {
			description.setText(Html.fromHtml(getString(R.string.saving_calculator_description_input_percent)));
		} else {
			description.setText(Html.fromHtml(getString(R.string.saving_calculator_description_input_none)));
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		loadSound();
	}

	private void onSoundLoaded(SoundPool soundPool, int sampleId, int status) {
		this.soundLoaded = true;
	}

	/**
	 * Heights are read when this runs, which is why startAnimations posts it; the card starts half
	 * its height below and the calculator half its height above, both reaching 0 over 1 s after a
	 * 200 ms delay.
	 */
	private void startCardAnimation() {

		AnimatorSet animator = new AnimatorSet();

		AnimatorSet.Builder builder = animator.play(ObjectAnimator.ofFloat(card, View.TRANSLATION_Y, card.getHeight() / 2f, 0));
		builder.with(ObjectAnimator.ofFloat(calculator, View.TRANSLATION_Y, -(calculator.getHeight() / 2f), 0));

		animator.setStartDelay(200);
		animator.setDuration(1000);
		animator.setInterpolator(new DecelerateInterpolator());
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				card.setVisibility(View.VISIBLE);
				calculator.setVisibility(View.VISIBLE);

				animating = true;
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				animating = false;
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				animating = false;
			}

		});

		animator.start();

		this.animator = animator;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The receipt stays hidden until showResult; card and keypad are hidden only on first
		// creation, so the slide-in can reveal them.
		bon.setVisibility(View.INVISIBLE);

		if (savedInstanceState == null) {
			card.setVisibility(View.INVISIBLE);
			calculator.setVisibility(View.INVISIBLE);

			startAnimations();
		}
	}

	public void startAnimations() {
		if (animator != null) {
			animator.cancel();
			animator = null;
		}

		// Posting delays the animation until the view has been laid out, so getHeight returns real
		// sizes instead of 0.
		calculator.post(this::startCardAnimation);
	}

	/**
	 * The value is in hundredths, e.g. 1250 is shown as 12.5 through the currency format; the
	 * input line is removed with GONE before the receipt animation starts.
	 */
	@Override
	public void showResult(final int value) {

		// display formatted value
		outputLabel.setText(new SpannableString(getString(R.string.saving_calculator_output_label)));
		output.setText(getString(R.string.currency_format_float, value / 100f));

		// hide input line
		input.setVisibility(View.GONE);
		line.setVisibility(View.GONE);

		// show info label
		description.setText(R.string.saving_calculator_description_output);

		playReceiptAnimation();
	}
}
