/*
 * Single-method callback that receives a Result wrapping a value of type T.
 */
package app.util.callback;

public interface ResultCallback<T> {
    void onResult(Result<T> result);
}
