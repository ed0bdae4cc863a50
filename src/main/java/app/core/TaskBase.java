package app.core;

/**
 * A task that is handed the result of a script call (or another string answer) before it runs.
 */
public abstract class TaskBase implements Runnable {
    public String result;
}
