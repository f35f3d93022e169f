/*
 * Text document filter that admits only letters, digits and space characters and refuses every
 * other character.
 */
package feature.rss.newswire;

import trader.common.document.FilteredDocument;

class WordCharFilter extends FilteredDocument
{
	final DocumentSource			source;
	final FilterHost	host;

	WordCharFilter( FilterHost host, DocumentSource source )
	{
		this.host = host;
		this.source = source;
	}

	@Override
	protected boolean isAllowed( char ch )
	{
		return( Character.isLetterOrDigit( ch ) || Character.isSpaceChar( ch ) );
	}
}
