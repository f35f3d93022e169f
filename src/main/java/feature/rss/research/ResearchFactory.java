package feature.rss.research;

public class ResearchFactory {
}
