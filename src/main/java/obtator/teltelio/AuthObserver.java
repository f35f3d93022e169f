package obtator.teltelio;

public interface AuthObserver {
    void onTimeout();
}
