/*
 * Checks and spends the diamond balance held by UserData. contrast runs its callback only when the
 * balance is short, while onBuy subtracts the price before running success and otherwise runs
 * error; both onBuy callbacks must be non-null.
 */
package com.zalnerex.shaw.game.utils;

import com.zalnerex.shaw.game.data.UserData;

public class ShopUtils {
    public static void contrast(int price, Runnable notMeet) {
        if (UserData.getInstance().getDiamondValue() < price){
            if (notMeet != null){
                notMeet.run();
            }
        }
    }

    public static void onBuy(int price, Runnable success, Runnable error) {
        if (UserData.getInstance().getDiamondValue() >= price){
            UserData.getInstance().subDiamond(price);
            success.run();
        }else {
            error.run();
        }
    }
}
