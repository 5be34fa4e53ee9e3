// Stand-in for the app's mobile API server: the short-term rental paths after booking (short-term/: status, driver licence, end-of-trip bill, tax invoice, slip).
package standin;

import static standin.StandInServer.answer;

final class ShortTermTrip {

    private ShortTermTrip() {
    }

    static void routes(final StandInServer s) {
    }
}
