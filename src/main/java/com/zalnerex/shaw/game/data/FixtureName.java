package com.zalnerex.shaw.game.data;

/**
 * Marks classes that work with the fixture names of CollisionRule.
 */
public interface FixtureName {
}
