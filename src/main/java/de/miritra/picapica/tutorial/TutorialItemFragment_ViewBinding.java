/*
 * Binds the continue button of a tutorial page, forwards its clicks to onContinueClicked, and
 * undoes both in unbind.
 */
package de.miritra.picapica.tutorial;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import de.stadtwerke.herne.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TutorialItemFragment_ViewBinding implements Unbinder {
    private TutorialItemFragment target;

    private View continueView;

    public TutorialItemFragment_ViewBinding(TutorialItemFragment target, View view) {
        this.target = target;

        // This is a required lookup, so every page layout shown by this fragment must contain
        // item_tutorial_continue or binding throws.
        View continueButton = Utils.findRequiredView(view, R.id.item_tutorial_continue, "field 'button'");
        target.button = Utils.castView(continueButton, R.id.item_tutorial_continue, "field 'button'", Button.class);
        continueView = continueButton;
        // The debouncing listener ignores clicks that arrive in quick succession, so a fast double
        // tap reaches onContinueClicked once.
        continueButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onContinueClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TutorialItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.button = null;

        // Removing the listener stops the view from calling into the cleared target.
        continueView.setOnClickListener(null);
        continueView = null;
    }
}
