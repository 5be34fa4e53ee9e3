// Stand-in for the inuker BluetoothKit client: a plain stand-in that only lets the app run; every device is out of reach.
package com.inuker.bluetooth.library.connect.response;

public interface BleUnnotifyResponse {
    void onResponse(int code);
}
