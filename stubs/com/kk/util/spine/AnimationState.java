// Stand-in for the com.kk engine's spine runtime (no renderer): what an animation tells its listener.
package com.kk.util.spine;

public class AnimationState {

	public static interface AnimationStateListener {
		public void start(int trackIndex);

		public void frameChanged(int trackIndex, int loopCount, float time);

		public void event(int trackIndex, Event event);

		public void end(int trackIndex);

		public void frameStarted(int trackIndex, int loopCount);

		public void frameIndexChanged(int trackIndex, int loopCount, int frameIndex);

		public void frameCompleted(int trackIndex, int loopCount);
	}
}
