/*
 * Lets Retrofit's RxJava adapter build each call and then rewrites its failures. get() wraps the
 * RxJava adapter together with a converter for the error body, adapt() attaches the mapping to
 * Single and Completable results, and map() picks the app exception. Results of any other type,
 * such as Observable or Flowable, keep the raw Retrofit errors.
 */
package de.miritra.picapica.network;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import api.ApiException;
import api.NetworkException;
import api.RequestException;

import app.network.EventBus;

import io.reactivex.Completable;
import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import settings.SettingsRepository;

/**
 * Adapts calls like RxJava2CallAdapterFactory and ends failed calls with the app's own errors:
 * NetworkException when no answer came, ApiException when the server answered with its error body
 * {"message": ...}, RequestException for any other HTTP error.
 */
public final class ErrorMappingCallAdapterFactory extends CallAdapter.Factory {

    /**
     * create() makes calls run synchronously on the subscribing thread, so callers choose the
     * scheduler.
     */
    private final RxJava2CallAdapterFactory rxFactory = RxJava2CallAdapterFactory.create();

    /**
     * Creates the factory for the app's Retrofit.
     */
    public static CallAdapter.Factory create(final SettingsRepository tokenStore, final EventBus eventBus) {
        return new ErrorMappingCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(final Type returnType, final Annotation[] annotations, final Retrofit retrofit) {
        final CallAdapter<?, ?> adapter = rxFactory.get(returnType, annotations, retrofit);
        // Null means the return type is not an RxJava type; returning null lets Retrofit ask the
        // next adapter factory.
        if (adapter == null) {
            return null;
        }
        // The error converter comes from the same Retrofit's converters and is looked up once per
        // adapter.
        return new ErrorMappingCallAdapter<>(adapter,
                retrofit.<ErrorBody>responseBodyConverter(ErrorBody.class, new Annotation[0]));
    }

    /**
     * The error body the server sends with a failed request.
     */
    private static final class ErrorBody {
        /**
         * Filled by the converter; when the body has no message field it stays null, and
         * ApiException gets null.
         */
        String message;
    }

    private static final class ErrorMappingCallAdapter<R> implements CallAdapter<R, Object> {

        private final CallAdapter<R, ?> adapter;
        private final Converter<ResponseBody, ErrorBody> errorConverter;

        ErrorMappingCallAdapter(final CallAdapter<R, ?> adapter, final Converter<ResponseBody, ErrorBody> errorConverter) {
            this.adapter = adapter;
            this.errorConverter = errorConverter;
        }

        @Override
        public Type responseType() {
            return adapter.responseType();
        }

        @Override
        public Object adapt(final Call<R> call) {
            final Object adapted = adapter.adapt(call);
            if (adapted instanceof Single) {
                // Only errors are replaced; a successful value passes through untouched.
                return ((Single<?>) adapted).onErrorResumeNext(error -> Single.error(map(error)));
            } else if (adapted instanceof Completable) {
                return ((Completable) adapted).onErrorResumeNext(error -> Completable.error(map(error)));
            }
            return adapted;
        }

        private Throwable map(final Throwable error) {
            if (error instanceof IOException) {
                return new NetworkException((IOException) error);
            } else if (error instanceof HttpException) {
                final retrofit2.Response<?> response = ((HttpException) error).response();
                try {
                    // If the converter returns null, reading message throws NullPointerException,
                    // which the catch also turns into a RequestException with the HTTP code.
                    return new ApiException(errorConverter.convert(response.errorBody()).message);
                } catch (IOException | RuntimeException notAnApiError) {
                    // no error body of the API (empty, not JSON or of another shape)
                    return new RequestException(response.code());
                }
            }
            // Any other throwable is passed on unchanged.
            return error;
        }
    }
}
