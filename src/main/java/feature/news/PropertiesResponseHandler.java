/*
 * Fetches a Properties result from a URL through HmdsNewsSupplier and reports it to a
 * PropertiesListener. If the result has an error_code entry, that entry's value goes to onError;
 * otherwise the properties are wrapped in a NewsResponse and passed to the transport's deliver.
 */
package feature.news;

import java.util.Properties;

import feature.mt.client.NewsResponse;
import feature.mt.client.news.PropertiesListener;
import feature.mt.shared.RequestParameters;
import feature.mt.shared.ResultListener;

class PropertiesResponseHandler implements ResponseHandler
{

	final RequestParameters config;
	final HmdsNewsSupplier transport;
	final String url;
	final PropertiesListener listener;

	PropertiesResponseHandler(HmdsNewsSupplier transport, RequestParameters config, String url, PropertiesListener listener)
	{
		this.transport = transport;
		this.config = config;
		this.url = url;
		this.listener = listener;
	}

	@Override
	public void execute(ResultListener listener)
	{
		// Set on config before the fetch, because the fetch is given this config.
		config.setResultListener(listener);
		try
		{
			Properties properties = HmdsNewsSupplier.fetchProperties(url, config);
			if (properties.containsKey("error_code"))
				this.listener.onError(properties.getProperty("error_code"));
			else
				this.transport.deliver(new NewsResponse(properties), this.listener);
		}
		catch (Exception e)
		{
			// Exceptions from the fetch or the delivery both end up in the listener's onError.
			this.listener.onError(e.getMessage());
		}
	}

}
