/*
 * Holds one raffle's texts, image, dates and winners string, all set once by the constructor and
 * never changed by the class, since it has no setters. hasEnded works from the end date alone and
 * ignores the start date.
 */
package de.miritra.picapica.raffle;

import de.miritra.qnect.sync.room.IdDiffSynchronizedModel;

import java.util.Date;

/**
 * A raffle running from start to end; winners is filled once it is drawn.
 */
public class Raffle implements IdDiffSynchronizedModel {

    private long id;
    private String title;
    private String subtitle;
    private String description;
    private String image;
    private Date start;
    private Date end;
    private String winners;

    public Raffle(final long id, final String title, final String subtitle, final String description,
                  final String image, final Date start, final Date end, final String winners) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.image = image;
        this.start = start;
        this.end = end;
        this.winners = winners;
    }

    /**
     * True once the end of the raffle lies in the past.
     */
    public boolean hasEnded() {
        // The comparison is strict, so a raffle whose end equals the current instant counts as not
        // ended yet. A null end throws here.
        return end.before(new Date());
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public Date getStart() {
        return start;
    }

    public Date getEnd() {
        return end;
    }

    public String getWinners() {
        return winners;
    }
}
