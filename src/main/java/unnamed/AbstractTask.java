/*
 * Declares an abstract execute step and two distinct shared TaskToken constants.
 */
package unnamed;

public abstract class AbstractTask {
    public static final TaskToken SERIAL = new TaskToken();
    public static final TaskToken PARALLEL = new TaskToken();

    public abstract void execute();
}
