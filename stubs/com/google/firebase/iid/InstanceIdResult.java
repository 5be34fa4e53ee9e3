// Stand-in for Firebase Cloud Messaging: a plain stand-in that only lets the app run (no push service is reached).
package com.google.firebase.iid;

/** The app instance's push token. */
public interface InstanceIdResult {
    String getToken();
}
