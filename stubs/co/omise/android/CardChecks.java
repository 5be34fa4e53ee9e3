// Stand-in helper for the card tokenisation service: the card checks shared by its client and card fields, not part of the library's API.
package co.omise.android;

import java.util.Calendar;

/** Checks of the card fields: number (Luhn), brand, expiry and security code. */
public final class CardChecks {

    private CardChecks() {
    }

    /** True for 12 to 19 digits passing the Luhn check. */
    public static boolean luhn(String number) {
        if (number == null || !number.matches("[0-9]{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** The card brand from the number's leading digits. */
    public static String brand(String number) {
        if (number.startsWith("4")) {
            return "Visa";
        } else if (number.matches("(5[1-5]|2[2-7]).*")) {
            return "MasterCard";
        } else if (number.startsWith("35")) {
            return "JCB";
        } else if (number.matches("3[47].*")) {
            return "American Express";
        }
        return "Unknown";
    }

    /** True for a month 1-12 of a four-digit year that has not yet ended. */
    public static boolean notExpired(int month, int year) {
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        return month >= 1 && month <= 12
                && (year > thisYear || (year == thisYear && month >= now.get(Calendar.MONTH) + 1));
    }

    /** True for three or four digits. */
    public static boolean securityCode(String code) {
        return code != null && code.matches("[0-9]{3,4}");
    }
}
