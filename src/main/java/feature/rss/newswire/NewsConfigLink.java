/*
 * Link label that, when clicked, asks the static controller's navigator to open the news settings
 * page under the information tools and news configuration path.
 */
package feature.rss.newswire;

import feature.configure.plugins.generic.ConfigKeys;

class NewsConfigLink extends obtator.jutils.LinkLabel
{
	final NewswireController controller;

	/*package*/ NewsConfigLink(NewswireController newswireController, String label)
	{
		super(label);
		this.controller = newswireController;
	}

	@Override
	public void onLinkClicked()
	{
		NewswireController.getController().getNavigator().navigate(NewswireController.getController().getContext(), new String[] { "Information_Tools", "News_Configuration", ConfigKeys.NEWS_SETTINGS_PAGE });
	}
}
