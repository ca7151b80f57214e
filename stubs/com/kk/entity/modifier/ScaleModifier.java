// Stand-in for the com.kk engine (no renderer): scales an entity over a duration.
package com.kk.entity.modifier;

import com.kk.entity.IEntity;

public class ScaleModifier extends SingleValueModifier {

	public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
		super(pDuration, pFromScale, pToScale);
	}

	@Override
	protected void onSetValue(IEntity pItem, float pValue) {
		pItem.setScale(pValue);
	}
}
