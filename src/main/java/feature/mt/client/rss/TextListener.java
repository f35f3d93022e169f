package feature.mt.client.rss;

public interface TextListener extends NewsListener, TextCallback {
}
