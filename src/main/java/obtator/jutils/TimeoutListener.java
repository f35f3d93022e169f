package obtator.jutils;

public interface TimeoutListener {
    void onTimeout(TimeoutEvent event);
}
