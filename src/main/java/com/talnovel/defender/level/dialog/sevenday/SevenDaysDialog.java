/*
 * Shows the daily sign-in reward panel and, when the player confirms, credits that day's reward
 * and advances the stored progress. The constructor lays out a content group sized to the
 * background region and fills it with the close and claim buttons and the seven-day grid, all
 * taken from the shared Vo_SevenDays. A claim click runs getOk, which reads the item at the
 * current day index, adds its reward through DataUtil and calls updateLastDate. cancel then plays
 * the closing animation, and the base DialogGroup cancel runs only when that animation finishes.
 */
package com.talnovel.defender.level.dialog.sevenday;

import com.kk.entity.IEntity;
import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.AlphaModifier;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.modifier.ParallelEntityModifier;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.entity.sprite.ButtonSprite;
import com.kk.res.RegionRes;
import com.kk.util.modifier.IModifier;
import com.talnovel.defender.IConstant;
import com.talnovel.defender.basic.DialogGroup;
import com.talnovel.defender.basic.PackerSprite;
import com.talnovel.defender.basic.ScaleButtonSprite;
import com.talnovel.defender.common.dialog.ToastSpriteDialog;
import com.talnovel.defender.util.DataUtil;

/**
 * 七天领取奖励
 *
 */
public class SevenDaysDialog extends DialogGroup implements ButtonSprite.OnClickListener, IConstant {
    // ===========================================================
    // Fields
    // ===========================================================
    /** 七天数据 */
    private Vo_SevenDays mVoSevenDays;
    /** 父游戏Group */
    private EntityGroup mParent;
    /** 内容布局 */
    private EntityGroup mContentGroup;
    /** 关闭按钮 */
    private ScaleButtonSprite btnCancel;
    /** 领取按钮 */
    private ScaleButtonSprite mConfirmButton;
    /**  领取按钮文字 */
    private PackerSprite mConfirmButtonTxt;
    /** 已领取 */
    private boolean mIsGot;

    // ===========================================================
    // Constructors
    // ===========================================================
    /**
     * 构造方法
     *
     * @param pParent
     */
    public SevenDaysDialog(EntityGroup pParent) {
        super(pParent);
        mParent = pParent;
        // SevenDaysData.initSevenDaysData must have run first; otherwise this is null and building
        // the grid below fails.
        mVoSevenDays = SevenDaysData.getVoSevenDays();
        float[] sizes = RegionRes.getRegionSize("signin_bg");
        // The group takes the background region's width and height, so the background sprite at
        // 0,0 fills it exactly and the show and cancel animations act on the whole panel at once.
        mContentGroup = new EntityGroup(0, 0, sizes[0], sizes[1], getScene());
        mContentGroup.setCentrePosition(getWidthHalf(), getHeightHalf());
        attachChild(mContentGroup);

        // 背景面板
        AnimatedSprite bgSprite = new AnimatedSprite(0, 0, "signin_bg",
                mVertexBufferObjectManager);
        mContentGroup.attachChild(bgSprite);

        // 关闭
        btnCancel = new ScaleButtonSprite(0, 0, "comm_redbutton_shut",
                mVertexBufferObjectManager, this);
        // Placed by fixed offsets from the background's right-hand coordinates.
        btnCancel.setCentrePosition(bgSprite.getRightX() - 39, bgSprite.getRightY() + 79);
        mContentGroup.attachChild(btnCancel);

        // 领取按钮
        mConfirmButton = new ScaleButtonSprite(0, 0, "comm_button_green",
                mVertexBufferObjectManager, this);
        // Centred horizontally on the background and offset by 7 from its bottom coordinate.
        mConfirmButton.setCentrePosition(bgSprite.getCentreX(), bgSprite.getBottomY() - 7);
        mContentGroup.attachChild(mConfirmButton);

        // 领取按钮字样
        mConfirmButtonTxt = new PackerSprite("signin_button_word", mVertexBufferObjectManager);
        mConfirmButtonTxt.setCentrePosition(mConfirmButton.getCentreX(), mConfirmButton.getCentreY());
        mContentGroup.attachChild(mConfirmButtonTxt);

        // 表格
        SevenDaysGridGroup sevenDaysGridGroup = new SevenDaysGridGroup(0, 0, getScene(), mVoSevenDays.getVoSevenDaysItems());
        mContentGroup.attachChild(sevenDaysGridGroup);
    }

    // ===========================================================
    // for/from SuperClass
    // ===========================================================
    @Override
    public void show() {
        // Pop-in scales 0.5 to 1.15 to 0.8 to 1.0 in three 0.2-second steps, 0.6 seconds in all,
        // and ends at normal size.
        ScaleModifier step1 = new ScaleModifier(0.2f, 0.5f, 1.15f);
        ScaleModifier step2 = new  ScaleModifier(0.2f, 1.15f, 0.8f);
        ScaleModifier step3 = new  ScaleModifier(0.2f, 0.8f, 1.0f);
        mContentGroup.registerEntityModifier(new SequenceEntityModifier(step1, step2, step3));
        super.show();
    }

    @Override
    public void cancel() {
        // Shrinks to zero over 0.3 seconds while fading out over 0.2. The dialog is not closed
        // here but by modifierListener once the parallel modifier finishes.
        ScaleModifier step1 = new ScaleModifier(0.3f, 1.0f, 0.0f);
        AlphaModifier step2 = new AlphaModifier(0.2f, 1.0f, 0.0f);
        ParallelEntityModifier pem = new ParallelEntityModifier(modifierListener, step1, step2);
        mContentGroup.registerEntityModifier(pem);
    }

    @Override
    public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pButtonSprite == mConfirmButton && !mIsGot) {
            // The reward is granted and the day index advanced once, before the close animation
            // starts; a second click during the animation does nothing.
            mIsGot = true;
            getOk();
            cancel();
        } else if (pButtonSprite == btnCancel) {
            cancel();
        }
    }

    // ===========================================================
    // Methods
    // ===========================================================

    /**领取奖品*/
    private void getOk() {
        // 奖品对象
        Vo_SevenDaysItem vo_SevenDaysItem = mVoSevenDays.getVoSevenDaysItems().get(mVoSevenDays.getDayIndex());
        String iconTextureRegionName = vo_SevenDaysItem.getIconTextureRegionName();
        int awardNum = vo_SevenDaysItem.getAwardNumber();

        // The reward type is chosen by the item's icon region name. A name that matches no branch
        // adds nothing, yet the toast still shows and the day still advances. The tower branches
        // ignore awardNum and only set a bought flag under the matching checkpoint region name.
        // getDayIndex returns 0 to 6 and each item table holds seven entries, so the lookup above
        // stays in range.
        if (iconTextureRegionName.equals("signin_item_hx") ) {
            // 增加血量
            int currentHeartNum = DataUtil.getPlayerHeartPropNum(getActivity()) + awardNum;
            // Counts stack: with 2 stored and an award of 1, 3 is written back.
            DataUtil.setPlayerHeartPropNum(getActivity(), currentHeartNum);
        } else if(iconTextureRegionName.equals("signin_item_bd")) {
            // 增加冰冻
            int currentIceNum = DataUtil.getPlayerIcePropNum(getActivity()) + awardNum;
            DataUtil.setPlayerIcePropNum(getActivity(), currentIceNum);
        } else if(iconTextureRegionName.equals("signin_item_hy")) {
            // 增加火焰球
            int currentFireballNum = DataUtil.getPlayerFireBallPropNum(getActivity()) + awardNum;
            DataUtil.setPlayerFireBallPropNum(getActivity(), currentFireballNum);
        } else if(iconTextureRegionName.equals("signin_item_fc")) {
            // 赠送炮塔
            DataUtil.setIsAlreadyBuyTowerStatic(getActivity(), "checkpoint_item_fc", true);
        } else if(iconTextureRegionName.equals("signin_item_hhl")) {
            // 赠送炮塔
            DataUtil.setIsAlreadyBuyTowerStatic(getActivity(), "checkpoint_item_hhl", true);
        } else if(iconTextureRegionName.equals("signin_item_zdj")) {
            // 赠送炮塔
            DataUtil.setIsAlreadyBuyTowerStatic(getActivity(), "checkpoint_item_zdj", true);
        } else if(iconTextureRegionName.equals("signin_item_zs_s")) {
            // 赠送钻石
            int currentDiamondNum = DataUtil.getPlayerDiamond(getActivity()) + awardNum;
            // Both diamond icon names credit the same total and differ only in awardNum: 3 for the
            // small icon, and 8, 12 or 20 for the large one in the shown tables.
            DataUtil.setPlayerDiamond(getActivity(), currentDiamondNum);
        } else if(iconTextureRegionName.equals("signin_item_zs_b")) {
            // 赠送大钻石
            int currentDiamondNum = DataUtil.getPlayerDiamond(getActivity()) + awardNum;
            DataUtil.setPlayerDiamond(getActivity(), currentDiamondNum);
        }

        // Progress is recorded only after the reward is written, so the index advance in
        // updateLastDate happens after the item at the old index was read.
        new ToastSpriteDialog(mParent, "tips_qdcg").show();
        // 更新记录信息
        mVoSevenDays.updateLastDate();
    }

    // ===========================================================
    // Inner and Anonymous Classes
    // ===========================================================
    /** 取消框监听器 */
    private IEntityModifier.IEntityModifierListener modifierListener =  new IEntityModifier.IEntityModifierListener() {
        @Override
        public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
        }

        @Override
        public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
            // This calls DialogGroup's cancel directly; calling this class's cancel here would
            // register the closing animation again instead of closing.
            SevenDaysDialog.super.cancel();
        }

    };


}
