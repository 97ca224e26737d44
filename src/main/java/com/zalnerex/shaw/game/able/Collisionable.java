package com.zalnerex.shaw.game.able;

import com.badlogic.gdx.physics.box2d.Contact;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification.ContactState;
import com.zalnerex.shaw.game.player.PlayerActor;

/**
 * Told of the contacts of its body: with nothing known, with the player, or with another body's
 * user data.
 */
public interface Collisionable {

    void collision(Contact contact, ContactState state);

    void collision(Contact contact, ContactState state, PlayerActor playerActor);

    void collision(Contact contact, ContactState state, Object object);

    default void collision() {
    }
}
