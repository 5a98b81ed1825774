package meterinput;

import android.net.Uri;

import app.di.Navigator;

import presenter.BasePresenter;

/**
 * Meter photo: the picked and cropped photo goes on to the result screen, where it is sent.
 */
public class ElectricMeterPresenter extends BasePresenter<Object> {

    private final Navigator navigator;

    public ElectricMeterPresenter(final Navigator navigator) {
        this.navigator = navigator;
    }

    /**
     * Shows the cropped photo for sending.
     */
    public void onImageCropped(final Uri uri) {
        navigator.openElectricMeterResult(uri);
    }

    /**
     * The photo could not be picked or cropped.
     */
    public void onCropError(final Exception error) {
        // The exception is not passed on; the user sees only the general error.
        navigator.showGeneralError();
    }
}
