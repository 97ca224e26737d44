/*
 * Patrolling ground monster built from a map cell; any hurt call kills it at once.
 */
package com.zalnerex.shaw.game.monster;

import com.zalnerex.shaw.tiled.utils.CellInfo;

//钻地虫
public class WormMonster extends PatrolGroundMonsterActor {
	public WormMonster(CellInfo cellInfo) {
		super(cellInfo);
		// Set after super, so it overrides whatever value the parent constructor left.
		dieDrop = true;
	}

	@Override
	public void hurt() {
		setDie(true);
	}
}
