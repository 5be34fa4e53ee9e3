// Stand-in for the inuker BluetoothKit client: a plain stand-in that only lets the app run; every device is out of reach.
package com.inuker.bluetooth.library.connect.listener;

/** Told when a device connects or disconnects. */
public abstract class BleConnectStatusListener {
    public abstract void onConnectStatusChanged(String mac, int status);
}
