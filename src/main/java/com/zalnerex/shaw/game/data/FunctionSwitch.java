/*
 * Holds one global static switch, wallJump, off by default.
 */
package com.zalnerex.shaw.game.data;

public class FunctionSwitch {
    public static boolean wallJump = false;
}
