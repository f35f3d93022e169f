package feature.mt.client.rss;

public interface DetailsListener extends ChainsCallback {
}
