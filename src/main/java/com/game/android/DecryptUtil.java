package com.game.android;

import com.game.ios.DecryptUtilIos;

/**
 * The same stream decryption as DecryptUtilIos, under the name the desktop and Android handles use.
 */
public class DecryptUtil extends DecryptUtilIos {
}
