package com.zalnerex.shaw.ai;

/**
 * One state of a state machine owned by an entity of type E.
 */
public interface State<E> {

    void enter(E entity);

    void update(E entity);

    void exit(E entity);

    boolean onMessage(E entity, Telegram telegram);
}
