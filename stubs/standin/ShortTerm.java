// Stand-in for the app's mobile API server: the short-term rental booking paths (short-term/: search, cars, options, OTP, booking, trip list).
package standin;

import static standin.StandInServer.answer;

final class ShortTerm {

    private ShortTerm() {
    }

    static void routes(final StandInServer s) {
    }
}
