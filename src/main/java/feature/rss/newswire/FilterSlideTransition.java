package feature.rss.newswire;

import javax.swing.SwingUtilities;

import feature.rss.NewsArticle;

/**
 * Ends the mark of a fresh article and repaints the list.
 */
class FilterSlideTransition implements Runnable
{
	final NewswireTableModel model;
	final NewsArticle article;

	FilterSlideTransition( NewswireTableModel model, NewsArticle article )
	{
		this.model = model;
		this.article = article;
	}

	public void run()
	{
		model.unmark( article );
		SwingUtilities.invokeLater( new Runnable()
		{
			public void run()
			{
				model.fireTableDataChanged();
			}
		} );
	}
}
