package feature.mt.client.rss;

public interface ProviderCallback {
}
