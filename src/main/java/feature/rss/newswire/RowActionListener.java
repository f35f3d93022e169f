/*
 * Callback for an action on a news row, given the row and the object that triggered the action.
 */
package feature.rss.newswire;

import feature.rss.NewsRow;

public interface RowActionListener
{
	public void handleRowAction(NewsRow event, Object triggerSource);
}
