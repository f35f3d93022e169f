package obtator.jutils;

public interface LogSource {
}
