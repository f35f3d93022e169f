package obtator.jutils;

public interface CancellableWindow {
    void setCancelled(boolean cancelled);
}
