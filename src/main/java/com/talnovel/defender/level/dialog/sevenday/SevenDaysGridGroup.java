/*
 * Lays out one cell per item, left to right, with the day word, icon, award word and award number
 * stacked down each cell. The claimed and today marks go over the icon.
 */
package com.talnovel.defender.level.dialog.sevenday;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.scene.Scene;
import com.talnovel.defender.basic.NumberGroupStatic;
import com.talnovel.defender.basic.PackerSprite;

import java.util.List;

/**
 * 七天表格: one cell a day, with its icon, day word, award word and number, and the claimed and today marks.
 *
 */
public class SevenDaysGridGroup extends EntityGroup {

    public SevenDaysGridGroup(float pX, float pY, Scene pScene, List<Vo_SevenDaysItem> pVoSevenDaysItems) {
        super(pX, pY, 0, 0, pScene);
        // The first cell sits at x 22, y 70 within the group. Each later cell starts 8 px after
        // the previous cell's right edge, so 100-wide cells sit at x 22, 130 and 238.
        float x = 22;
        for (Vo_SevenDaysItem item : pVoSevenDaysItems) {
            PackerSprite cellBg = new PackerSprite(x, 70, "signin_frame", mVertexBufferObjectManager);
            attachChild(cellBg);
            addCentred(item.getDayWordTextureRegionName(), cellBg, 15);
            addCentred(item.getIconTextureRegionName(), cellBg, 60);
            addCentred(item.getAwardWordTextureRegionName(), cellBg, 105);
            NumberGroupStatic number = new NumberGroupStatic("signin_number", pScene);
            number.setNum(item.getAwardNumber() + "");
            number.setCentrePosition(cellBg.getCentreX(), cellBg.getY() + 130);
            attachChild(number);
            if (item.isAlready()) {
                addCentred("signin_already", cellBg, 60);
            }
            if (item.isToday()) {
                // When both flags hold, both marks are added, the today mark after the claimed
                // one.
                addCentred("signin_today", cellBg, 60);
            }
            x = cellBg.getRightX() + 8;
        }
    }

    /** a region centred on the cell, pCentreY below its top */
    private void addCentred(String pRegionName, PackerSprite pCellBg, float pCentreY) {
        PackerSprite sprite = new PackerSprite(pRegionName, mVertexBufferObjectManager);
        // pCentreY counts down from the cell's top edge, not from its centre.
        sprite.setCentrePosition(pCellBg.getCentreX(), pCellBg.getY() + pCentreY);
        attachChild(sprite);
    }
}
