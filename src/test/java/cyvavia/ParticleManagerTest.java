/*
 * Checks the fixed pool txSpx: create fills the first null slot for kinds 1 to 3 and ignores other
 * kinds or a full pool, and upData clears the particles that end while keeping the others.
 */
package cyvavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ParticleManagerTest {

	/**
	 * Counts the occupied slots by scanning the whole array for entries that are not null.
	 */
	private static int used(ParticleManager pm) {
		int n = 0;
		for (Particle p : pm.txSpx)
			if (p != null)
				n++;
		return n;
	}

	@Test
	public void createFillsFirstFreeSlotForKindsOneToThree() {
		ParticleManager pm = new ParticleManager();
		pm.create(1, 0, 0);
		pm.create(2, 0, 0);
		// Freeing slot 0 makes the kind 3 particle land there rather than in slot 2.
		pm.txSpx[0] = null;
		pm.create(3, 5, 5);
		assertTrue(pm.txSpx[0] instanceof FireParticle);
		assertEquals(0, pm.txSpx[0].ID);
		assertEquals(2, used(pm));
	}

	@Test
	public void createIgnoresOtherKindsAndAFullPool() {
		ParticleManager pm = new ParticleManager();
		pm.create(0, 0, 0);
		pm.create(4, 0, 0);
		assertEquals(0, used(pm));
		// There are 101 creates for 100 slots, so the last one finds no free slot and is dropped.
		for (int i = 0; i < 101; i++)
			pm.create(1, i, i);
		assertEquals(100, used(pm));
	}

	@Test
	public void upDataFreesDeadParticlesAndKeepsLiveOnes() {
		ParticleManager pm = new ParticleManager();
		Particle alive = new Particle("live", 0, 0) {
			@Override
			public void upData() {
			}
		};
		pm.create(1, 0, 0);
		pm.txSpx[1] = alive;
		pm.upData();
		assertNull(pm.txSpx[0]);
		assertEquals(alive, pm.txSpx[1]);
	}
}
