/*
 * Wraps text for display, either as a string resource id or as a literal CharSequence, through
 * TextHolder's constructors.
 */
package app.textstyle;

import app.ui.style.TextHolder;

public class TextValue extends TextHolder {
    public TextValue(int resId) {
        super(resId);
    }

    public TextValue(CharSequence text) {
        super(text);
    }
}
