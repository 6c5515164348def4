/*
 * Binds the address form's views to the fields of AddNewAddressActivity and routes clicks on seven
 * of them to its single onViewClicked handler. inject must run after the activity's layout is set,
 * because every view is looked up by id in source. reset undoes the binding by nulling the same
 * twelve fields that inject assigns.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class AddNewAddressActivity$$ViewInjector {
  /**
   * The local view is reused for each clickable widget, so one lookup both fills the field and
   * receives the click listener. findRequiredView raises an error naming the quoted field and
   * method if the id is absent, so the layout must contain every id used here.
   */
  public static void inject(ButterKnife.Finder finder, final AddNewAddressActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    // The cast must match the widget type declared in the layout, or binding fails with a
    // ClassCastException.
    target.mBack = (TextView) view;
    // Each listener only forwards to onViewClicked, which tells the sources apart by view id, so
    // the ids wired here must match the cases handled there.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // Views that only display text are assigned directly, with no listener.
    target.mName = (TextView) finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mPhoneNum = (TextView) finder.findRequiredView(source, R.id.phone_num, "field 'mPhoneNum'");
    target.mProvince = (TextView) finder.findRequiredView(source, R.id.province, "field 'mProvince'");
    target.mAddress = (TextView) finder.findRequiredView(source, R.id.address, "field 'mAddress'");
    // Only the field is bound here; the toggle's checked-change listener is attached in onCreate.
    target.mTbNewMessage = (ToggleButton) finder.findRequiredView(source, R.id.tb_new_message, "field 'mTbNewMessage'");
    view = finder.findRequiredView(source, R.id.enter, "field 'mEnter' and method 'onViewClicked'");
    target.mEnter = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.choose_province, "field 'mChooseProvince' and method 'onViewClicked'");
    target.mChooseProvince = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.choose_person, "field 'mChoosePerson' and method 'onViewClicked'");
    target.mChoosePerson = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_name, "field 'mLlName' and method 'onViewClicked'");
    target.mLlName = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_phone_num, "field 'mLlPhoneNum' and method 'onViewClicked'");
    target.mLlPhoneNum = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_address, "field 'mLlAddress' and method 'onViewClicked'");
    target.mLlAddress = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
  }

  /**
   * Clears every view reference that inject set. Listeners already attached to the views are not
   * removed.
   */
  public static void reset(AddNewAddressActivity target) {
    target.mBack = null;
    target.mName = null;
    target.mPhoneNum = null;
    target.mProvince = null;
    target.mAddress = null;
    target.mTbNewMessage = null;
    target.mEnter = null;
    target.mChooseProvince = null;
    target.mChoosePerson = null;
    target.mLlName = null;
    target.mLlPhoneNum = null;
    target.mLlAddress = null;
  }
}
