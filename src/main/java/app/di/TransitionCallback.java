package app.di;

import androidx.core.app.SharedElementCallback;

/**
 * Shared-element callback the activities set for their enter and exit transitions.
 */
public class TransitionCallback extends SharedElementCallback {
}
