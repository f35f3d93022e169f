package obtator.jutils;

public interface LineCallback {
}
