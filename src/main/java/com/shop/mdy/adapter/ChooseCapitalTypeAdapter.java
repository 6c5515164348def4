/*
 * RecyclerView adapter that lists PaymentData labels and reports a tap on a row's pay-type
 * container through the abstract setOnItemClickListener, which a subclass implements as the click
 * handler. setData swaps the list without any change notice, while upData swaps it and has every
 * row bound again.
 */
package com.shop.mdy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.PaymentData;

import java.util.List;

public abstract class ChooseCapitalTypeAdapter extends RecyclerView.Adapter {
  private List<PaymentData> mPaymentDatas;

  public static class ViewHolder extends RecyclerView.ViewHolder {
    public TextView mName;
    public LinearLayout mLlPayType;

    public ViewHolder(View itemView) {
      super(itemView);
      mName = (TextView) itemView.findViewById(R.id.name);
      mLlPayType = (LinearLayout) itemView.findViewById(R.id.ll_pay_type);
    }
  }

  @Override public int getItemCount() {
    // A null list counts as zero rows, so the adapter can be attached before any data is set.
    return mPaymentDatas == null ? 0 : mPaymentDatas.size();
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ViewHolder viewHolder = (ViewHolder) holder;
    final PaymentData paymentData = mPaymentDatas.get(position);
    viewHolder.mName.setText(paymentData.getLabel());
    // The listener is replaced on each bind, so a recycled holder reports the item now at this
    // position, captured as the final paymentData.
    viewHolder.mLlPayType.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        setOnItemClickListener(paymentData);
      }
    });
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_type_item, null));
  }

  /**
   * Keeps the caller's list reference and sends no change notice; use upData once the adapter is
   * attached to a view.
   */
  public void setData(List<PaymentData> list) {
    this.mPaymentDatas=list;
  }

  public abstract void setOnItemClickListener(PaymentData paymentData);

  public void upData(List<PaymentData> list) {
    this.mPaymentDatas=list;
    notifyDataSetChanged();
  }
}
