/*
 * Implements ErrorCallback by ignoring every error and always reporting it as not handled.
 */
package app.errors;

import apicall.ApiCall;

/**
 * Takes no action.
 */
public class NoOpErrorCallback implements ErrorCallback {
    @Override
    public boolean isHandled() {
        return false;
    }

    @Override
    public void onError(ApiCall<Object> apiCall, Throwable error) {
    }
}
