/*
 * Asks the player to confirm leaving the game. A framed message sits in the dialog, with a close
 * button near the top-right and a confirm button on the bottom edge. `show` plays a bounce-in
 * scale animation on the content group before the base dialog shows. `cancel` plays a
 * shrink-and-fade, and only when that animation ends does the listener run the base class's
 * `cancel`. Confirm makes an `MMSDK` call and then finishes the hosting activity.
 */
package com.talnovel.defender.menu.dialog;

import com.kk.entity.IEntity;
import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.AlphaModifier;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.modifier.ParallelEntityModifier;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.sprite.ButtonSprite;
import com.kk.util.modifier.IModifier;
import com.talnovel.defender.basic.DialogGroup;
import com.talnovel.defender.basic.PackerGroup;
import com.talnovel.defender.basic.PackerSprite;
import com.talnovel.defender.basic.ScaleButtonSprite;
import com.talnovel.defender.pay.mm.MMSDK;
import com.talnovel.defender.res.AudRes;

public class ExitDialog extends DialogGroup implements ButtonSprite.OnClickListener {
	private PackerGroup mContentGroup;
	private PackerSprite mDialogBg;
	private PackerSprite mContentTxt;
	private ScaleButtonSprite mCancelBtn;
	private ScaleButtonSprite mConfirmBtn;
	private PackerSprite mConfirmBtnTxt;
	
	public ExitDialog(EntityGroup pParent) {
		super(pParent);
		init();
	}
	private void init() {
		mContentGroup = new PackerGroup(getScene());
		
		/* dialog bg */
		mDialogBg = new PackerSprite("comm_frame_s", mVertexBufferObjectManager);
		mContentGroup.attachChild(mDialogBg);
		// Sizing the group to its only child, the background, lets the later `setCentrePosition`
		// centre the frame itself.
		mContentGroup.setWrapSize();
		
		/* dialog content */
		mContentTxt = new PackerSprite(0, 0, "menu_word_exit", mVertexBufferObjectManager);
		mContentTxt.setCentrePosition(mDialogBg.getCentreX(), mDialogBg.getCentreY());
		mContentGroup.attachChild(mContentTxt);
		
		/* add cancel button */
		mCancelBtn = new ScaleButtonSprite(0, 9, "comm_redbutton_shut", mVertexBufferObjectManager, this);
		// The close button sits 9 px from the top, with its right edge 15 px inside the frame.
		mCancelBtn.setRightPositionX(mDialogBg.getRightX() - 15);
		mContentGroup.attachChild(mCancelBtn);
		
		/* add confirm button */
		mConfirmBtn = new ScaleButtonSprite(0, 0, "comm_button_green", mVertexBufferObjectManager, this);
		mConfirmBtn.setCentrePositionX(mDialogBg.getCentreX());
		// The confirm button's centre is 13 px above the frame's bottom, so the button straddles
		// the lower edge.
		mConfirmBtn.setCentrePositionY(mDialogBg.getBottomY() - 13);
		mContentGroup.attachChild(mConfirmBtn);
		
		mConfirmBtnTxt = new PackerSprite(0, 0, "comm_word_comfirm", mVertexBufferObjectManager);
		// The label is centred on the button only after the button has been placed, so this must
		// follow the button's positioning.
		mConfirmBtnTxt.setCentrePosition(mConfirmBtn.getCentreX(), mConfirmBtn.getCentreY());
		mContentGroup.attachChild(mConfirmBtnTxt);

		/* set position */
		mContentGroup.setCentrePosition(getCentreX(), getCentreY());
		
		attachChild(mContentGroup);
	}
	
	@Override
	public void show() {
		// The bounce runs three 0.1 s steps, scaling 0.3 → 1.1 → 0.8 → 1.0, for 0.3 s in all. It
		// is registered on the content group, so only the frame animates, and it starts before the
		// base `show`.
		ScaleModifier step1 = new ScaleModifier(0.1f, 0.3f, 1.1f);
		ScaleModifier step2 = new ScaleModifier(0.1f, 1.1f, 0.8f);
		ScaleModifier step3 = new ScaleModifier(0.1f, 0.8f, 1.0f);
		SequenceEntityModifier sem = new SequenceEntityModifier(step1, step2, step3);
		mContentGroup.registerEntityModifier(sem);
		super.show();
	}

	@Override
	public void cancel() {
		// Scale 1 → 0 over 0.3 s and alpha 1 → 0 over 0.2 s run together. The dialog is not
		// removed here; that waits for the listener.
		ScaleModifier step1 = new ScaleModifier(0.3f, 1.0f, 0.0f);
		AlphaModifier step2 = new AlphaModifier(0.2f, 1.0f, 0.0f);
		ParallelEntityModifier pem = new ParallelEntityModifier(modifierListener, step1, step2);
		mContentGroup.registerEntityModifier(pem);
	}
	
	/**
	 * A field initialiser, set when the dialog is constructed and used by every `cancel`.
	 */
	private IEntityModifier.IEntityModifierListener modifierListener = new IEntityModifier.IEntityModifierListener() {
		@Override
		public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			
		}

		@Override
		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
			// This calls the base class's `cancel` directly. Calling the overridden `cancel`
			// instead would register the closing animation again and never close the dialog.
			ExitDialog.super.cancel();
		}
	};
	
	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		AudRes.playSound("mfx/Items_ButtonClick.mp3");
		// The close button goes through the animated `cancel`.
		if(pButtonSprite == mCancelBtn) {
			cancel();
		} else if(pButtonSprite == mConfirmBtn) {
			MMSDK.gameTimeTj();
			// The activity is finished without the closing animation.
			getScene().getActivity().finish();
		} 
	}
}
