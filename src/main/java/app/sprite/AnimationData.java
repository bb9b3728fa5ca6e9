/*
 * Plain data holder: collide rectangle, mode, frame delays and frame sequences.
 */
package app.sprite;

public class AnimationData {
	IntRect collide;
	int mode;
	int[] frameDelays;
	short[] frameSequences;
}
