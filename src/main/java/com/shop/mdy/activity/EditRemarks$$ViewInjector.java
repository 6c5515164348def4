/*
 * Binds the four views of an EditRemarks layout into the activity's fields by resource id, and
 * reset sets those fields back to null. No listeners are attached here; EditRemarks wires its own
 * click handlers after inject.
 */
package com.shop.mdy.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class EditRemarks$$ViewInjector {
  /**
   * A missing id or a mismatched widget type throws, so all four views must exist in the layout.
   */
  public static void inject(ButterKnife.Finder finder, EditRemarks target, Object source) {
    target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mTvRemarks = (EditText) finder.findRequiredView(source, R.id.tv_remarks, "field 'mTvRemarks'");
    target.mTvSearch = (TextView) finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch'");
    target.mTvEsc = (TextView) finder.findRequiredView(source, R.id.tv_esc, "field 'mTvEsc'");
  }

  public static void reset(EditRemarks target) {
    target.mBack = null;
    target.mTvRemarks = null;
    target.mTvSearch = null;
    target.mTvEsc = null;
  }
}
