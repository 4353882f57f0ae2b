/*
 * Binds and clears the five child views of the compound input field. The one-argument constructor
 * uses the field itself as the view it searches. Each lookup is by id and fails if the view is
 * missing or has the wrong type. unbind nulls the target first, then each field, and throws if it
 * is called a second time.
 */
package com.lorvevel.hemu.merchant.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;

public class GEditText_ViewBinding implements Unbinder {
  private GEditText target;

  @UiThread
  public GEditText_ViewBinding(GEditText target) {
    // The compound field holds its inflated children, so it serves as its own source view.
    this(target, target);
  }

  @UiThread
  public GEditText_ViewBinding(GEditText target, View source) {
    this.target = target;

    target.btnEye = Utils.findRequiredViewAsType(source, R.id.btn_eye, "field 'btnEye'", CheckBox.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'editText'", EditText.class);
    target.clearButton = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'clearButton'", ImageButton.class);
    target.tipTextView = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'tipTextView'", TextView.class);
    // The underline is bound as a plain View, so any view type with this id is accepted.
    target.lineView = Utils.findRequiredView(source, R.id.view_line, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GEditText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnEye = null;
    target.editText = null;
    target.clearButton = null;
    target.tipTextView = null;
    target.lineView = null;
  }
}
