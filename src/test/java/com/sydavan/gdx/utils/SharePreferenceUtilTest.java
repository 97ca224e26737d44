package com.sydavan.gdx.utils;

import static org.junit.Assert.*;

import com.zalnerex.shaw.game.GameHarness;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.utils.SceneUtils;
import org.junit.Test;

public class SharePreferenceUtilTest {

    @Test
    public void savedStarsKeepTheBestAndAreReadBackFromStorage() {
        new GameHarness();
        SceneUtils.setScene("groupForest");
        try {
            UserData data = UserData.getInstance();
            data.saveStar(3, 2);
            data.saveStar(3, 1);
            assertEquals(2, new SharePreferenceUtil("yo").loadIntSharedPreference("groupForest3"));
            data.saveStar(3, 3);
            assertEquals(3, data.getStar(3));
        } finally {
            SceneUtils.setScene("null");
        }
    }
}
