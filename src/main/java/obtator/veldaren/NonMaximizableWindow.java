package obtator.veldaren;

public interface NonMaximizableWindow {
}
