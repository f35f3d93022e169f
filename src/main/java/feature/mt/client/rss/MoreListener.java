package feature.mt.client.rss;

public interface MoreListener extends NewsListener, MoreHeadlinesCallback {
}
