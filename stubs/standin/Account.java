// Stand-in for the app's mobile API server: the account paths (log-in, sign-up, OTP, password reset and change, profile, driver licence, company link).
package standin;

import static standin.StandInServer.answer;

final class Account {

    private Account() {
    }

    static void routes(final StandInServer s) {
    }
}
