package feature.mt.client;

import jclient.ClientApplication;

/**
 * Finds the provider of a news code among the session's news sources.
 */
public class NewsSources {

    public static NewsSource parse(String code) {
        String provider = NewsCodes.providerOf(code);
        feature.rss.newswire.NewsSource known = provider.length() == 0 || !ClientApplication.hasInstance() ? null
                : ClientApplication.getInstance().getServices().getNewsSources().lookup(provider);
        return new NewsSource(provider, known == null ? null : known.getLabel());
    }
}
