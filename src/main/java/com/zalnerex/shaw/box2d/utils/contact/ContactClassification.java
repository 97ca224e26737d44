package com.zalnerex.shaw.box2d.utils.contact;

/**
 * Names the ContactListener callback a contact is reported from.
 */
public class ContactClassification {

    public enum ContactState {
        beginContact, endContact, preSolve, postSolve
    }
}
