// Stand-in for the com.kk engine (no renderer): the entity tree with position, size, scale, alpha, colour and
// visibility in camera pixels (y downwards), its modifiers, its update hook and its touch hook.
package com.kk.entity;

import android.view.MotionEvent;

import com.kk.entity.modifier.IEntityModifier;
import com.kk.util.color.Color;

import java.util.ArrayList;
import java.util.Locale;

public class Entity implements IEntity {

	private float mX;
	private float mY;
	private float mWidth;
	private float mHeight;
	private float mScale = 1;
	private float mAlpha = 1;
	private Color mColor;
	private boolean mVisible = true;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IEntityModifier> mModifiers = new ArrayList<IEntityModifier>();

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	// ===========================================================
	// Tree
	// ===========================================================

	public void attachChild(Entity pEntity) {
		pEntity.detachSelf();
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public boolean detachSelf() {
		if (mParent == null) {
			return false;
		}
		mParent.mChildren.remove(this);
		mParent = null;
		return true;
	}

	public void detachChildren() {
		for (Entity child : new ArrayList<Entity>(mChildren)) {
			child.detachSelf();
		}
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	// ===========================================================
	// Update
	// ===========================================================

	public void registerEntityModifier(IEntityModifier pModifier) {
		mModifiers.add(pModifier);
	}

	public void onUpdate(float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	/** The update hook: modifiers, then children. Overriders call super. */
	protected void onManagedUpdate(float pSecondsElapsed) {
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mModifiers)) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) {
				mModifiers.remove(modifier);
			}
		}
		for (Entity child : new ArrayList<Entity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	// ===========================================================
	// Touch
	// ===========================================================

	/** A touch in local coordinates; true takes it. */
	public boolean onAreaTouched(int pAction, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}

	public boolean contains(float pLocalX, float pLocalY) {
		return pLocalX >= 0 && pLocalY >= 0 && pLocalX < mWidth && pLocalY < mHeight;
	}

	/** The entity, its children first and the last drawn first, that takes a touch down at a point of its parent. */
	public Entity findTouchArea(float pParentX, float pParentY) {
		if (!mVisible) {
			return null;
		}
		float localX = toLocalX(pParentX);
		float localY = toLocalY(pParentY);
		for (int i = mChildren.size() - 1; i >= 0; i--) {
			Entity found = mChildren.get(i).findTouchArea(localX, localY);
			if (found != null) {
				return found;
			}
		}
		return contains(localX, localY) && onAreaTouched(MotionEvent.ACTION_DOWN, localX, localY) ? this : null;
	}

	/** A point of the scene in this entity's local coordinates. */
	public float[] convertSceneToLocal(float pSceneX, float pSceneY) {
		if (mParent == null) {
			return new float[] { pSceneX, pSceneY };
		}
		float[] parent = mParent.convertSceneToLocal(pSceneX, pSceneY);
		return new float[] { toLocalX(parent[0]), toLocalY(parent[1]) };
	}

	// scaled about the centre
	private float toLocalX(float pParentX) {
		return mWidth / 2 + (pParentX - mX - mWidth / 2) / mScale;
	}

	private float toLocalY(float pParentY) {
		return mHeight / 2 + (pParentY - mY - mHeight / 2) / mScale;
	}

	// ===========================================================
	// Frame: what a renderer would draw, as text
	// ===========================================================

	/** The region name or text this entity draws, or null. */
	protected String getFrameName() {
		return null;
	}

	public void appendFrame(StringBuilder pFrame, float pOffsetX, float pOffsetY, float pScale) {
		if (!mVisible) {
			return;
		}
		float offsetX = pOffsetX + pScale * (mX + mWidth / 2 * (1 - mScale));
		float offsetY = pOffsetY + pScale * (mY + mHeight / 2 * (1 - mScale));
		float scale = pScale * mScale;
		String name = getFrameName();
		if (name != null) {
			pFrame.append(String.format(Locale.US, "%s [%.0f,%.0f %.0fx%.0f]\n", name, offsetX, offsetY,
					mWidth * scale, mHeight * scale));
		}
		for (Entity child : mChildren) {
			child.appendFrame(pFrame, offsetX, offsetY, scale);
		}
	}

	// ===========================================================
	// Layout
	// ===========================================================

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setX(float pX) {
		mX = pX;
	}

	public void setY(float pY) {
		mY = pY;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public void setPositionY(float pY) {
		mY = pY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setSize(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidthHalf() {
		return mWidth / 2;
	}

	public float getHeightHalf() {
		return mHeight / 2;
	}

	public float getCentreX() {
		return mX + mWidth / 2;
	}

	public float getCentreY() {
		return mY + mHeight / 2;
	}

	public float getRightX() {
		return mX + mWidth;
	}

	/** The top y of the right edge. */
	public float getRightY() {
		return mY;
	}

	public float getBottomY() {
		return mY + mHeight;
	}

	public void setCentrePosition(float pCentreX, float pCentreY) {
		setCentrePositionX(pCentreX);
		setCentrePositionY(pCentreY);
	}

	public void setCentrePositionX(float pCentreX) {
		mX = pCentreX - mWidth / 2;
	}

	public void setCentrePositionY(float pCentreY) {
		mY = pCentreY - mHeight / 2;
	}

	public void setRightPositionX(float pRightX) {
		mX = pRightX - mWidth;
	}

	// ===========================================================
	// Look
	// ===========================================================

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	@Override
	public void setScale(float pScale) {
		mScale = pScale;
	}

	/**
	 * Alpha, like the colour below, is only stored here: no code in this class reads it, and
	 * appendFrame's text frame lists neither.
	 */
	@Override
	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	public void setColor(Color pColor) {
		mColor = pColor;
	}
}
