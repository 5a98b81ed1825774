package de.miritra.picapica;

import androidx.work.Configuration;

import app.di.DaggerAppComponent;
import app.di.AppWorkerFactory;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.MemoryChunkType;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import okhttp3.OkHttpClient;

/**
 * The application: builds the Dagger graph, loads images through the app's HTTP client and has
 * WorkManager create the app's workers.
 */
public class MainApplication extends DaggerApplication implements Configuration.Provider {

    /**
     * Package-private so MainApplication_MembersInjector in the same package can set it. It stays
     * null until injection has run.
     */
    AppWorkerFactory workerFactory;

    OkHttpClient okHttpClient;

    @Override
    public void onCreate() {
        // DaggerApplication injects the fields in super.onCreate(), so this call must come before
        // okHttpClient is read below.
        super.onCreate();
        // The pipeline runs without native code: plain Java memory and decoders.
        Fresco.initialize(this, OkHttpImagePipelineConfigFactory.newBuilder(this, okHttpClient)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true)
                .build());
    }

    @Override
    protected AndroidInjector<MainApplication> applicationInjector() {
        // The graph built here is what fills workerFactory and okHttpClient.
        return DaggerAppComponent.builder().application(this).build();
    }

    /**
     * The workers take their dependencies in the constructor, so WorkManager gets the app's
     * factory.
     */
    @Override
    public Configuration getWorkManagerConfiguration() {
        // Uses the injected factory, so WorkManager must not ask for its configuration before
        // injection.
        return new Configuration.Builder().setWorkerFactory(workerFactory).build();
    }
}
