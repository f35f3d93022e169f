package obtator.jutils;

public class TimerHandle {
}
