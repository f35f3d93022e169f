package obtator.jutils;

public interface LineSink {
	default void append(String line) {
	}
}
