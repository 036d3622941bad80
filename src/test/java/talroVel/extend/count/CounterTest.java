/*
 * Hand-traced cases for ElfCounter's time modes and CounterSequence's finish rule. The helper at()
 * runs a linear counter from 0 to 100 over 100 time units, so within one cycle the value equals
 * the elapsed time.
 */
package talroVel.extend.count;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The counter modes that animations and slides rest on. */
@RunWith(RobolectricTestRunner.class)
public class CounterTest {
	private static float at(ElfCounter.Mode mode, float time) {
		ElfCounter c = new ElfCounter(0, 100, 100, -1, mode, Interpolators.linear);
		c.update(time);
		return c.getFloatValue();
	}

	@Test
	public void loopRestartsReloopGoesBackAndStayHolds() {
		// LOOP restarts, so 125 gives 125 - 100 = 25. RELOOP runs back, so 125 gives 100 - 25 =
		// 75, and 225 is rising again at 25. STAY holds the end value of 100.
		assertEquals(25, at(ElfCounter.Mode.LOOP, 125), 0.01);
		assertEquals(75, at(ElfCounter.Mode.RELOOP, 125), 0.01);
		assertEquals(25, at(ElfCounter.Mode.RELOOP, 225), 0.01);
		assertEquals(100, at(ElfCounter.Mode.STAY, 250), 0.01);
	}

	@Test
	public void aZeroDurationCounterIsAtItsEnd() {
		// With no duration the value is at the end value even before any update.
		assertEquals(100, new ElfCounter(0, 100, 0, -1, ElfCounter.Mode.LOOP, Interpolators.linear)
				.getFloatValue(), 0.01);
	}

	@Test
	public void aFinishedSequenceStaysFinishedAndAnEndlessOneNeverFinishes() {
		// Two counters of 10 each: once finishes after two updates of 10, that is from i = 1 on,
		// while -1 makes the sequence endless.
		CounterSequence once = new CounterSequence(new ElfCounter(0, 1, 10, 10), new ElfCounter(1, 2, 10, 10));
		CounterSequence endless = new CounterSequence(-1, new ElfCounter(0, 1, 10, 10), new ElfCounter(1, 2, 10, 10));
		for (int i = 0; i < 10; i++) {
			once.update(10);
			endless.update(10);
			if (i >= 1) {
				assertTrue(once.isFinished());
			}
			assertFalse(endless.isFinished());
		}
		once.reset();
		assertFalse(once.isFinished());
		// a given length outlasts the counters, after a reset too
		CounterSequence three = new CounterSequence(3, new ElfCounter(0, 1, 10, 10), new ElfCounter(1, 2, 10, 10));
		three.update(10);
		three.reset();
		for (int i = 0; i < 3; i++) {
			assertFalse(three.isFinished());
			three.update(10);
		}
		assertTrue(three.isFinished());
	}
}
