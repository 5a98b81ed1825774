/*
 * Stands in for androidx.activity.OnBackPressedDispatcherKt of androidx.activity:activity-ktx,
 * which no served registry has: the crop screen adds its back handling with it. Only the member
 * it calls, in the form the Kotlin compiler calls it (the default-arguments entry).
 */
package androidx.activity;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnBackPressedDispatcherKt {

    private OnBackPressedDispatcherKt() {
    }

    /**
     * Adds a callback that runs the action on back while the owner is started; without an owner it
     * stays until removed.
     */
    public static OnBackPressedCallback addCallback(final OnBackPressedDispatcher dispatcher, final LifecycleOwner owner,
            final boolean enabled, final Function1<? super OnBackPressedCallback, Unit> onBackPressed) {
        // A null action fails only on back here; the Kotlin function rejects it at once.
        final OnBackPressedCallback callback = new OnBackPressedCallback(enabled) {
            @Override
            public void handleOnBackPressed() {
                onBackPressed.invoke(this);
            }
        };
        if (owner != null) {
            dispatcher.addCallback(owner, callback);
        } else {
            dispatcher.addCallback(callback);
        }
        return callback;
    }

    /**
     * The entry for calls that leave arguments out: bit 0 of the mask drops the owner, bit 1
     * leaves the callback enabled.
     */
    public static OnBackPressedCallback addCallback$default(final OnBackPressedDispatcher dispatcher, final LifecycleOwner owner,
            final boolean enabled, final Function1<? super OnBackPressedCallback, Unit> onBackPressed, final int mask, final Object unused) {
        return addCallback(dispatcher, (mask & 1) != 0 ? null : owner, (mask & 2) != 0 || enabled, onBackPressed);
    }
}
