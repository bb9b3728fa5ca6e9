/*
 * Base for pooled particles: subclasses set ID and set deadState in upData to make ParticleManager
 * free their slot. The constructor ignores its arguments.
 */
package cyvavia;

public abstract class Particle {

	int m;
	int ID;
	boolean deadState;

	public Particle(String name, int x, int y) {

	}

	public abstract void upData();

}
