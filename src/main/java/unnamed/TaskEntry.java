/*
 * Immutable pairing of an arbitrary value with its TaskOwner, as a task state.
 */
package unnamed;

public final class TaskEntry implements TaskState {
    public final Object value;
    public final TaskOwner owner;

    public TaskEntry(Object value, TaskOwner owner) {
        this.value = value;
        this.owner = owner;
    }
}
