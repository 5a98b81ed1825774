/*
 * Supplies one TutorialItemFragment per layout id in the page list, all sharing the same continue
 * listener, and gives the last page the tutorial type's done button text.
 */
package de.miritra.picapica.tutorial;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import tutorial.TutorialType;

public class TutorialPagerAdapter extends FragmentPagerAdapter {
    private final List<Integer> pages;
    private final TutorialType type;
    private final TutorialItemFragment.ContinueListener listener;

    public TutorialPagerAdapter(FragmentManager fm, List<Integer> pages, TutorialType type, TutorialItemFragment.ContinueListener listener) {
        super(fm);
        this.pages = pages;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        int layoutId;
        // A title of 0 tells TutorialItemFragment to keep the layout's label. Example: with 4
        // pages, only position 3 receives type.doneButtonText.
        int doneButtonTitle = 0;
        // Only the last page gets the done button text
        if (position == pages.size() - 1) {
            layoutId = pages.get(position);
            doneButtonTitle = type.doneButtonText;
        } else {
            layoutId = pages.get(position);
        }

        return TutorialItemFragment.newInstance(layoutId, doneButtonTitle, listener);
    }
}
