/*
 * Base for the layers of LevelScene: an EntityGroup placed at the origin, sized to CAMERA_WIDTH by
 * CAMERA_HEIGHT and built against the given scene.
 */
package com.talnovel.defender.level.layer;

import com.kk.entity.group.EntityGroup;
import com.talnovel.defender.IConstant;
import com.talnovel.defender.level.scene.LevelScene;

/**
 * A full-screen layer of the level screen.
 */
public class BaseLevelLayer extends EntityGroup implements IConstant {

	public BaseLevelLayer(LevelScene pLevelScene) {
		super(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, pLevelScene);
	}
}
