/*
 * Holds one web content entry as a value that does not change after construction, with getters for
 * each field: id, title, URL, colours, image, icon, three flags, a separator state and an ordering
 * position. It implements IdDiffSynchronizedModel. Equality and hashing use only id, url and
 * title, so two entries that differ only in colours, flags, image, icon or position compare as
 * equal.
 */
package de.miritra.picapica.webview;

import de.miritra.qnect.sync.room.IdDiffSynchronizedModel;

public class WebviewContent implements IdDiffSynchronizedModel {
    private long id;
    private String image;
    private String bgColor;
    private String textColor;
    private String title;
    private String url;
    private String icon;
    /**
     * These three flags and position are only stored and returned; nothing in this class acts on
     * them.
     */
    private boolean isMenuEntry;
    private boolean isDashboardEntry;
    private boolean isOpeningExternalBrowser;
    private String tileSeperatorState;
    private int position;
    public WebviewContent(long id,
                          String image,
                          String bgColor,
                          String textColor,
                          String title,
                          String url,
                          String icon,
                          boolean isMenuEntry,
                          boolean isDashboardEntry,
                          boolean isOpeningExternalBrowser,
                          String tileSeperatorState,
                          int position) {
        this.id = id;
        this.image = image;
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.title = title;
        this.url = url;
        this.icon = icon;
        this.isMenuEntry = isMenuEntry;
        this.isDashboardEntry = isDashboardEntry;
        this.isOpeningExternalBrowser = isOpeningExternalBrowser;
        this.tileSeperatorState = tileSeperatorState;
        this.position = position;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain WebviewContent.
        if (o == null || getClass() != o.getClass()) return false;

        WebviewContent that = (WebviewContent) o;

        if (id != that.id) return false;
        // url may be null: two null urls match, but a null and a non-null url do not. title is
        // dereferenced directly, so equals and hashCode need a non-null title.
        if (url != null ? !url.equals(that.url) : that.url != null) return false;
        return title.equals(that.title);
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTileSeperatorState() {
        return tileSeperatorState;
    }

    public String getTitle() {
        return title;
    }

    /**
     * hashCode reads the fields equals compares (id, url and title), so equal objects get equal
     * hashes.
     */
    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing its high half into its low half. For
        // example, id 5 gives 5, then result = 31*5 + title's hash, and finally 31 times that plus
        // the url's hash, or plus 0 when url is null.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + title.hashCode();
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    public String getUrl() {
        return url;
    }

    public boolean isDashboardEntry() {
        return isDashboardEntry;
    }

    public boolean isMenuEntry() {
        return isMenuEntry;
    }

    public boolean isOpeningExternalBrowser() {
        return isOpeningExternalBrowser;
    }
}
