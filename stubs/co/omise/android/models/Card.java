// Stand-in for the card tokenisation service's Card: a small working replacement of the members this app calls.
package co.omise.android.models;

/** The non-secret details of a tokenised card. */
public class Card {
    public String name;
    public String brand;
    public String lastDigits;
}
