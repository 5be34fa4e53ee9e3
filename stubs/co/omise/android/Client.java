// Stand-in for the card tokenisation service's Client: it takes no money and contacts no service; it checks the card and builds the token locally.
package co.omise.android;

import android.os.Handler;
import android.os.Looper;

import co.omise.android.models.Card;
import co.omise.android.models.Token;

import java.util.UUID;

/** Exchanges card details for a one-time card token, using the merchant's public key. */
public class Client {

    private final String publicKey;

    public Client(String publicKey) {
        this.publicKey = publicKey;
    }

    /** Answers a token for a valid card, or an error naming the bad field, on the main thread. */
    public void send(final TokenRequest request, final TokenRequestListener listener) {
        final String error = check(request);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onTokenRequestFailed(request, new IllegalArgumentException(error));
                    return;
                }
                Card card = new Card();
                card.name = request.name;
                card.brand = CardChecks.brand(request.number);
                card.lastDigits = request.number.substring(request.number.length() - 4);
                Token token = new Token();
                token.id = "tokn_" + UUID.randomUUID().toString().replace("-", "");
                token.card = card;
                listener.onTokenRequestSucceed(request, token);
            }
        });
    }

    private String check(TokenRequest request) {
        if (publicKey == null || publicKey.trim().isEmpty()) {
            return "missing public key";
        } else if (request.name == null || request.name.trim().isEmpty()) {
            return "name can't be blank";
        } else if (!CardChecks.luhn(request.number)) {
            return "number is invalid";
        } else if (!CardChecks.notExpired(request.expirationMonth, request.expirationYear)) {
            return "expiration date is invalid";
        } else if (!CardChecks.securityCode(request.securityCode)) {
            return "security code is invalid";
        }
        return null;
    }
}
