package obtator.jclient;

public interface ShowableWindow {
}
