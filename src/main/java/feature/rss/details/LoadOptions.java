package feature.rss.details;

/**
 * The options of one load of a holder's content.
 */
class LoadOptions extends DetailsOptions {
}
