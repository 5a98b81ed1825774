package app.ui.style;

import android.view.View;
import android.widget.TextView;

public class TextHolder {
    private CharSequence text;
    private int resId = -1;

    public TextHolder(CharSequence charSequence) {
        text = charSequence;
    }

    public static void setTextIfPresent(TextHolder holder, TextView textView) {
        if (holder != null && textView != null) {
            holder.applyText(textView);
        }
    }

    /**
     * Sets the text on the view. Makes the view visible if a value was set; hides it otherwise.
     * Returns true if a non-null value was applied.
     */
    public static boolean setTextOrHide(TextHolder holder, TextView textView) {
        if (holder == null || textView == null) {
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
            return false;
        }
        return holder.applyTextVisible(textView);
    }

    public void applyText(TextView textView) {
        CharSequence text = this.text;
        if (text == null) {
            int id = resId;
            if (id != -1) {
                textView.setText(id);
                return;
            }
            // With neither text nor resource set, empty text is applied so any previous text is
            // cleared.
            text = "";
        }
        textView.setText(text);
    }

    /**
     * Applies the text, making the view visible if a value was set. Returns true if visible.
     */
    public boolean applyTextVisible(TextView textView) {
        // Text takes precedence over resId. Unlike applyText, having neither hides the view
        // instead of clearing it.
        if (text != null) {
            textView.setText(text);
        } else if (resId != -1) {
            textView.setText(resId);
        } else {
            textView.setVisibility(View.GONE);
            return false;
        }
        textView.setVisibility(View.VISIBLE);
        return true;
    }

    public String toString() {
        CharSequence charSequence = text;
        if (charSequence != null) {
            return charSequence.toString();
        }
        if (resId != -1) {
            // Without a Context the resource can't be resolved, so the id itself is shown.
            return "StringRes:" + resId;
        }
        return "";
    }

    public TextHolder(int resId) {
        this.resId = resId;
    }
}
