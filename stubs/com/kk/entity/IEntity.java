// Stand-in for the com.kk engine (no renderer): what modifiers change on an entity.
package com.kk.entity;

public interface IEntity {

	public void setScale(float pScale);

	public void setAlpha(float pAlpha);
}
