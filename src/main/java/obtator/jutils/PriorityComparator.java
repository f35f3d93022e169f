package obtator.jutils;

/**
 * The work of a task that CompleteFiltersTask.start runs once its delay has passed.
 */
public interface PriorityComparator {
    void perform(CompleteFiltersTask task);
}
