package com.zalnerex.shaw.ai;

/**
 * A state machine with a current, a previous and a global state. update runs the global state,
 * then the current one.
 */
public class DefaultStateMachine<E> {

    protected E owner;
    protected State<E> currentState;
    protected State<E> previousState;
    protected State<E> globalState;

    public DefaultStateMachine(E owner, State<E> initialState, State<E> globalState) {
        this.owner = owner;
        setInitialState(initialState);
        this.globalState = globalState;
    }

    public void update() {
        if (globalState != null) globalState.update(owner);
        if (currentState != null) currentState.update(owner);
    }

    public void changeState(State<E> newState) {
        previousState = currentState;
        if (currentState != null) currentState.exit(owner);
        currentState = newState;
        if (currentState != null) currentState.enter(owner);
    }

    public boolean revertToPreviousState() {
        if (previousState == null) return false;
        changeState(previousState);
        return true;
    }

    /**
     * Sets the state without calling enter.
     */
    public void setInitialState(State<E> state) {
        previousState = null;
        currentState = state;
    }

    public State<E> getCurrentState() {
        return currentState;
    }

    public State<E> getPreviousState() {
        return previousState;
    }
}
