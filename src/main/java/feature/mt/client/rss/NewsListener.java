package feature.mt.client.rss;

public interface NewsListener extends StoryCallback {
}
