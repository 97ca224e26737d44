/*
 * Keeps the current and previous scene names as shared static state and derives a scene's position
 * in sceneStrings and its level count from the current name. Both lookups drop the first five
 * characters of the name and match the rest against sceneStrings entries. When
 * Bool.loadMapFormLocal is set, the level count instead comes from files in the working
 * directory's "map" folder, and that call also refills lvIDs. setScene must run first, since the
 * initial name is only the "null" marker.
 */
package com.zalnerex.shaw.game.utils;

import com.zalnerex.shaw.game.data.Bool;
import com.sydavan.gdx.utils.Tools;

import java.util.ArrayList;
import java.util.Collections;

public class SceneUtils {

    //    [][0]地图名字[][1]关卡数
    public static String[][] sceneStrings =
            {
                    {"levelForest", "20"},
                    {"levelDesert", "20"},
                    {"levelIce", "20"},
                    {"levelNight", "20"},
                    {"levelVolcano", "20"},
            };

    public static final String SCENE_forest_STRING = "forest";
    public static final String SCENE_desert_STRING = "desert";
    public static final String SCENE_ice_STRING = "ice";
    public static final String SCENE_night_STRING = "night";
    public static final String SCENE_volcano_STRING = "volcano";

    /**
     * The literal text "null" marks that no scene has been set yet, so the names are never actual
     * null references.
     */
    private static String scene = "null";
    private static String lastScene = "null";

//    关卡id列表
    public static ArrayList<Integer> lvIDs = new ArrayList<>();

    public static String getLastScene() {
        return lastScene;
    }

    public static String getScene() {
        return scene;
    }

    public static int getSceneLvsNum() {
        int size = 0;
        // Removes the first five characters and lowercases the rest; when no entry ends with that
        // text, the count falls back to 20.
        String s = scene.substring(5).toLowerCase();
        if (!Bool.loadMapFormLocal) {
            for (String[] strings : sceneStrings) {
                if (strings[0].endsWith(s)) return Integer.valueOf(strings[1]);
            }
            return 20;
        } else {
            // Cleared first so repeated calls replace the level ids instead of appending to them.
            lvIDs.clear();
            ArrayList<String> list = Tools.getFileNameList(System.getProperty("user.dir") + "/map");
            // This local list shadows the static field; it is sorted here and then copied into the
            // field in ascending order.
            ArrayList<Integer> lvIDs = new ArrayList<>();
            for (String s1 : list) {
                if (s1.contains(s)) {
                    // What is left after stripping the extension and removing the scene text must
                    // parse as an integer, or Integer.valueOf throws NumberFormatException.
                    s1 = Tools.deleteExtension(s1).replace(s, "");
                    lvIDs.add(Integer.valueOf(s1));
                }
            }
            Collections.sort(lvIDs);
            for (Integer lvID : lvIDs) {
                SceneUtils.lvIDs.add(lvID);
            }
            for (Integer integer : SceneUtils.lvIDs) {
            }
            size = lvIDs.size();
        }

        return size;
    }

    /**
     * Returns the 1-based index of the first entry containing the name after its fifth character,
     * case-sensitively; for example "levelDesert" gives "Desert", which matches index 1 and
     * returns 2. Returns 0 when nothing matches or the name is shorter than five characters.
     */
    public static int getSceneValue() {
        int value = 0;
        try {
            String s = scene.substring(5);
            for (int i = 0; i < sceneStrings.length; i++) {
                if (sceneStrings[i][0].contains(s)) return i + 1;
            }
        } catch (Exception e) {
//            处理 null 的时候
        }

        return value;
    }

    public static boolean isScene(String nameLowerCase) {
        return scene.toLowerCase().contains(nameLowerCase);
    }

    public static boolean lastSceneEqualCurrent() {
        // The "null" check keeps two unset names from counting as a repeat of the same scene.
        return lastScene.equals(scene) && !lastScene.equals("null");
    }

    public static void setLastSceneEqualCurrent() {
        SceneUtils.lastScene = SceneUtils.scene;
    }

    public static void setScene(String scene) {
        SceneUtils.scene = scene;
    }
}
