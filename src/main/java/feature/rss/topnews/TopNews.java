package feature.rss.topnews;

public class TopNews {
}
