package com.valrovan.asapcar;

import com.valrovan.asapcar.limousine.management.LimoTools;

import java.lang.reflect.Field;

/** Helpers of the payment tests. */
final class PaymentsFixtures {

    private PaymentsFixtures() {
    }

    /** Forgets the last tap: LimoTools drops taps within a second of the last one, and each test's clock starts anew. */
    static void freshClicks() {
        try {
            Field last = LimoTools.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the stand-in received a call to the path since it had received `from` calls. */
    static boolean called(int from, String path) {
        synchronized (StandIn.server().calls) {
            return StandIn.server().calls.subList(from, StandIn.server().calls.size()).stream().anyMatch(c -> c.path.equals(path));
        }
    }
}
