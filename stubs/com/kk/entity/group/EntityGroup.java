// Stand-in for the com.kk engine (no renderer): a group of entities within a scene.
package com.kk.entity.group;

import android.app.Activity;

import com.kk.entity.Entity;
import com.kk.entity.scene.Scene;
import com.kk.opengl.vbo.VertexBufferObjectManager;

public class EntityGroup extends Entity {

	private final Scene mScene;
	protected VertexBufferObjectManager mVertexBufferObjectManager;

	public EntityGroup(float pX, float pY, float pWidth, float pHeight, Scene pScene) {
		super(pX, pY, pWidth, pHeight);
		mScene = pScene;
		mVertexBufferObjectManager = pScene.getVertexBufferObjectManager();
	}

	public Scene getScene() {
		return mScene;
	}

	public Activity getActivity() {
		return mScene.getActivity();
	}
}
