// Stand-in for the inuker BluetoothKit client: a plain stand-in that only lets the app run; every device is out of reach.
package com.inuker.bluetooth.library.model;

/** The services of a connected device; never made, as no device connects. */
public class BleGattProfile {
}
