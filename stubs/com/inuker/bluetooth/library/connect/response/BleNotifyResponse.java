// Stand-in for the inuker BluetoothKit client: a plain stand-in that only lets the app run; every device is out of reach.
package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

/** onResponse tells whether notifications were switched on; onNotify brings each notified value. */
public interface BleNotifyResponse {
    void onNotify(UUID service, UUID character, byte[] value);

    void onResponse(int code);
}
