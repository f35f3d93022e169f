package feature.mt.client.rss;

public interface TextCallback extends StoryCallback {
}
