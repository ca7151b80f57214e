// Stand-in for the com.kk engine (no renderer): extras handed to the scene that starts.
package com.kk.content;

import java.util.HashMap;

public class SceneBundle {

	private final HashMap<String, Object> mExtras = new HashMap<String, Object>();

	public void putObjectExtra(String pKey, Object pObject) {
		mExtras.put(pKey, pObject);
	}

	public Object getObjectExtra(String pKey) {
		return mExtras.get(pKey);
	}
}
