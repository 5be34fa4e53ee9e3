package com.valrovan.asapcar;

import com.valrovan.asapcar.limousine.management.LimoTools;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;

import java.lang.reflect.Field;

/** Helpers of the payment tests. */
public final class PaymentsFixtures {

    private PaymentsFixtures() {
    }

    /**
     * Forgets the last tap before and after each test: LimoTools drops taps within a second of the
     * last one, and keeps that time across tests while each test's clock starts anew.
     */
    public static TestRule freshClicks() {
        return new ExternalResource() {
            @Override
            protected void before() {
                forget();
            }

            @Override
            protected void after() {
                forget();
            }
        };
    }

    private static void forget() {
        try {
            Field last = LimoTools.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the stand-in received a call to the path since it had received `from` calls. */
    public static boolean called(int from, String path) {
        synchronized (StandIn.server().calls) {
            return StandIn.server().calls.subList(from, StandIn.server().calls.size()).stream().anyMatch(c -> c.path.equals(path));
        }
    }
}
