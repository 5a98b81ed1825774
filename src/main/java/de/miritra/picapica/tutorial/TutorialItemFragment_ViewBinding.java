package de.miritra.picapica.tutorial;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import de.stadtwerke.herne.R;

import n1.b_2;
import n1.c_2;

public class TutorialItemFragment_ViewBinding implements Unbinder {
    private TutorialItemFragment target;

    private View continueView;

    /**
     * Keeps the button view so unbind can detach the click listener.
     */
    public TutorialItemFragment_ViewBinding(TutorialItemFragment target, View view) {
        this.target = target;

        View continueButton = c_2.c(view, R.id.item_tutorial_continue, "field 'button'");
        target.button = c_2.a(continueButton, R.id.item_tutorial_continue, "field 'button'", Button.class);
        continueView = continueButton;
        continueButton.setOnClickListener(new b_2() {
            @Override
            public void b(View clickedView) {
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

        // The click listener is removed so the view no longer calls back into the unbound
        // fragment.
        continueView.setOnClickListener(null);
        continueView = null;
    }
}
