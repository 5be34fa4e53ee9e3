// Stand-in for the card tokenisation service's TokenRequest: a small working replacement of the members this app calls.
package co.omise.android;

/** The card details to exchange for a one-time card token. */
public class TokenRequest {
    public String name;
    public String number;
    public int expirationMonth;
    public int expirationYear;
    public String securityCode;
}
