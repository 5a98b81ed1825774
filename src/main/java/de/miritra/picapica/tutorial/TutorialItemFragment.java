/*
 * Shows one tutorial page from a layout resource given in its arguments, optionally relabels its
 * continue button, and passes clicks on that button to a listener.
 */
package de.miritra.picapica.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import base.BaseFragment;

public class TutorialItemFragment extends BaseFragment {
    private ContinueListener listener;
    @BindView(de.stadtwerke.herne.R.id.item_tutorial_continue)
    Button button;

    public static TutorialItemFragment newInstance(int layout, int continueButtonTitle, ContinueListener listener) {
        Bundle bundle = new Bundle();
        bundle.putInt("args_layout_res", layout);
        // A title of 0 is not stored; onViewCreated reads a missing entry as 0 and keeps the
        // layout's own label.
        if (continueButtonTitle != 0) {
            bundle.putInt("args_done_button_text", continueButtonTitle);
        }
        TutorialItemFragment fragment = new TutorialItemFragment();
        fragment.setArguments(bundle);
        // The listener lives only in this field and not in the arguments, so a fragment recreated
        // without newInstance has none and its clicks do nothing.
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments there is no layout to inflate and no view is created.
        return getArguments() != null ? inflater.inflate(getArguments().getInt("args_layout_res"), container, false) : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null && getArguments().getInt("args_done_button_text", 0) != 0 && button != null) {
            button.setText(getArguments().getInt("args_done_button_text"));
        }
    }

    @OnClick
    @Optional
    public void onContinueClicked() {
        if (listener != null) {
            listener.onContinue();
        }
    }

    public interface ContinueListener {
        void onContinue();
    }

}
