/*
 * Group window whose group link is a BookGroupLink, built with this window passed both as the
 * window and as the book client, plus its tag key. onUpdate does nothing here.
 */
package feature.group;

import jbook.BookClient;

import jclient.TraderFrame;

import belvalio.WindowGroup;

import trader.common.ActionContext;
import trader.common.ContextLevel;
import trader.common.GroupLink;

public abstract class SimpleGroupWindow extends GroupWindow implements BookClient
{
	
	public SimpleGroupWindow(final TraderFrame frame, final String title, final String iconName, final ActionContext context, final ContextLevel contextLevel)
	{
		super(frame, title, iconName, context, contextLevel);
	}

	@Override
	protected GroupLink createGroupLink(final WindowGroup windowGroup)
	{
		return new BookGroupLink(this, this, windowGroup, getTagKey());
	}

	public void onUpdate()
	{
	}
}
