/*
 * Touch listener that treats touches outside a dialog's content area as touches outside the
 * dialog. Inside touches are returned unconsumed; outside ones are copied, rewritten and passed to
 * Dialog.onTouchEvent, whose result is returned.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class DialogTouchOutsideListener implements View.OnTouchListener {

    private final Dialog dialog;
    private final int leftOffset;
    private final int topOffset;
    private final int touchSlop;

    public DialogTouchOutsideListener(Dialog dialog, Rect margins) {
        this.dialog = dialog;
        leftOffset = margins.left;
        topOffset = margins.top;
        // Scaled window touch slop, used below Android P to place the synthetic event beyond the
        // window edge.
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final View contentView = v.findViewById(android.R.id.content);
        // Content bounds are shifted by the left and top margins; with margins.left 24, content
        // left 0 and width 300, x from 24 up to 324 counts as inside.
        final int left = leftOffset + contentView.getLeft();
        final int right = left + contentView.getWidth();
        final int top = topOffset + contentView.getTop();
        final int bottom = top + contentView.getHeight();
        final RectF contentRect = new RectF(left, top, right, bottom);

        if (contentRect.contains(event.getX(), event.getY())) {
            return false;
        }

        // A copy is rewritten, so the original event keeps its action and coordinates.
        final MotionEvent cancelEvent = MotionEvent.obtain(event);

        if (event.getAction() == MotionEvent.ACTION_UP) {
            cancelEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // report the event as a down event outside the window bounds
            cancelEvent.setAction(MotionEvent.ACTION_DOWN);

            // With a slop of 16 the event lands at (-17, -17); on these versions the action is
            // DOWN whatever it was before, including the OUTSIDE set above.
            final int wellOutsideWindow = -touchSlop - 1;
            cancelEvent.setLocation(wellOutsideWindow, wellOutsideWindow);
        }

        v.performClick();
        return dialog.onTouchEvent(cancelEvent);
    }
}
