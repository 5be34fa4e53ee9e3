// Stand-in for the card tokenisation service's TokenRequestListener: a small working replacement of the members this app calls.
package co.omise.android;

import co.omise.android.models.Token;

/** Answer of Client.send, called on the main thread. */
public interface TokenRequestListener {

    void onTokenRequestSucceed(TokenRequest request, Token token);

    void onTokenRequestFailed(TokenRequest request, Throwable throwable);
}
