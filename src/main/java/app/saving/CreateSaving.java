package app.saving;

import de.miritra.picapica.offer.Offer;

import java.util.Date;

/**
 * A saving made on this device and not yet stored on the server. Id 0 lets the table assign a new
 * local id; serverId stays null until the server accepted the saving. A temporary saving, made
 * while logged out, is sent to the server but kept by no saving history.
 */
public class CreateSaving {
    private long id;
    private long offerId;
    private Date time;
    private Integer amount;
    private Long serverId;
    private boolean temporary;

    /**
     * Takes every field as is, so id 0 and a null serverId keep their meaning from the class
     * comment.
     */
    public CreateSaving(final long id, final long offerId, final Date time, final Integer amount,
                        final Long serverId, final boolean temporary) {
        this.id = id;
        this.offerId = offerId;
        this.time = time;
        this.amount = amount;
        this.serverId = serverId;
        this.temporary = temporary;
    }

    /**
     * A new saving for the offer at the given time, without amount; temporary when not logged in.
     */
    public CreateSaving(final Offer offer, final Date time, final Boolean loggedIn) {
        // Amount and server id start null. A null loggedIn throws when unboxed; not logged in
        // makes the saving temporary.
        this(0, offer.getId(), time, null, null, !loggedIn);
    }

    public long getId() {
        return id;
    }

    public long getOfferId() {
        return offerId;
    }

    public Date getTime() {
        return time;
    }

    public Integer getAmount() {
        return amount;
    }

    /**
     * Amount is the only field with a setter; the others stay as constructed.
     */
    public void setAmount(final Integer amount) {
        this.amount = amount;
    }

    public Long getServerId() {
        return serverId;
    }

    /**
     * True when the saving is only sent, not kept; no saving entry follows it.
     */
    public boolean isTemporary() {
        return temporary;
    }
}
