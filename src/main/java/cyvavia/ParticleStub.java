/*
 * Class with an empty constructor and an empty upData. It does not extend Particle, so
 * ParticleManager's slots cannot hold it.
 */
package cyvavia;

public class ParticleStub {

	public ParticleStub(String name, int x, int y, int z) {
	}

	public void upData() {
	}
}
