package app.storage;

import android.content.Context;

/**
 * Device-side services the app context gives access to (provided by AppModule).
 */
public class LocalStorage {

    private final Context context;

    /**
     * Stores the context as given; the class holds no other state.
     */
    public LocalStorage(final Context context) {
        this.context = context;
    }
}
