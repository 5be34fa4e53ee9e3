/*
 * Adds a credit card through a chain of three asynchronous steps. Submit checks the four card
 * fields, shows the loading layer and asks the app server for the gateway configuration. The card
 * gateway's client then turns the card fields into a token using that configuration's public key.
 * Finally the server receives the token id, the customer mapping token and the masked card
 * details. Every failure along the chain ends in showFail; only a saved card sets RESULT_OK and
 * finishes.
 */
package com.valrovan.asapcar;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.databinding.ActivityAddPaymentCreditOmiseBinding;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.model.User;
import com.valrovan.asapcar.shortterm.model.OmiseToken;

import co.omise.android.Client;
import co.omise.android.TokenRequest;
import co.omise.android.TokenRequestListener;
import co.omise.android.models.Token;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a credit card: reads the gateway's public key, turns the card into a one-time token with
 * it and saves that token on the server. Ends with RESULT_OK once the card is saved.
 */
public class OmiseAddCreditCardActivity extends AppCompatActivity {

    private ActivityAddPaymentCreditOmiseBinding binding;
    /**
     * Read once in onCreate; its token goes with both server calls.
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        binding = ActivityAddPaymentCreditOmiseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        user = Asap.getInstance().getCurrentUser();

        binding.back.setOnClickListener(v -> finish());
        binding.buttonSecurityCodeTooltip.setOnClickListener(v ->
                Toast.makeText(this, R.string.add_credit_card_security_code_tip, Toast.LENGTH_LONG).show());
        binding.buttonSubmit.setOnClickListener(v -> {
            if (validateForm()) {
                showLoading(true);
                callApiConfigOmise();
            }
        });
    }

    /** Shows the error line of each bad field; true when every field is valid. */
    private boolean validateForm() {
        // Each field is checked on its own line rather than inside one && chain, so every invalid
        // field shows its error at once instead of only the first.
        boolean number = showError(binding.textCardNumberError, binding.editCardNumber.isValid());
        boolean name = showError(binding.textCardNameError, binding.editCardName.isValid());
        boolean expiry = showError(binding.textExpiryDateError, binding.editExpiryDate.isValid());
        boolean code = showError(binding.textSecurityCodeError, binding.editSecurityCode.isValid());
        return number && name && expiry && code;
    }

    private boolean showError(TextView error, boolean valid) {
        error.setVisibility(valid ? View.GONE : View.VISIBLE);
        return valid;
    }

    private void showLoading(boolean loading) {
        binding.loadingLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
        // Submit stays disabled while a request chain runs, and showFail turns it back on.
        binding.buttonSubmit.setEnabled(!loading);
    }

    private void callApiConfigOmise() {
        Call<OmiseToken> call = ApiControlBaseService.call()
                .retrofit()
                .create(CallApiService.class)
                .postConfigOMISE(user.getToken());
        call.enqueue(new Callback<OmiseToken>() {
            @Override
            public void onResponse(@NonNull Call<OmiseToken> call, @NonNull Response<OmiseToken> response) {
                // Moving on needs a body, a true result and config data; anything else fails with
                // the server's message, or with none when the body is null.
                if (response.body() != null && response.body().isResult() && response.body().getData() != null) {
                    requestCardToken(response.body().getData());
                } else {
                    Log.e("Error", "ConfigOmise body :: " + response.body());
                    showFail(response.body() != null ? response.body().getMessage() : null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<OmiseToken> call, @NonNull Throwable t) {
                Log.d("TAGG", "ConfigOmise onFailure: " + t.getMessage());
                showFail(null);
            }
        });
    }

    /** Card details go only to the card service; the server gets the token and last digits. */
    private void requestCardToken(final OmiseToken.Data config) {
        // The card number, name, expiry month and year, and security code are read from the form
        // only at this point.
        TokenRequest request = new TokenRequest();
        request.name = binding.editCardName.getCardName();
        request.number = binding.editCardNumber.getCardNumber();
        request.expirationMonth = binding.editExpiryDate.getExpiryMonth();
        request.expirationYear = binding.editExpiryDate.getExpiryYear();
        request.securityCode = binding.editSecurityCode.getSecurityCode();

        // The client is built with the public key fetched just before, so every attempt uses the
        // key the server currently returns.
        new Client(config.getPublicKey()).send(request, new TokenRequestListener() {
            @Override
            public void onTokenRequestSucceed(TokenRequest request, Token token) {
                // The customer mapping token from the same configuration goes with the new card
                // token.
                callApiAddCard(config.getOmiseMapCusToken(), token);
            }

            @Override
            public void onTokenRequestFailed(TokenRequest request, Throwable throwable) {
                Log.d("TAGG", "Card token failed: " + throwable.getMessage());
                showFail(throwable.getMessage());
            }
        });
    }

    private void callApiAddCard(String omiseMapCusToken, Token token) {
        Call<OmiseToken> call = ApiControlBaseService.call()
                .retrofit()
                .create(CallApiService.class)
                .addCreditOMISE(user.getToken(),
                        omiseMapCusToken,
                        token.id,
                        "XXXX XXXX XXXX " + token.card.lastDigits,
                        token.card.name,
                        token.card.brand);
        call.enqueue(new Callback<OmiseToken>() {
            @Override
            public void onResponse(@NonNull Call<OmiseToken> call, @NonNull Response<OmiseToken> response) {
                if (response.body() != null && response.body().isResult()) {
                    // The only place that sets RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Log.e("Error", "AddOmiseCard body :: " + response.body());
                    showFail(response.body() != null ? response.body().getMessage() : null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<OmiseToken> call, @NonNull Throwable t) {
                Log.d("TAGG", "AddOmiseCard onFailure: " + t.getMessage());
                showFail(null);
            }
        });
    }

    private void showFail(String message) {
        // Turns submit back on so the user can retry; a null or empty message is replaced by a
        // fixed fallback text.
        showLoading(false);
        Toast.makeText(this,
                message == null || message.isEmpty() ? "ไม่สามารถทำรายการได้" : message,
                Toast.LENGTH_SHORT).show();
    }
}
