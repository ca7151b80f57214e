/*
 * Runs a level. The constructor turns the player's level map into barrier and road cell sprites
 * and adds a lives counter. Each frame update spawns a monster at the first road cell every two
 * seconds, moves every monster along the road cells in list order, and takes a life for each one
 * that reaches the last cell. Pausing or reaching zero lives freezes the update. The skill dialogs
 * act on this layer through addLife, slowDown and clearMonsters.
 */
package com.talnovel.defender.game.layer;

import com.kk.entity.group.EntityGroup;
import com.talnovel.defender.IConstant;
import com.talnovel.defender.basic.NumberGroupStatic;
import com.talnovel.defender.basic.PackerSprite;
import com.talnovel.defender.game.GameConstant;
import com.talnovel.defender.game.bussiness.manager.TMXParse;
import com.talnovel.defender.game.dialog.GameFailDialog;
import com.talnovel.defender.game.scene.GameScene;
import com.talnovel.defender.game.vo.data.Vo_BarrierTMX;
import com.talnovel.defender.game.vo.data.Vo_RoadTMX;

import java.util.ArrayList;

/**
 * The level's map, and the monsters that walk its road. Each monster that reaches the road's end costs a life; with
 * none left the level is lost.
 */
public class GameFightLayer extends EntityGroup implements GameConstant, IConstant {

	private GameScene mGameScene;
	private ArrayList<PackerSprite> mRoads = new ArrayList<PackerSprite>();
	private ArrayList<Monster> mMonsters = new ArrayList<Monster>();
	private NumberGroupStatic mLifeNum;
	private int mLife = GAME_LIFE;
	/** seconds since the last monster came; the first comes at once */
	private float mSpawnTime = MONSTER_INTERVAL;
	private float mSlowDownTime;
	private boolean mPause;

	public GameFightLayer(GameScene pGameScene) {
		super(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, pGameScene);
		mGameScene = pGameScene;

		TMXParse tmxParse = new TMXParse();
		// Loads the map named by the player's level string. Monsters walk the road cells in the
		// order they come from the parser.
		tmxParse.parseTMX(getActivity(), pGameScene.getVo_Player().getLevelStr());
		for (Vo_BarrierTMX vo_BarrierTMX : tmxParse.getVo_BarrierTMXs()) {
			attachChild(newCellSprite(vo_BarrierTMX));
		}
		for (Vo_RoadTMX vo_RoadTMX : tmxParse.getVo_RoadTMXs()) {
			PackerSprite road = newCellSprite(vo_RoadTMX);
			attachChild(road);
			mRoads.add(road);
		}

		mLifeNum = new NumberGroupStatic("game_life_number", pGameScene);
		mLifeNum.setPosition(7, 7);
		mLifeNum.setNum(mLife + "");
		attachChild(mLifeNum);
	}

	private PackerSprite newCellSprite(Vo_RoadTMX pCell) {
		// Turns the cell index into pixels, 16 cells to a row: index 37 gives x = 5 × 50 = 250 and
		// y = 2 × 50 = 100.
		return new PackerSprite(pCell.getIndexInGrids() % 16 * GRID_SIZE, pCell.getIndexInGrids() / 16 * GRID_SIZE,
				pCell.getRegionName(), mVertexBufferObjectManager);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// Once lives reach zero, nothing spawns or moves again. A pause also stops the spawn and
		// slow-down timers.
		if (mPause || mLife == 0) {
			return;
		}
		mSlowDownTime = Math.max(0, mSlowDownTime - pSecondsElapsed);
		mSpawnTime += pSecondsElapsed;
		if (mSpawnTime >= MONSTER_INTERVAL) {
			// Subtracting keeps the overshoot, so 2.03 s leaves 0.03 s towards the next monster.
			// At most one monster spawns per frame.
			mSpawnTime -= MONSTER_INTERVAL;
			Monster monster = new Monster(mRoads.get(0));
			attachChild(monster);
			mMonsters.add(monster);
		}
		// The pixels moved this frame: 150 × 0.016 s = 2.4 normally, or 1.2 while slowed.
		float step = MONSTER_SPEED * (mSlowDownTime > 0 ? SLOW_DOWN_RATE : 1) * pSecondsElapsed;
		// Walks a copy of the list, since a monster that reaches the end is removed from
		// mMonsters.
		for (Monster monster : new ArrayList<Monster>(mMonsters)) {
			if (monster.walk(step)) {
				removeMonster(monster);
				mLife--;
				mLifeNum.setNum(mLife + "");
				if (mLife == 0) {
					mGameScene.getSkillGroup().saveAllPropNum();
					new GameFailDialog(mGameScene.getGameDialogLayer()).show();
					// Returns at once, so the remaining monsters do not move this frame after the
					// fail dialog opens.
					return;
				}
			}
		}
	}

	private void removeMonster(Monster pMonster) {
		pMonster.detachSelf();
		mMonsters.remove(pMonster);
	}

	/**
	 * stops the monsters and the cooldowns, or starts them again
	 */
	public void setPauseMenuDialogPause(boolean pPause) {
		mPause = pPause;
		mGameScene.getSkillGroup().setCDStatus(pPause);
	}

	/** gives back a life, up to the lives a level starts with */
	public void addLife() {
		mLife = Math.min(mLife + 1, GAME_LIFE);
		mLifeNum.setNum(mLife + "");
	}

	public void slowDown() {
		// Restarts the full five seconds; using ice again does not add more time.
		mSlowDownTime = SLOW_DOWN_TIME;
	}

	public void clearMonsters() {
		for (Monster monster : new ArrayList<Monster>(mMonsters)) {
			removeMonster(monster);
		}
	}

	/**
	 * A monster on the road, going to its next road cell.
	 */
	private class Monster extends PackerSprite {

		/**
		 * The monster is placed on road cell 0, so its first target is road cell 1.
		 */
		private int mRoadIndex = 1;

		public Monster(PackerSprite pFirstRoad) {
			super(pFirstRoad.getX(), pFirstRoad.getY(), "game_monster", mVertexBufferObjectManager);
		}

		/** moves pStep pixels along the road; true once it has reached the last road cell */
		public boolean walk(float pStep) {
			// A step left over after reaching a cell carries on towards the next cell. Starting at
			// (0,0) with the next cell at (50,0), a step of 30 moves the monster to (30,0). The
			// following step of 30 snaps it to (50,0), and the remaining 10 px go towards the cell
			// after that.
			while (mRoadIndex < mRoads.size()) {
				PackerSprite road = mRoads.get(mRoadIndex);
				float dx = road.getX() - getX();
				float dy = road.getY() - getY();
				float distance = (float) Math.sqrt(dx * dx + dy * dy);
				// The division runs only when distance is greater than a non-negative step, so
				// distance is never zero there.
				if (distance > pStep) {
					setPosition(getX() + dx * pStep / distance, getY() + dy * pStep / distance);
					return false;
				}
				setPosition(road.getX(), road.getY());
				pStep -= distance;
				mRoadIndex++;
			}
			// The monster has arrived once it is past the last cell; with a single road cell this
			// happens on the first call.
			return true;
		}
	}
}
