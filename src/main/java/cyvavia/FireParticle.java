/*
 * Particle subtype with ID 0 that marks itself dead on its first update, so ParticleManager frees
 * its slot in that same pass.
 */
package cyvavia;

public class FireParticle extends Particle {

	public FireParticle(String name, int x, int y) {
		super(name, x, y);
		ID = 0;
	}

	// 粒子在第一次更新时即被移除
	@Override
	public void upData() {
		deadState = true;
	}

}
