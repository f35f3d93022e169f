package feature.news;

public class NewsSession {
}
