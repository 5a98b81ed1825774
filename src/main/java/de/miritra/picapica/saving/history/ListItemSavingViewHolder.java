/*
 * Fills one saving-history row from a SavingHistoryItem: Fresco loads the offer image and company
 * logo from URLs built by AppUtils, and the company name, a short date and an optional amount go
 * to text views. The binding class injects the views before bind is called.
 */
package de.miritra.picapica.saving.history;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import de.stadtwerke.herne.R;

import java.text.SimpleDateFormat;

import app.saving.SavingHistoryItem;
import app.di.AppUtils;
import base.BaseViewHolder;

public class ListItemSavingViewHolder extends BaseViewHolder {
  @BindView(R.id.image)
  SimpleDraweeView image;

  @BindView(R.id.company_logo)
  SimpleDraweeView companyLogo;

  @BindView(R.id.company_name)
  TextView companyName;

  @BindView(R.id.date)
  TextView date;

  @BindView(R.id.saving)
  TextView saving;

  public ListItemSavingViewHolder(View itemView) {
    super(itemView);
  }

  public void bind(SavingHistoryItem entry) {
    image.setImageURI(Uri.parse(AppUtils.buildImageUrl(entry.getOfferImage(), image.getContext())));

    // The logo request uses Fresco's small image cache, and passing the old controller lets a
    // recycled row reuse its controller instead of building a fresh one.
    ImageRequest imageRequest =
            ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(AppUtils.buildImageUrl(entry.getCompanyLogo(), companyLogo.getContext())))
                    .setCacheChoice(ImageRequest.CacheChoice.SMALL)
                    .build();
    DraweeController controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(imageRequest)
            .setOldController(companyLogo.getController())
            .build();
    companyLogo.setController(controller);

    companyName.setText(entry.getCompanyName());

    // Formats in the default locale as two-digit day, month and year joined by dots.
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yy");
    date.setText(dateFormat.format(entry.getDate()));

    // amount is in hundredths, so 1250 becomes 12.5f for the currency format. A null amount hides
    // the view, and the VISIBLE branch undoes that when the holder is reused for a row that has an
    // amount.
    Integer amount = entry.getAmount();
    if (amount != null) {
      saving.setVisibility(View.VISIBLE);
      saving.setText(saving.getResources().getString(R.string.currency_format_float, amount / 100f));
    } else {
      saving.setVisibility(View.GONE);
    }
  }
}
