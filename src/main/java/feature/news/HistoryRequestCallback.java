package feature.news;

public interface HistoryRequestCallback {
    void onError(String message);
}
