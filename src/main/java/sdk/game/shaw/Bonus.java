package sdk.game.shaw;

/**
 * Diamonds granted for a scene's all-star reward, one per scene (forest, desert, ice, night, volcano).
 */
public class Bonus {

	public static int[] sceneVideoDiamond = { 100, 200, 300, 400, 500 };
}
