package feature.rss.newswire;

/**
 * The feed listener of a newswire model.
 */
class SymbolResolver extends FeedTableUpdater
{
	SymbolResolver( NewswireTableModel model )
	{
		super( model );
	}
}
