package feature.news;

public interface LegacyHistoryListener extends HistoryRequestCallback {
}
