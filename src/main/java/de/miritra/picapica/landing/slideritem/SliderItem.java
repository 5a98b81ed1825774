/*
 * Holds one slider entry: an id, an image reference and three optional ids (offer, raffle, webview
 * content), exposed through getters only. It also implements the IdDiffSynchronizedModel contract.
 * Equality and hashing cover all five fields, so two entries with the same id but a different
 * image or target count as different.
 */
package de.miritra.picapica.landing.slideritem;

import de.miritra.qnect.sync.room.IdDiffSynchronizedModel;

import java.util.Objects;

public class SliderItem implements IdDiffSynchronizedModel {

    private long id;

    private String image;

    private Long offerId;

    private Long raffleId;

    private Long webviewContentId;

    public SliderItem(long id, String image, Long offerId, Long raffleId, Long webviewContentId) {
        this.id = id;
        this.image = image;
        this.offerId = offerId;
        this.raffleId = raffleId;
        this.webviewContentId = webviewContentId;
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }


    public Long getOfferId() {
        return offerId;
    }


    public Long getRaffleId() {
        return raffleId;
    }

    public Long getWebviewContentId() {
        return webviewContentId;
    }


    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        final SliderItem that = (SliderItem) o;

        // Fields are compared in turn and the first mismatch returns false. The image is
        // dereferenced directly, so equals and hashCode expect a non-null image, while the three
        // Long targets may be null on either side.
        if (id != that.id) return false;
        if (!image.equals(that.image)) return false;
        if (!Objects.equals(offerId, that.offerId)) return false;
        if (!Objects.equals(webviewContentId, that.webviewContentId)) return false;
        return Objects.equals(raffleId, that.raffleId);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR-ing its high and low halves. For example, id =
        // (1L << 32) | 5 gives 5 ^ 1 = 4.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + image.hashCode();
        // A null target contributes 0, matching the null-tolerant Objects.equals checks in equals.
        result = 31 * result + (offerId != null ? offerId.hashCode() : 0);
        result = 31 * result + (raffleId != null ? raffleId.hashCode() : 0);
        result = 31 * result + (webviewContentId != null ? webviewContentId.hashCode() : 0);
        return result;
    }
}
