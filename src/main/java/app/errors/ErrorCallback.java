/*
 * Contract for reacting to a failed ApiCall and telling whether it was handled.
 */
package app.errors;

import apicall.ApiCall;

public interface ErrorCallback {

    boolean isHandled();

    void onError(ApiCall<Object> apiCall, Throwable error);
}
