// Stand-in for the app's mobile API server: the corporate limousine paths (limo/: booking, trip detail and update, cancel, history, slip, promotion).
package standin;

import static standin.StandInServer.answer;

final class Limo {

    private Limo() {
    }

    static void routes(final StandInServer s) {
    }
}
