package obtator.jutils;

public interface TaskCallback {
    void onTaskDone(CompleteFiltersTask task);
}
