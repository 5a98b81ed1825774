package tutorial;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import de.stadtwerke.herne.R;

/**
 * The tutorials of the app: the one shown at first start, the general one from the drawer, and
 * those shown once before the screen they explain. Each names its page layouts and the text of the
 * button on its last page.
 */
public enum TutorialType {
    /**
     * BASE and FIRST_START show the same three pages and differ only in the text of the last
     * page's button.
     */
    BASE(R.string.tutorial_done, R.layout.tutorial_page_welcome, R.layout.tutorial_page_offers, R.layout.tutorial_page_card),
    FIRST_START(R.string.tutorial_start, R.layout.tutorial_page_welcome, R.layout.tutorial_page_offers, R.layout.tutorial_page_card),
    CUSTOMER_SERVICE(R.string.tutorial_next, R.layout.tutorial_page_customer_service),
    SPONSORING(R.string.tutorial_next, R.layout.tutorial_page_sponsoring),
    OFFERS(R.string.tutorial_next, R.layout.tutorial_page_offers);

    /**
     * String resource of the last page's button.
     */
    public final int doneButtonText;

    private final List<Integer> pages;

    TutorialType(final int doneButtonText, final Integer... pages) {
        this.doneButtonText = doneButtonText;
        // Arrays.asList wraps the varargs array and unmodifiableList blocks writes, so callers of
        // getPages cannot change a type's pages.
        this.pages = Collections.unmodifiableList(Arrays.asList(pages));
    }

    /**
     * The layout ids of the pages, in the order they are shown.
     */
    public List<Integer> getPages() {
        return pages;
    }
}
