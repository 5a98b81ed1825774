package app.cache;

import java.util.Date;

import io.reactivex.Observable;

/**
 * Cached sponsoring state that the landing cards are built from.
 */
public interface SliderCache {

    /**
     * Whether the sponsoring is active at the given date.
     */
    Observable<Boolean> load(Date date);
}
