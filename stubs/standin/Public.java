// Stand-in for the app's mobile API server: the public ride and assistant paths (limo/public-*: guest token, booking steps, payment, history, promotion).
package standin;

import static standin.StandInServer.answer;

final class Public {

    private Public() {
    }

    static void routes(final StandInServer s) {
    }
}
