package feature.rss.reuters;

import feature.mt.shared.ResultListener;
import feature.rss.Headline;

/**
 * Opens the article of a headline that came in a news tick, which carries no auth status.
 */
public class NewsTickAction extends ArticleAction {

	public NewsTickAction(Headline headline) {
		super(headline, ResultListener.of(null));
	}
}
