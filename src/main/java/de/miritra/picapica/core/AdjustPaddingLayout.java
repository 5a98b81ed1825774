/*
 * A LinearLayout that, on each measure pass, pads its children into a box with the aspect ratio of
 * a drawable given in XML. The constructor reads that drawable's ratio, four side factors and the
 * layout's own padding. onMeasure then fits the largest box of that ratio into the offered size
 * and centres it with equal slack on both sides. Each side gets its XML padding plus its factor
 * times the box size, and then the normal LinearLayout measure runs.
 */
package de.miritra.picapica.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import de.stadtwerke.herne.R;

public class AdjustPaddingLayout extends LinearLayout {

  /**
   * Padding from the XML, captured once. onMeasure rebuilds the padding from these because
   * setPadding overwrites the live values, so reading getPadding* there would stack the extra
   * space on every pass.
   */
  private int paddingLeftOriginal;
  private int paddingRightOriginal;
  private int paddingTopOriginal;
  private int paddingBottomOriginal;
  private float aspectRatio;

  /**
   * Fractions of the fitted box's width (left, right) or height (top, bottom) that are added as
   * padding; each is 0 when its attribute is absent.
   */
  float leftFactor = 0f, rightFactor = 0f;
  float topFactor = 0f, bottomFactor = 0f;

  public AdjustPaddingLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(attrs);
  }

  @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int availableSpaceLeft = 0;
        int availableSpaceTop = 0;
        int paddingLeft, paddingRight;
        int paddingTop, paddingBottom;

        int wantedWidth = MeasureSpec.getSize(widthMeasureSpec);
        int wantedHeight = MeasureSpec.getSize(heightMeasureSpec);

        float wantedWidthFloat = wantedWidth;
        float wantedHeightFloat = wantedHeight;

        float paddingWidthFloat = 0;
        float paddingHeightFloat = 0;
        // Example: a 200x200 drawable gives aspectRatio 1.0, and an offered 1000x500 has ratio
        // 2.0, so this branch runs. The box is 500x500 and 250 px go to each side; with leftFactor
        // 0.1 the left padding is its XML value plus 250 plus 50.
        if (aspectRatio < wantedWidthFloat / wantedHeightFloat) {
            // there is more width than we want, but we still wanted the full height
            availableSpaceLeft = (int) ((wantedWidthFloat - aspectRatio * wantedHeightFloat) / 2);
          paddingHeightFloat = wantedHeightFloat;
            paddingWidthFloat = aspectRatio * wantedHeightFloat;
        } else {
            // there is more height than we want, but we still want the full width
            availableSpaceTop = (int) ((wantedHeightFloat - wantedWidthFloat / aspectRatio) / 2);
            paddingHeightFloat = wantedWidthFloat / aspectRatio;
          paddingWidthFloat = wantedWidthFloat;
        }

        paddingLeft = (int) (paddingLeftOriginal + availableSpaceLeft + leftFactor * paddingWidthFloat);
        paddingRight = (int) (paddingRightOriginal + availableSpaceLeft + rightFactor * paddingWidthFloat);
        paddingTop = (int) (paddingTopOriginal + availableSpaceTop + topFactor * paddingHeightFloat);
        paddingBottom = (int) (paddingBottomOriginal + availableSpaceTop + bottomFactor * paddingHeightFloat);

        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

  private void readAttributes(AttributeSet attrs) {
        TypedArray attributes = getContext().getTheme().obtainStyledAttributes(
            attrs, R.styleable.AdjustPaddingLayout, 0, 0
        );

        try {
            Drawable drawable = attributes.getDrawable(R.styleable.AdjustPaddingLayout_adjustDrawable);
            leftFactor = attributes.getFloat(R.styleable.AdjustPaddingLayout_adjustFactorLeft, 0);
            rightFactor = attributes.getFloat(R.styleable.AdjustPaddingLayout_adjustFactorRight, 0);
            topFactor = attributes.getFloat(R.styleable.AdjustPaddingLayout_adjustFactorTop, 0);
            bottomFactor = attributes.getFloat(R.styleable.AdjustPaddingLayout_adjustFactorBottom, 0);

          aspectRatio = ((float) drawable.getIntrinsicWidth()) / drawable.getIntrinsicHeight();
            paddingLeftOriginal = getPaddingLeft();
            paddingRightOriginal = getPaddingRight();
            paddingTopOriginal = getPaddingTop();
            paddingBottomOriginal = getPaddingBottom();
        } finally {
            attributes.recycle();
        }

    }
}
