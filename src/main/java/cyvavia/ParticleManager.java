/*
 * Keeps up to 100 particles in a fixed array, where null marks a free slot. create fills the first
 * free slot with a FireParticle chosen by kind. upData updates each live particle and frees the
 * slot of any that reports deadState.
 */
package cyvavia;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class ParticleManager {
	protected static final int TXSPXMAX = 100;
	protected final int TXSPXSTATE = 6;
	public Particle[] txSpx = null;
	public Random random = new Random();
	public int t;

	public ParticleManager() {
		txSpx = new Particle[TXSPXMAX];
	}

	/**
	 * When all 100 slots are full the request is dropped. An unknown kind also leaves the found
	 * slot empty.
	 */
	public void create(int kind, int x, int y) {
		for (int i = 0; i < txSpx.length; i++) {
			if (txSpx[i] == null) {
				// 加不同的粒子
				switch (kind) {
				case 1:
					txSpx[i] = new FireParticle("fire_guang", x, y);
					break;

				case 2:
					txSpx[i] = new FireParticle("fire_shi", x, y);
					break;

				case 3:
					txSpx[i] = new FireParticle("fire_sandanguang", x, y);
					break;
				default:
					break;
				}
				// This break ends the search after the first free slot, so each call adds at most
				// one particle.
				break;
			}
		}
	}

	/**
	 * Finds the first free slot the same way create does, but fills it for no kind.
	 */
	public void create1(int kind, int x, int y, int d) {
		for (int i = 0; i < txSpx.length; i++) {
			if (txSpx[i] == null) {
				switch (kind) {

				case 1:
					break;
				}
				break;
			}
		}
	}

	public void onDraw(Canvas canvas, Paint p) {
		for (int i = 0; i < txSpx.length; i++) {
			Particle ps = txSpx[i];
		}
	}

	public void upData() {
		for (int i = 0; i < txSpx.length; i++) {
			if (txSpx[i] == null)
				continue;

			txSpx[i].upData();
			// The dead check comes after the update, so a particle that dies this frame is freed
			// at once. A FireParticle lasts exactly one upData pass.
			if (txSpx[i].deadState) {
				txSpx[i] = null;
			}

		}
	}

}
