package line.smart.street;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the main looper for the tests, and waits for answers that come from other threads.
 */
public class TestLooper {

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Gives up silently after 100 rounds of 50 ms, so callers must assert the outcome
        // themselves.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }
}
