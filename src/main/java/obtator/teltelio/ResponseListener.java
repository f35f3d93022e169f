package obtator.teltelio;

public interface ResponseListener {
    void onNoResponseTimeout();
}
