// Replacement for the maker's cn.wandersnail.http TaskInfo (not available): a task and its state.
package cn.wandersnail.http;

public class TaskInfo {
    public enum State {
        IDLE, START, ONGOING, COMPLETED, ERROR, CANCEL
    }

    protected volatile State state = State.IDLE;

    public State getState() {
        return state;
    }
}
