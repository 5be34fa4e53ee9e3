// Stand-in for the card tokenisation service's Token: a small working replacement of the members this app calls.
package co.omise.android.models;

/** A one-time card token and the card it stands for. */
public class Token {
    public String id;
    public Card card;
}
