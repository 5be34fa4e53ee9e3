package com.valrovan.asapcar;

/** Helpers of the payment tests. */
public final class PaymentsFixtures {

    private PaymentsFixtures() {
    }

    /** Whether the stand-in received a call to the path since it had received `from` calls. */
    public static boolean called(int from, String path) {
        synchronized (StandIn.server().calls) {
            return StandIn.server().calls.subList(from, StandIn.server().calls.size()).stream().anyMatch(c -> c.path.equals(path));
        }
    }
}
