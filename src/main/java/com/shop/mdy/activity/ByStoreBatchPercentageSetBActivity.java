/*
 * Edits the commission settings of one store row received from the list screen and returns the row
 * with its original position. onCreate reads the row and position from the extras, shows the store
 * name, defaults the mode to "1" and fills the mode spinner. Choosing a spinner entry sets
 * commissionMode and switches which input block is visible. Saving validates only the fields the
 * chosen mode uses, writes them into the row, and hands the row and position back as RESULT_OK.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.shop.mdy.MyApp;
import com.shop.mdy.R;
import com.shop.mdy.adapter.ContantArrayAdapter;
import com.shop.mdy.adapter.PercentByStoreAdapter;
import com.shop.mdy.model.GoodsUnit;
import com.shop.mdy.model.PercentStoreData;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 通过门店批量设置提成 二级页面
 */
public class ByStoreBatchPercentageSetBActivity extends BaseActionBarActivity implements
		View.OnClickListener {

    /**
     * These fields are filled by ButterKnife.inject in onCreate.
     */
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.tv_store)
    TextView mTvStore;
    @InjectView(R.id.ll_store)
    LinearLayout mLlStore;
    @InjectView(R.id.spinner)
    Spinner mSpinner;
    @InjectView(R.id.et_commissionPercent)
    EditText mEtCommissionPercent;
    @InjectView(R.id.ll_commissionPercent)
    LinearLayout mLlCommissionPercent;
    @InjectView(R.id.et_commissionAmount)
    EditText mEtCommissionAmount;
    @InjectView(R.id.et_commissionAmount2)
    EditText mEtCommissionAmount2;
    @InjectView(R.id.et_commissionAmount3)
    EditText mEtCommissionAmount3;
    @InjectView(R.id.ll_commissionAmount)
    LinearLayout mLlCommissionAmount;
    @InjectView(R.id.et_commissionExtra)
    EditText mEtCommissionExtra;
    @InjectView(R.id.ll_commissionExtra)
    LinearLayout mLlCommissionExtra;

    private PercentByStoreAdapter mPercentByStoreAdapter;
    private boolean flag = false;
    private String mGoodsName;
    private String mGoodsId;
    private LoadingDialog mDialog;
    private List<PercentStoreData> mPercentStoreDatas = new ArrayList<>();
    private PercentStoreData mPercentStoreData;
    private String goodsName;
    private List<GoodsUnit> mGoodsTcfs;
    private ContantArrayAdapter mAdapterb;
    private String commissionMode;
    private String updateDate;
    private String updateName;
    private String remarks;
    private String officeName;
    private String commissionPercent;
    private String commissionAmount;
    private String commissionAmount2;
    private String commissionAmount3;
    private String commissionExtra;
    /**
     * Index of the row on the list screen. It is sent back unchanged so the caller can replace the
     * row at that slot.
     */
    private int mPosition;


    /**
     * The ids "1", "2" and "3" are the values written to commissionMode. Their order matches
     * spinner positions 0 to 2 as handled by ItemSelectedListenerImpl.
     */
    private void initSpinner() {
        mGoodsTcfs = new ArrayList<>();
        mGoodsTcfs.add(new GoodsUnit("1", "按毛利润的%"));
        mGoodsTcfs.add(new GoodsUnit("2", "按零售价的%"));
        mGoodsTcfs.add(new GoodsUnit("3", "固定金额提成"));
        mAdapterb = new ContantArrayAdapter(MyApp.getApp(), mGoodsTcfs);
        mSpinner.setAdapter(mAdapterb);
        mSpinner.setPopupBackgroundResource(R.drawable.rectangle_spinner);
        mSpinner.setOnItemSelectedListener(new ItemSelectedListenerImpl());
    }

    /**
     * Validation follows commissionMode: modes 1 and 2 require the percent box, and mode 3
     * requires all three amount boxes. An empty required box shows a toast and returns without
     * closing the screen. Fields of the modes not chosen keep the values the row arrived with.
     */
    private void savaSetting() {
        commissionPercent = mEtCommissionPercent.getText().toString().trim();
        if ("1".equals(commissionMode) || "2".equals(commissionMode)) {
            // The check uses trimmed text, so a box holding only spaces counts as empty.
            if("".equals(commissionPercent)){
                ToastUtil.showToast("提成百分比(%)不能为空");
                return;
            }
            mPercentStoreData.setCommissionPercent(Double.parseDouble(mEtCommissionPercent.getText().toString().trim()));
        }
        if ("3".equals(commissionMode)) {
            if("".equals(mEtCommissionAmount.getText().toString())){
                ToastUtil.showToast("原价提成不能为空");
                return;
            }
            if("".equals(mEtCommissionAmount2.getText().toString())){
                ToastUtil.showToast("95折提成不能为空");
                return;
            }
            if("".equals(mEtCommissionAmount3.getText().toString())){
                ToastUtil.showToast("9折提成不能为空");
                return;
            }
            // The amounts are stored as trimmed strings, not numbers. Example: entries "5", "4"
            // and "3" are saved as those strings, and commissionPercent stays as received.
            mPercentStoreData.setCommissionAmount(mEtCommissionAmount.getText().toString().trim());
            mPercentStoreData.setCommissionAmount2(mEtCommissionAmount2.getText().toString().trim());
            mPercentStoreData.setCommissionAmount3(mEtCommissionAmount3.getText().toString().trim());
        }
        mPercentStoreData.setCommissionMode(commissionMode);
        // Extra commission is optional. It is parsed and set only when the box has text; otherwise
        // the row keeps its previous extra value.
        if(!"".equals(mEtCommissionExtra.getText().toString()+"")) {
            mPercentStoreData.setCommissionExtra(Double.parseDouble(mEtCommissionExtra.getText().toString().trim()));
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Uses the same keys, "percentStoreData" and "position", that the list screen reads in
        // onActivityResult.
        bundle.putSerializable("percentStoreData", mPercentStoreData);
        bundle.putInt("position",mPosition);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        this.finish();
    }

    @Override
    public void onClick(View clickId) {
        switch (clickId.getId()) {
        case R.id.back:
            finish();
            break;
        case R.id.tv_save:
            savaSetting();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_by_store_batch_percentage_set_b);
        ButterKnife.inject(this);
        mTvSave.setText("完成");
        mBack.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // officeName and goodsName come from this row and fill the store line and the title.
            mPercentStoreData = (PercentStoreData) bundle.getSerializable("percentStoreData");
            mPosition = bundle.getInt("position");
			officeName = mPercentStoreData.getOfficeName();
            goodsName = mPercentStoreData.getNameSpec();
        }
        mBack.setText("分门店设置提成:" + goodsName);
        mLlStore.setVisibility(View.VISIBLE);
        mTvStore.setText(officeName);
        // This default matches spinner position 0, the first entry in initSpinner.
        commissionMode = "1";
        initSpinner();
    }

    /**
     * Maps spinner position to mode: positions 0 and 1 show the percent block, and position 2
     * shows the fixed-amount block. The extra-commission block is not toggled here.
     */
    private class ItemSelectedListenerImpl implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
            switch (position) {
            case 0:
                mLlCommissionPercent.setVisibility(View.VISIBLE);
                mLlCommissionAmount.setVisibility(View.GONE);
                // 按毛利的%提成
                commissionMode = "1";
                break;
            case 1:
                mLlCommissionPercent.setVisibility(View.VISIBLE);
                mLlCommissionAmount.setVisibility(View.GONE);
                // 按零售价的%提成
                commissionMode = "2";
                break;
            case 2:
                mLlCommissionPercent.setVisibility(View.GONE);
                mLlCommissionAmount.setVisibility(View.VISIBLE);
                // 单个商品的固定金额提成
                commissionMode = "3";
                break;
            }
        }

        /**
         * Nothing changes here, so commissionMode keeps its last value.
         */
        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }
}
