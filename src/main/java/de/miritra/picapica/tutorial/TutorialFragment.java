/*
 * Shows the pages of one tutorial in a ViewPager with tab indicators and moves forward through
 * them from page buttons and backward from the host's back press. onCreate passes the type from
 * the arguments to the presenter, which later calls showPages with the page layouts. Continuing
 * from the last page ends the tutorial through the presenter.
 */
package de.miritra.picapica.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import de.stadtwerke.herne.R;

import java.util.List;

import mvp.BaseMvpFragment;

import app.di.Switchable;

import tutorial.TutorialPresenter;
import tutorial.TutorialType;
import tutorial.TutorialView;

public class TutorialFragment extends BaseMvpFragment<TutorialPresenter> implements TutorialView, TutorialItemFragment.ContinueListener, Switchable {
    @BindView(R.id.tutorial_pager)
    ViewPager tutorialPager;
    @BindView(R.id.tutorial_tabs)
    TabLayout tabLayout;
    /**
     * Read from the arguments in onCreate; it matters only on the first page, where it decides
     * whether back may close the tutorial.
     */
    private boolean cancelable;

    public static TutorialFragment newInstance(TutorialType type, boolean cancelable) {

        TutorialFragment tutorialFragment = new TutorialFragment();

        Bundle args = new Bundle();
        args.putSerializable("args_type", type);
        args.putBoolean("args_cancelable", cancelable);
        tutorialFragment.setArguments(args);

        return tutorialFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The presenter receives the type here, before the view exists; without arguments it
            // receives none and cancelable stays false.
            getPresenter().setType((TutorialType) getArguments().getSerializable("args_type"));
            cancelable = getArguments().getBoolean("args_cancelable", false);
        }
    }

    @Override
    public boolean isEnabled() {
        // Steps back one page; on the first page the result depends on whether the tutorial is cancelable.
        if (tutorialPager != null) {
            int currentPage = tutorialPager.getCurrentItem();
            if (currentPage > 0) {
                tutorialPager.setCurrentItem(currentPage - 1, true);
            } else {
                return !cancelable;
            }
        }
        return true;
    }

    @Override
    public void showPages(List<Integer> pages, TutorialType type) {
        // Passing this fragment as the ContinueListener routes every page's continue button to
        // onContinue.
        tutorialPager.setAdapter(new TutorialPagerAdapter(getChildFragmentManager(), pages, type, this));
        tabLayout.setupWithViewPager(tutorialPager, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tutorial,
                container, false);
    }

    @Override
    public void onContinue() {
        int currentPage = tutorialPager.getCurrentItem();
        // Example: with 3 pages, indexes 0 and 1 advance; index 2, or a pager that has no adapter
        // yet, finishes the tutorial.
        if (tutorialPager.getAdapter() != null && currentPage < tutorialPager.getAdapter().getCount() - 1) {
            tutorialPager.setCurrentItem(currentPage + 1, true);

        } else {
            getPresenter().finishTutorial();
        }
    }
}
