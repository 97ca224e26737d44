/*
 * Starts purchases by forwarding the product id to SDK.onBuy; the listener passed to pay is not
 * kept. On payOK it records the dollars spent and calls dontShowAD for users flagged no-ad.
 */
package sdk.game.shaw;

import com.cydarix.engine.SDK;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.utils.Constants;

import sdk.game.shaw.able.Payable;

/**
 * 付费接口类。
 */
public class Pay {
	
	public static void onCreate(Payable payable) {
	}

	public static void pay(int id, Payable.PayResultsListening listening) {

		SDK.onBuy(id);
	}

	public static void payOK(int id) {

		// id must be a valid index into both Constants arrays.
		int diamonds = Constants.diamonds[id];
		OpenGame.pay(Constants.dollars[id], diamonds);
		OpenGame.bonus(diamonds,1);
		UserData.getInstance().setPay(Constants.dollars[id]);
		if(UserData.getInstance().getNoAD()) {
			OpenGame.dontShowAD();
		}
	}

	public static void payFail(int id) {

	}
}
