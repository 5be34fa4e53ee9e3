// Stand-in for the app's mobile API server: the main menus and information screens (version check, promotions, help, emergency number, approval state).
package standin;

import static standin.StandInServer.answer;

final class Menus {

    private Menus() {
    }

    static void routes(final StandInServer s) {
    }
}
