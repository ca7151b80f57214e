// Stand-in for the com.kk engine (no renderer): a change of an item over time.
package com.kk.util.modifier;

public interface IModifier<T> {

	/** Advances the modifier; returns the seconds it used. */
	public float onUpdate(float pSecondsElapsed, T pItem);

	public boolean isFinished();
}
