/*
 * Keeps one ElfCounter per constant of an enum, matched by declaration order, and forwards update
 * to the counter of the current key. Choosing a key with setCurrentKey resets that key's counter
 * so it starts from zero. If the number of counters differs from the number of constants, the
 * constructor logs the mismatch and ends the process.
 */
package talroVel.extend.count;

import talroVel.basic.ElfLog;

public abstract class EnumCounters {
	private ElfCounter[] counters;
	private Enum currentKey;
	private Enum[] keys;

	public EnumCounters(Enum key, ElfCounter... counters) {
		this.counters = counters;
		keys = (Enum[]) key.getDeclaringClass().getEnumConstants();
		setCurrentKey(key);
		if (this.counters.length != keys.length) {
			ElfLog.print("ElfCounters constructer error");
			ElfLog.print(key.getDeclaringClass().getName()
					+ "'length is not equals with the counters!");
			System.exit(1);
		}
	}

	private int indexOf(Enum key) {
		for (int i = 0; i < keys.length; i++) {
			if (key.equals(keys[i])) {
				return i;
			}
		}
		// A key that is not found falls back to the first counter.
		return 0;
	}

	public ElfCounter getCurrentCounter() {
		return counters[indexOf(currentKey)];
	}

	public void update(float dt) {
		getCurrentCounter().update(dt);
	}

	public void setCurrentKey(Enum e) {
		currentKey = e;
		getCurrentCounter().reset();
	}

	public ElfCounter getCounter(Enum e) {
		return counters[indexOf(e)];
	}

	public Enum getCurrentKey() {
		return currentKey;
	}

}
