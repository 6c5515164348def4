/*
 * Lists the phone's bonded and newly discovered Bluetooth devices, lets the user pick one, and
 * opens a printer port on it through the print service on a background thread. On success the
 * device's name and address are saved as the default printer, and the screen closes with
 * RESULT_OK. mDevices and the list adapter grow together through addDevice, so a tapped row's
 * position indexes mDevices directly. The broadcast receiver feeds discovery results into
 * addDevice, and the search button starts discovery. The receiver is registered and unregistered
 * only when a Bluetooth adapter exists.
 */
package com.shop.mdy.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.shop.mdy.R;
import com.shop.mdy.gprintersdkv.command.GpCom;
import com.shop.mdy.util.SharedPreferencesUtils;
import com.shop.mdy.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 打印机设置：选择蓝牙打印机并连接，连接成功后保存为默认打印机（device 偏好：flag、name、address）
 */
public class PrintSettingActivity extends BaseActionBarActivity {
    /**
     * Bound by ButterKnife.inject in onCreate, so these views are null until inject has run.
     */
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_current_printer)
    TextView mTvCurrentPrinter;
    @InjectView(R.id.tv_search)
    TextView mTvSearch;
    @InjectView(R.id.lv_devices)
    ListView mLvDevices;
    /**
     * Kept in the same order as the adapter's rows; addDevice appends to both. For example,
     * tapping the third row connects mDevices.get(2).
     */
    private final List<BluetoothDevice> mDevices = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    /**
     * Appends each discovered device to the list, and puts the search label back once discovery
     * ends, undoing the "正在搜索…" text set when searching starts.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                addDevice((BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
                mTvSearch.setText("搜索设备");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_setting);
        ButterKnife.inject(this);
        mBack.setText("打印机设置");
        // A saved printer from an earlier successful connect is shown by name; otherwise the user
        // is prompted to choose one.
        if ((boolean) SharedPreferencesUtils.getDevice("flag", false)) {
            mTvCurrentPrinter.setText("当前打印机：" + SharedPreferencesUtils.getDevice("name", ""));
        } else {
            mTvCurrentPrinter.setText("未连接到打印机，请选择打印机！");
        }
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        mLvDevices.setAdapter(mAdapter);
        mLvDevices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                connect(mDevices.get(position));
            }
        });
        connection();
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Returning here skips registering mReceiver, which is why onDestroy unregisters only when
        // the adapter is non-null.
        if (bluetoothAdapter == null) {
            ToastUtil.showToast("该设备不支持蓝牙");
            return;
        }
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(mReceiver, filter);
        // The enable request is only started; the bonded list below is read right away, without
        // waiting for the user's answer.
        if (!bluetoothAdapter.isEnabled()) {
            startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        }
        // Bonded devices are listed first; if discovery reports one of them again, addDevice drops
        // the duplicate.
        Set<BluetoothDevice> bonded = bluetoothAdapter.getBondedDevices();
        if (bonded != null) {
            for (BluetoothDevice device : bonded) {
                addDevice(device);
            }
        }
    }

    private void addDevice(BluetoothDevice device) {
        // Null extras and devices already listed are skipped, which keeps mDevices and the adapter
        // rows aligned one to one.
        if (device == null || mDevices.contains(device)) {
            return;
        }
        mDevices.add(device);
        // Each row shows the name, or "未知设备" when it has none, and the address on a second line.
        mAdapter.add((device.getName() == null ? "未知设备" : device.getName()) + "\n" + device.getAddress());
    }

    //打开端口 1（类型 4：蓝牙），成功后保存并返回
    private void connect(final BluetoothDevice device) {
        // Without the print service no port can be opened, so the user is asked to retry.
        if (mGpService == null) {
            ToastUtil.showToast("打印服务尚未启动，请稍后重试");
            return;
        }
        // Discovery is stopped before connecting, because an ongoing scan slows Bluetooth
        // connections.
        if (bluetoothAdapter != null) {
            bluetoothAdapter.cancelDiscovery();
        }
        mTvCurrentPrinter.setText("正在连接：" + device.getAddress());
        // openPort is a remote service call, so it runs off the UI thread, and the outcome is
        // handed back with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays FAILED when the remote call throws, so the failure text is shown instead.
                GpCom.ERROR_CODE r = GpCom.ERROR_CODE.FAILED;
                try {
                    // The returned int is used as an ordinal into ERROR_CODE.
                    r = GpCom.ERROR_CODE.values()[mGpService.openPort(1, 4, device.getAddress(), 0)];
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                final GpCom.ERROR_CODE result = r;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A port that is already open counts as connected, just like a fresh
                        // success.
                        if (result == GpCom.ERROR_CODE.SUCCESS || result == GpCom.ERROR_CODE.DEVICE_ALREADY_OPEN) {
                            String name = device.getName() == null ? device.getAddress() : device.getName();
                            // Falls back to the address when the device has no name, so onCreate
                            // later shows something readable.
                            SharedPreferencesUtils.setDevice(1, name, device.getAddress());
                            ToastUtil.showToast("打印机连接成功");
                            // Tells the calling screen a printer is now connected.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            mTvCurrentPrinter.setText("未连接到打印机，请选择打印机！");
                            ToastUtil.showToast(GpCom.getErrorText(result));
                        }
                    }
                });
            }
        }).start();
    }

    @OnClick({R.id.back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_search:
                if (bluetoothAdapter == null) {
                    ToastUtil.showToast("该设备不支持蓝牙");
                } else if (!bluetoothAdapter.isEnabled()) {
                    startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                } else {
                    // The label set here is reset by mReceiver when the adapter reports that
                    // discovery has finished.
                    bluetoothAdapter.startDiscovery();
                    mTvSearch.setText("正在搜索…");
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Matches the registration in onCreate, which only happens when an adapter exists.
        if (bluetoothAdapter != null) {
            bluetoothAdapter.cancelDiscovery();
            unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }
}
