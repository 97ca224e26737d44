/*
 * A libGDX Array of CellInfo entries whose isEmpty checks only the element count.
 */
package com.zalnerex.shaw.tiled.utils;

import com.badlogic.gdx.utils.Array;
import com.zalnerex.shaw.game.data.TiledID;

public class CellBox extends Array<CellInfo> implements TiledID {

    public boolean isEmpty() {
        return size == 0;
    }

}
