/*
 * Screen that opens the crop activity when the photo action is tapped and hands the cropped image,
 * or the crop error, to its presenter.
 */
package de.miritra.picapica.electricmeter.input;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;

import de.stadtwerke.herne.R;

import meterinput.ElectricMeterPresenter;

import mvp.BaseMvpFragment;

public class ElectricMeterFragment extends BaseMvpFragment<ElectricMeterPresenter> {

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Done here because the activity is attached by now, so requireActivity does not throw.
    requireActivity().setTitle(R.string.drawer_item_electric_meter);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                    @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_electric_meter, container, false);
  }

  /**
   * Bound by id in ElectricMeterFragment_ViewBinding. The request code 203 passed here must match
   * the check in onActivityResult.
   */
  @OnClick
  public void onTakePhotoClicked(View view) {
    startActivityForResult(new CropImageContract()
        .createIntent(view.getContext(), new CropImageContractOptions(null, new CropImageOptions())),
        203);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // 203: request code of the crop activity
    if (requestCode == 203) {
      // parseResult turns the result code and data into a CropResult, which holds the content URI
      // on success or the error on failure.
      CropImageView.CropResult result = new CropImageContract().parseResult(resultCode, data);

      // Only success and the crop error code are handled, so any other result code, such as a cancel, is ignored.
      if (resultCode == Activity.RESULT_OK) {
        Uri uri = result.getUriContent();
        // The presenter receives the cropped image's content URI as returned by the crop result.
        getPresenter().onImageCropped(uri);
      } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
        Exception error = result.getError();
        getPresenter().onCropError(error);
      }
    }
  }
}
