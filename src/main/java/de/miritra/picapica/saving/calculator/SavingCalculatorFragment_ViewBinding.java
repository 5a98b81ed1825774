/*
 * Connects a calculator fragment's layout to its fields and to one click handler. The constructor
 * looks up eight views by id and stores them in the fragment. It then finds fifteen key views and
 * gives each a listener that passes the pressed view to onButtonClick. The key views are also kept
 * in this object's own fields, so unbind can detach their listeners after it clears the fragment's
 * fields. Construction comes first, and unbind may run only once.
 */
package de.miritra.picapica.saving.calculator;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.stadtwerke.herne.R;

public class SavingCalculatorFragment_ViewBinding implements Unbinder {
  /**
   * Receives the bound views and the clicks; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private SavingCalculatorFragment target;

  /**
   * Key views are held here rather than in the fragment so unbind can still reach them to remove
   * their listeners; the fragment sees a key only as the view passed to onButtonClick.
   */
  private View button0;

  private View button1;

  private View button2;

  private View button3;

  private View button4;

  private View button5;

  private View button6;

  private View button7;

  private View button8;

  private View button9;

  private View buttonComma;

  private View buttonBack;

  private View buttonCe;

  private View buttonEsc;

  private View buttonOk;

  /**
   * Every id below must exist under source; Utils.findRequiredView throws IllegalStateException
   * with the description string in its message when one is missing, so a layout without, say,
   * button_comma fails at bind time rather than on a later click.
   */
  public SavingCalculatorFragment_ViewBinding(final SavingCalculatorFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also casts, so description must be a TextView in the layout or
    // binding fails here.
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", TextView.class);
    // line, bon, card and calculator are bound as plain View, so any widget type is accepted for
    // them.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.outputLabel = Utils.findRequiredViewAsType(source, R.id.output_label, "field 'outputLabel'", TextView.class);
    target.output = Utils.findRequiredViewAsType(source, R.id.output, "field 'output'", TextView.class);
    target.bon = Utils.findRequiredView(source, R.id.bon, "field 'bon'");
    target.card = Utils.findRequiredView(source, R.id.card, "field 'card'");
    target.calculator = Utils.findRequiredView(source, R.id.calculator, "field 'calculator'");
    // The reused local view carries each key from lookup to field to listener; the description
    // names the method because these keys have no fragment field.
    view = Utils.findRequiredView(source, R.id.button_0, "method 'onButtonClick'");
    button0 = view;
    // DebouncingOnClickListener drops clicks that come too soon after one it has just passed on,
    // so a quick double tap on a key reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every key forwards the same way, so onButtonClick has to tell keys apart by p0, for
        // example by comparing its id with R.id.button_7.
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_1, "method 'onButtonClick'");
    button1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_2, "method 'onButtonClick'");
    button2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_3, "method 'onButtonClick'");
    button3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_4, "method 'onButtonClick'");
    button4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_5, "method 'onButtonClick'");
    button5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_6, "method 'onButtonClick'");
    button6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_7, "method 'onButtonClick'");
    button7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_8, "method 'onButtonClick'");
    button8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_9, "method 'onButtonClick'");
    button9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    // The comma, back, ce, esc and ok keys use the same onButtonClick as the digits, so their
    // special meaning lives entirely in the fragment.
    view = Utils.findRequiredView(source, R.id.button_comma, "method 'onButtonClick'");
    buttonComma = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_back, "method 'onButtonClick'");
    buttonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_ce, "method 'onButtonClick'");
    buttonCe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_esc, "method 'onButtonClick'");
    buttonEsc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_ok, "method 'onButtonClick'");
    buttonOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
  }

  /**
   * Releases the fragment's references to the layout and detaches every key listener; each
   * anonymous listener captures target, so leaving them attached would keep the fragment reachable
   * from its old views.
   */
  @Override
  public void unbind() {
    SavingCalculatorFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any fragment code that touches these fields after unbind sees null.
    target.description = null;
    target.input = null;
    target.line = null;
    target.outputLabel = null;
    target.output = null;
    target.bon = null;
    target.card = null;
    target.calculator = null;

    // Listener removal uses this object's own button fields, since the fragment never held these
    // views.
    button0.setOnClickListener(null);
    button0 = null;
    button1.setOnClickListener(null);
    button1 = null;
    button2.setOnClickListener(null);
    button2 = null;
    button3.setOnClickListener(null);
    button3 = null;
    button4.setOnClickListener(null);
    button4 = null;
    button5.setOnClickListener(null);
    button5 = null;
    button6.setOnClickListener(null);
    button6 = null;
    button7.setOnClickListener(null);
    button7 = null;
    button8.setOnClickListener(null);
    button8 = null;
    button9.setOnClickListener(null);
    button9 = null;
    buttonComma.setOnClickListener(null);
    buttonComma = null;
    buttonBack.setOnClickListener(null);
    buttonBack = null;
    buttonCe.setOnClickListener(null);
    buttonCe = null;
    buttonEsc.setOnClickListener(null);
    buttonEsc = null;
    buttonOk.setOnClickListener(null);
    buttonOk = null;
  }
}
