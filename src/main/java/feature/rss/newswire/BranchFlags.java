package feature.rss.newswire;

public class BranchFlags {
}
