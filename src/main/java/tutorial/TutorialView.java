package tutorial;

import java.util.List;

/**
 * Screen of a tutorial.
 */
public interface TutorialView {

    /**
     * Shows the pages, given as layout ids, of the tutorial.
     */
    void showPages(List<Integer> pages, TutorialType type);
}
