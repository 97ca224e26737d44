package com.zalnerex.shaw.tiled.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A cell's grid and pixel positions on a map whose tiles are 64 px wide and 32 px high. */
public class CellInfoTest {

    @Test
    public void pixelXGivesTheColumnByTheTileWidth() {
        int width = TiledMapManager.tilePixelWidth, height = TiledMapManager.tilePixelHeight;
        TiledMapManager.tilePixelWidth = 64;
        TiledMapManager.tilePixelHeight = 32;
        try {
            CellInfo cell = new CellInfo(3, 3, null, null);
            assertEquals(3, cell.getX(cell.getPixX() + 10));
            cell.setPixX(320);
            assertEquals(5, cell.getX());
        } finally {
            TiledMapManager.tilePixelWidth = width;
            TiledMapManager.tilePixelHeight = height;
        }
    }
}
