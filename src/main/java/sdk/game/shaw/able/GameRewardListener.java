package sdk.game.shaw.able;

/**
 * Called once the player has watched a rewarded video.
 */
public interface GameRewardListener {

	void reward();
}
