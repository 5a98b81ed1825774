package apicall;

/**
 * A call to the backend whose response body is of type T; error callbacks receive the call that failed.
 */
public interface ApiCall<T> {
}
