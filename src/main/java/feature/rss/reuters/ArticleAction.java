package feature.rss.reuters;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import feature.mt.shared.ResultListener;
import feature.rss.Headline;

import obtator.trader.common.BrowserLauncher;

/**
 * Opens a headline's article with the auth status the headline came with.
 */
public class ArticleAction extends AbstractAction {

	private final Headline headline;
	private final ResultListener sink;

	public ArticleAction(Headline headline, ResultListener sink) {
		this.headline = headline;
		this.sink = sink;
	}

	public void actionPerformed(ActionEvent e) {
		BrowserLauncher.open(ReutersNewsClient.fetchArticle(headline.getArticleId(), sink));
	}
}
