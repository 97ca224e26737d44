/*
 * Keeps every state it leaves on a stack, so revertToPreviousState can step back through several
 * earlier states in order. changeState pushes the current state, exits it and enters the new one,
 * while a revert pops the top state and switches to it without pushing.
 */
package com.zalnerex.shaw.ai;

import com.badlogic.gdx.utils.Array;

public class StackStateMachine<E> extends DefaultStateMachine<E> {
    private Array<State<E>> stateStack;

    public StackStateMachine(E owner) {
        this(owner, null, null);
    }

    public StackStateMachine(E owner, State<E> initialState) {
        this(owner, initialState, null);
    }

    public StackStateMachine(E owner, State<E> initialState, State<E> globalState) {
        super(owner, initialState, globalState);
    }

    /**
     * exit runs on the old state before enter on the new one, and newState must not be null
     * because enter is called on it.
     */
    private void changeState(State<E> newState, boolean pushCurrentState) {
        if (pushCurrentState && currentState != null) {
            stateStack.add(currentState);
        }

        if (currentState != null) {
            currentState.exit(owner);
        }

        currentState = newState;
        currentState.enter(owner);
    }

    @Override
    public void changeState(State<E> newState) {
        changeState(newState, true);
    }

    @Override
    public State<E> getCurrentState() {
        return currentState;
    }

    @Override
    public State<E> getPreviousState() {
        // Peeks without popping, so the state stays available for a revert.
        return stateStack.size == 0 ? null : stateStack.peek();
    }

    @Override
    public boolean revertToPreviousState() {
        if (stateStack.size == 0) return false;
        changeState(stateStack.pop(), false);
        return true;
    }

    @Override
    public void setInitialState(State<E> state) {
        // The stack is created only here, so this must run before any push; the initial state is
        // not entered.
        if (stateStack == null) stateStack = new Array<State<E>>();
        stateStack.clear();
        currentState = state;
    }
}
