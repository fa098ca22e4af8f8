package unnamed;

/** Where a launched task runs. */
public class TaskContext {
}
