package obtator.jclient;

public interface TwsWindow {
}
