package feature.rss.research;

/**
 * The token that opens ResearchTitleLabel's constructor to the research classes.
 */
final class TitleLabelAccess {
}
