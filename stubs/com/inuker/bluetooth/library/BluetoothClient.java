// Stand-in for the inuker BluetoothKit client: a plain stand-in that only lets the app run; every device is out of reach.
package com.inuker.bluetooth.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;

import java.util.UUID;

/**
 * A Bluetooth LE client for which no device is ever in reach: each request fails, answered on the
 * main thread with code -1, and since nothing connects, connection status never changes.
 */
public class BluetoothClient {

    private static final int REQUEST_FAILED = -1;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BluetoothClient(Context context) {
    }

    public void connect(String mac, final BleConnectResponse response) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                response.onResponse(REQUEST_FAILED, null);
            }
        });
    }

    public void disconnect(String mac) {
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
    }

    public void notify(String mac, UUID service, UUID character, final BleNotifyResponse response) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                response.onResponse(REQUEST_FAILED);
            }
        });
    }

    public void unnotify(String mac, UUID service, UUID character, final BleUnnotifyResponse response) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                response.onResponse(REQUEST_FAILED);
            }
        });
    }

    public void write(String mac, UUID service, UUID character, byte[] value, final BleWriteResponse response) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                response.onResponse(REQUEST_FAILED);
            }
        });
    }
}
