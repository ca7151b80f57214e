// Stand-in for the com.kk engine (no renderer): a modifier of an entity.
package com.kk.entity.modifier;

import com.kk.entity.IEntity;
import com.kk.util.modifier.IModifier;

public interface IEntityModifier extends IModifier<IEntity> {

	public static interface IEntityModifierListener {
		public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem);

		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem);
	}
}
