/*
 * Injector that fills PreloadUnimportantImagesWorker's injected members and is created through its
 * nested factory.
 */
package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.sync.PreloadUnimportantImagesWorker;

public interface PreloadUnimportantImagesWorkerSubcomponent extends AndroidInjector<PreloadUnimportantImagesWorker> {
    interface Factory extends AndroidInjector.Factory<PreloadUnimportantImagesWorker> {
    }
}
