package com.zalnerex.shaw.tiled.utils;

import com.badlogic.gdx.math.GridPoint2;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * The map's objects waiting to be built, one CellBox per cell x,y.
 */
public class MapObjectLayer {

    private static MapObjectLayer mapObjectLayer = new MapObjectLayer();

    private ObjectMap<GridPoint2, CellBox> cellBoxes = new ObjectMap<GridPoint2, CellBox>();
    private GridPoint2 key = new GridPoint2();

    public static MapObjectLayer getInstance() {
        return mapObjectLayer;
    }

    /**
     * Adds the cell to the box of its x,y.
     */
    public void setCellBox(CellInfo cellInfo) {
        CellBox cellBox = getCellBox(cellInfo.getX(), cellInfo.getY());
        if (cellBox == null) {
            cellBox = new CellBox();
            cellBoxes.put(new GridPoint2(cellInfo.getX(), cellInfo.getY()), cellBox);
        }
        cellBox.add(cellInfo);
    }

    /**
     * Null when no cell was ever set at x,y.
     */
    public CellBox getCellBox(int x, int y) {
        return cellBoxes.get(key.set(x, y));
    }

    public void clear() {
        cellBoxes.clear();
    }
}
