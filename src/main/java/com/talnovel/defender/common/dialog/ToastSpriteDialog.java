/*
 * Shows a region centred on the screen and fades it from full to zero alpha over 1.5 seconds. Each
 * show registers a new fade on the sprite before attaching the dialog. When the fade ends, its
 * listener calls cancel and the dialog detaches itself.
 */
package com.talnovel.defender.common.dialog;

import com.kk.entity.IEntity;
import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.AlphaModifier;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.modifier.ParallelEntityModifier;
import com.kk.util.modifier.IModifier;
import com.talnovel.defender.basic.DialogGroup;
import com.talnovel.defender.basic.PackerSprite;

/**
 * Shows a region a moment in the middle of the screen, then removes itself. Taps pass through.
 */
public class ToastSpriteDialog extends DialogGroup {

	private static final float SHOW_TIME = 1.5f;

	private PackerSprite mToastSprite;

	public ToastSpriteDialog(EntityGroup pParent, String pRegionName) {
		super(pParent);
		mToastSprite = new PackerSprite(pRegionName, mVertexBufferObjectManager);
		// Centred on the dialog's full-camera centre, (400, 240).
		mToastSprite.setCentrePosition(getCentreX(), getCentreY());
		attachChild(mToastSprite);
	}

	@Override
	public void show() {
		mToastSprite.registerEntityModifier(new ParallelEntityModifier(modifierListener,
				new AlphaModifier(SHOW_TIME, 1.0f, 0.0f)));
		super.show();
	}

	@Override
	public boolean onAreaTouched(int pAction, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Unlike DialogGroup, this dialog does not claim taps, so play goes on under the toast.
		return false;
	}

	private IEntityModifier.IEntityModifierListener modifierListener = new IEntityModifier.IEntityModifierListener() {
		@Override
		public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
		}

		@Override
		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
			// Detaches the dialog once the fade has finished.
			cancel();
		}
	};
}
