package com.zalnerex.shaw.game.data;

/**
 * Marks classes that work with the tile "编号" ids.
 */
public interface TiledID {
}
