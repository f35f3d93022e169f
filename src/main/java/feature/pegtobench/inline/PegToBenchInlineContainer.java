package feature.pegtobench.inline;

import feature.inline.InlineContainer;

import veldaren.InlineLayout;

/**
 * This is a container used when displaying the peg to bench bar
 */
class PegToBenchInlineContainer extends InlineContainer
{
	final PegToBenchInlineFactory m_factory;

	PegToBenchInlineContainer(PegToBenchInlineFactory factory)
	{
		super();
		m_factory = factory;
	}

	@Override
	public void initComponents()
	{
        // The bar can be collapsed, and InlineLayout handles its layout.
        super.setCollapsible(true);
		setLayout(new InlineLayout());
    }
    
}
