/*
 * Looks up the fragment's views in an inflated layout, stores them in its package-private fields
 * and attaches click listeners that call its handler methods. The three clickable views are kept
 * here so unbind can detach their listeners. Clearing the target on unbind makes a second unbind
 * throw instead of repeating the work.
 */
package de.miritra.picapica.sponsoring;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import de.stadtwerke.herne.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProjectsFragment_ViewBinding implements Unbinder {
  private ProjectsFragment target;

  private View retryButton;
  private View copyButton;
  private View redirectButton;

  public ProjectsFragment_ViewBinding(final ProjectsFragment target, View source) {
    this.target = target;

    target.codeView = Utils.findRequiredViewAsType(source, R.id.project_code, "field 'codeView'", TextView.class);
    View view;
    // The retry view is both a field and a click target, so it is looked up once, cast to TextView
    // and also kept as retryButton.
    view = Utils.findRequiredView(source, R.id.project_retry, "field 'retryView' and method 'onRetryClicked'");
    target.retryView = Utils.castView(view, R.id.project_retry, "field 'retryView'", TextView.class);
    retryButton = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap
    // starts one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onRetryClicked();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.project_progress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.project_copy_clipboard, "field 'copyClipboard' and method 'onCopyToClipboardClicked'");
    target.copyClipboard = view;
    copyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        // This is the only handler that receives the clicked view, which the fragment uses as the
        // snackbar anchor.
        target.onCopyToClipboardClicked(clickView);
      }
    });
    // The redirect view has no field on the fragment; it is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.project_redirect, "method 'onRedirectClicked'");
    redirectButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onRedirectClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProjectsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeView = null;
    target.retryView = null;
    target.progressBar = null;
    target.copyClipboard = null;

    retryButton.setOnClickListener(null);
    retryButton = null;
    copyButton.setOnClickListener(null);
    copyButton = null;
    redirectButton.setOnClickListener(null);
    redirectButton = null;
  }
}
