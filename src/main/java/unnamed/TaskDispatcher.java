package unnamed;

/** A thread pool tasks are dispatched to. */
public class TaskDispatcher extends TaskContext {
}
