/*
 * Static helpers for a news servlet reached over HTTPS. They pick the host and port from the
 * connection kind and the user scope, and build article requests from contract keys and the last
 * publish time seen for each contract. Servlet headline responses become a HeadlineMap keyed by
 * contract. Binary news ticks pushed for an ErrorCodes entry are decoded into NewsEntry objects
 * and then stored, logged, or turned into a new request. Historic, "more" and text-search requests
 * are queued only while news is enabled. Shared static state is the cached news-service answer,
 * the tick-support log flags, the QA-scope flag read at class load, and the suppressed flag.
 */
package feature.rss.reuters;

import feature.mt.shared.ArticleQuery;
import feature.mt.shared.PropertiesQuery;
import feature.mt.shared.ResultListener;
import feature.mt.shared.reuters.ArticleQueryFactory;
import feature.mt.shared.reuters.ArticleRequest;
import feature.mt.shared.reuters.ArticleRequestItem;
import feature.mt.shared.reuters.BriefBatch;
import feature.mt.shared.reuters.DateFormatter;
import feature.mt.shared.reuters.HeadlineResponse;
import feature.mt.shared.reuters.PdfQueryFactory;
import feature.mt.shared.reuters.ResearchView;
import feature.rss.BriefRequest;
import feature.rss.ContractSet;
import feature.rss.ContractSetFactory;
import feature.rss.ContractKey;
import feature.rss.ControlFlags;
import feature.rss.Headline;
import feature.rss.HeadlineMap;
import feature.rss.NewsItem;
import feature.rss.NewsStore;
import feature.rss.ReportingMonitor;
import feature.rss.RequestQueue;
import feature.rss.newswire.NewsContractsSupplier;
import feature.rss.newswire.SourceCapability;
import feature.rss.newswire.NewsSource;
import feature.rss.newswire.NewsContracts;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipInputStream;

import jclient.ClientApplication;
import jclient.Contract2;
import jclient.ErrorCodes;

import jconnection.service.ServiceType;
import jconnection.service.ServiceCategory;
import jconnection.service.ServiceDescriptor;

import jfix.BuildInfo;
import jfix.SecurityType;

import rallero.ContractSupplier;

import jutils.TextUtil;
import jutils.Logger;
import jutils.TimeUtil;

import trader.common.FeatureFlags;
import trader.common.tag.DateTimeTags;

import obtator.jclient.context.IApplicationContext;
import obtator.jutils.RuntimeState;
import obtator.jutils.HttpUrl;
import obtator.trader.common.url.ServerSelection;
import obtator.trader.common.url.ServerType;

public class ReutersNewsClient {

	/**
	 * isTickSupported looks this descriptor up in the service registry to decide whether news
	 * ticks are available.
	 */
	public static final ServiceDescriptor newsService = new ServiceDescriptor("NEWS",
			SecurityType.NEWS, "*", ServiceCategory.DEFAULT);

	/**
	 * Together with tickSupported, this remembers the last logged tick-support result, so
	 * isTickSupported logs only on its first call and whenever the answer changes.
	 */
	private static boolean tickSupportChecked = false;
	private static boolean tickSupported = false;

	/**
	 * Date(1) is one millisecond after the epoch; parseDate returns it when a headline timestamp
	 * is empty or cannot be parsed.
	 */
	private static final Date defaultDate = new Date(1);
	private static final int prodPort = 443;
	private static final int altPort = 8443;
	private static final String prodHost = "newsfeed-a.example";
	
	private static final int qaPort = 9443;
	private static final String qaHost = "newsfeed-b.example";
	public static final int retryCount = 5;
	private static final long pollIntervalMs = 4;
	/**
	 * This is evaluated once at class initialization, so getHost and getPort do not see a later
	 * change of user scope.
	 */
	private static boolean qaScope = ReutersNewsClient.isQaScope();
	/**
	 * Stays null until the market data service is connected; from then on it holds whether the
	 * news service was found, and nothing shown here resets it.
	 */
	private static Boolean marketDataCached;
	public static boolean suppressed = false;

	/**
	 * On a live connection the production host is used unless the user is in QA scope. Off a live
	 * connection, QA scope gets the QA host and every other user gets the NEWS_HOST feature flag
	 * value, which is the only case where that flag matters.
	 */
	public static String getHost()
	{
		String host = prodHost;

		if (isLiveConnection()) {
			if (!qaScope) {
				host = (prodHost);
			} else {
				host = (qaHost);
			}
		} else {
			if (qaScope) {
				host = (qaHost);
			} else {
				host = (FeatureFlags.NEWS_HOST.getValue());
			}
		}

		return host;
	}

	/**
	 * QA scope always gets 9443. Outside QA, a live connection gets altPort 8443 and a non-live
	 * one gets 443, so the same host can be reached on different ports depending on
	 * isLiveConnection.
	 */
	public static int getPort()
	{
		int port = prodPort;

		if (isLiveConnection()) {
			if (!qaScope) {
				port = (altPort);
			} else {
				port = (qaPort);
			}
		} else {
			if (qaScope) {
				port = (qaPort);
			} else {
				port = (prodPort);
			}
		}

		return port;
	}

	/**
	 * The servlet path is appended to the scheme, host and port from getBaseUrl, so the result
	 * follows the same live and QA choices.
	 */
	public static String getServletUrl()
	{
		String servletUrl = null;

		servletUrl = (getBaseUrl() + "/reuters_jsp/ClientServlet");

		return servletUrl;
	}

	private static String getBaseUrl()
	{
		String baseUrl = "https://" + getHost() + ":" + getPort();

		return baseUrl;
	}

	private static ClientApplication getUlContext()
	{
		ClientApplication uLContext = ClientApplication.getInstance();

		return uLContext;
	}

	private static ControlFlags getNewsStore()
	{
		ControlFlags newsStore = getUlContext().getServices().getNewsControl();

		return newsStore;
	}

	/**
	 * No queue is passed, so every last-publish time is null; with isAll false the result is
	 * therefore always empty.
	 */
	public static ArticleRequest buildArticles(ContractKey[] briefs, boolean isAll)
	{
		ArticleRequest articles = buildArticlesFromSince(
				null, briefs, isAll, null);

		return articles;
	}

	public static ArticleRequest buildArticlesFrom(TrackedEventQueue existingNews,
			ContractKey[] briefs, boolean isAll)
	{
		ArticleRequest articles = buildArticlesFromSince(
				existingNews, briefs, isAll, null);

		return articles;
	}

	public static ArticleRequest buildArticlesSince(ContractKey[] briefs, 
			boolean isAll, java.util.Date newsSince)
	{
		ArticleRequest articles = buildArticlesFromSince(
				null, briefs, isAll, newsSince);

		return articles;
	}

	/**
	 * Briefs whose source is EXCLUDED are skipped. Any other brief is added when isAll is set or a
	 * last publish time is known for it. Example: isAll false and two briefs, only one of them
	 * with a recorded publish date, gives a single BriefRequest.
	 */
	public static ArticleRequest buildArticlesFromSince(TrackedEventQueue existingNews,
			ContractKey[] briefs, boolean isAll, java.util.Date newsSince)
	{
		ArticleRequest articles = new ArticleRequest();

		for (int j = 0; j < briefs.length; j++) {
			ContractKey brief = briefs[j];
			
			if (brief.getSource() == NewsSource.EXCLUDED)
				continue;

			String lastPublished = existingNews == null ? 
					null : getPublishedText(existingNews, brief);

			if (isAll || Logger.isNotEmpty(lastPublished))
			{
				String publishedSince = null;

				// When newsSince is null, publishedSince stays null in every request; otherwise
				// all requests carry the same formatted date.
				if (newsSince != null)
					publishedSince = DateFormatter.format(newsSince);

				BriefRequest request = 
						new BriefRequest(brief, lastPublished, publishedSince);

				articles.add(request);
			}
		}

		return articles;
	}

	/**
	 * Unlike buildArticlesFromSince, every non-excluded brief is added whether or not a publish
	 * time is known. existingNews must not be null, because getPublishedText calls it directly.
	 */
	public static BriefBatch buildBatch(String id, 
			TrackedEventQueue existingNews, ContractKey[] briefs)
	{
		BriefBatch batch = new BriefBatch(id);

		for (int j = 0; j < briefs.length; j++) {
			ContractKey brief = briefs[j];

			if (brief.getSource() != NewsSource.EXCLUDED) {
				batch.add(new BriefRequest(brief,
						getPublishedText(existingNews, brief), null));
			}
		}

		return batch;
	}

	/**
	 * True when the application reports live, or when the selected server type is PRIMARY,
	 * SECONDARY or TERTIARY; for any other server type only the application's live flag counts.
	 */
	public static boolean isLiveConnection()
	{
		ServerType connectHd = ServerSelection.getInstance().getServerType();
		boolean isLive = getUlContext().isLive();

		isLive = (isLive || connectHd == ServerType.PRIMARY || connectHd == ServerType.SECONDARY || 
				connectHd == ServerType.TERTIARY);

		return isLive;
	}

	public static boolean isQaScope()
	{
		boolean isQaScope = jclient.ClientApplication.getInstance().getContext().getUserScope() == 
				IApplicationContext.UserScope.QA;

		return isQaScope;
	}

	/**
	 * Copies the queue's contract keys into an array and requests all of them, each with its own
	 * last publish time.
	 */
	public static ArticleRequest buildAllArticles(TrackedEventQueue existingNews)
	{
		ContractKey[] briefs = (ContractKey[]) existingNews.getContracts().
				toArray(new ContractKey[existingNews.getContracts().size()]);

		ArticleRequest articles = buildArticlesFrom(
				existingNews, briefs, true);

		return articles;
	}

	/**
	 * A null return means no publish date is recorded for the brief; buildArticlesFromSince then
	 * adds it only when isAll is set.
	 */
	private static String getPublishedText(TrackedEventQueue existingNews,
			ContractKey brief)
	{
		String publishedText = null;
		Date lastPublished = existingNews.getLastPublished(brief);

		if (lastPublished != null)
		{
			publishedText = DateFormatter.format(lastPublished);
		}

		return publishedText;
	}


	/**
	 * Looks the contract key up in the news control's catalog index by numeric id and news source.
	 */
	private static ContractKey findContract(int contractId, 
			NewsSource contracts)
	{
		ContractKey brief = getUlContext().getServices().
				getNewsControl().getContractCatalog().getIndex().find(contractId, contracts);

		return brief;
	}

	/**
	 * The title gets an "Alert: " prefix for alerts, and the tag line lists the contract ids, so
	 * ids 3 and 5 give "Tags: [3, 5]". A temporary headline with an expiry that has already passed
	 * returns null, which the caller logs. Otherwise the headline gets an ArticleAction bound to
	 * the sink.
	 */
	private static Headline toHeadline(ResearchView research,
			ResultListener sink)
	{
		Date since = parseDate(research);
		String key = research.getId();

		String prefix = research.isAlert() ? "Alert: " : "";
		String suffix = Arrays.toString(
				research.getContractIds());
		String param = null;

		// Non-alert headlines that carry a body get no text
		if (research.isAlert() || !research.hasBody())
		{
			param = "";
		}

		long sinceMilliseconds = toMillis(since);
		Headline headline = new Headline(
				key, prefix + research.getTitle(), 
				"Tags: " + suffix, param, 
				since, sinceMilliseconds,
				resolveHeadlineFlags(research),
				getUlContext().getServices().getNewsSources().lookup(research.getProviderCode()));

		if (headline.isTemporary() && headline.hasExpiry() && 
				ContractSetFactory.isExpired(headline))
		{
			return null;
		}

		headline.setAction(new ArticleAction(headline, 
				sink));

		return headline;
	}


	/**
	 * A null date maps to the current time; any other date maps to its epoch milliseconds.
	 */
	public static long toMillis(Date since)
	{
		long ret;

		ret = (since == null ? TimeUtil.currentTimeMillis() : 
					since.getTime());

		return ret;
	}

	/**
	 * Returns the "article" request URL built from an ArticleQuery, not the article text; an empty
	 * string means the URL could not be built.
	 */
	public static String fetchArticle(String url, ResultListener sink)
	{
		String article = null;

		article = (fetchArticleUrl(ArticleQueryFactory.create(url, sink)));

		return article;
	}

	/**
	 * Any failure while building the "pdf" command URL is logged and an empty string is returned,
	 * so callers never see an exception.
	 */
	public static String fetchPdfUrl(String url, String ext, ResultListener sink)
	{
		String pdfUrl = "";

		try {
			pdfUrl = buildRequestUrl(
					"pdf", PdfQueryFactory.create(url, ext, sink), false).toString();
		} catch (Exception e) {
			Logger.err(e);
		}

		return pdfUrl;
	}

	/**
	 * Before the market data service connects, nothing is cached and the result is false, so later
	 * calls check again. Once connected, the registry lookup is done once and cached. Example:
	 * calls returning false, false, then true log twice, for the first call and for the change.
	 */
	public static boolean isTickSupported()
	{
		Boolean marketData = marketDataCached;
		boolean marketDataBool;

		if (marketData == null)
		{
			if (getUlContext().getServiceRegistry().isConnected(ServiceType.MARKET_DATA))
            {
				marketDataCached = getUlContext().getServiceRegistry().findService(newsService) != null;
			}
		}

		if (marketDataCached == null) {
			marketDataBool = (false);
		}
		else
		{
			marketDataBool = (marketDataCached ? true : false);
		}

		Boolean marketDataNow = marketDataBool;

		// Log only the first result and later changes
		if (tickSupportChecked && tickSupported == marketDataNow)
		{
			marketDataBool = (marketDataNow);
			
			return marketDataBool;
		}

		Logger.log("Reuters Tick Support: " + marketDataNow);

		tickSupportChecked = true;
		tickSupported = marketDataNow;

		marketDataBool = (marketDataNow);
		
		return marketDataBool;
	}

	/**
	 * Prepending "" turns the timestamp into text. Empty text or any parse exception yields
	 * defaultDate, with a warning in the parse case.
	 */
	private static Date parseDate(ResearchView research)
	{
		Date headlateDateTime;

		String dateTime = "" + research.getTimestamp();

		if (!Logger.isNotEmpty(dateTime)) {
			headlateDateTime = defaultDate;
			
			return headlateDateTime;
		}

		try
		{
			headlateDateTime = DateFormatter.parse(dateTime);
			
			return headlateDateTime;
		}
		catch (Exception e)
		{
			Logger.warning("Cannot parse date from " + 
					research + ": " + e.getClass().getName() + " " + e.getMessage());

			headlateDateTime = defaultDate;
			
			return headlateDateTime;
		}
	}

	/**
	 * Flags are parsed from the headline id only for providers that ContractSetFactory marks as
	 * flagged and only when the id is non-empty; every other case gets 0.
	 */
	private static int resolveHeadlineFlags(ResearchView research)
	{
		int resolvedFlags;

		String headline = research.getId();

		resolvedFlags = (ContractSetFactory.isFlaggedProvider(
				research.getProviderCode()) && Logger.isNotEmpty(
						headline)) ? ContractSetFactory.parseFlags(headline) : 0;

		return resolvedFlags;
	}

	/**
	 * Same as fetchArticle, but for a query that is already built; on any exception it logs and
	 * returns an empty string.
	 */
	public static String fetchArticleUrl(ArticleQuery query)
	{
		String key = "";

		try {
			key = 
					buildRequestUrl("article", query, 
							false).toString();
		} catch (Exception e) {
			Logger.err(e);
		}

		return key;
	}

	/**
	 * Each accepted research item becomes one Headline, stored under every contract id that the
	 * original request also contains. Example: ids [3, 5] with only 5 requested give one entry.
	 * Rejected items and expired temporary headlines are logged, the latter only when news tracing
	 * is on.
	 */
	public static HeadlineMap buildArticlesFromSince(ArticleRequest existingNews,
			HeadlineResponse response, ResultListener sink)
	{
		HeadlineMap headlines = new HeadlineMap();

		for (int j = 0; j < response.size(); j++) {
			ResearchView research = response.get(j);

			if (Headline.isAccepted(research)) {
				Headline headline = toHeadline(research, sink);

				if (headline != null)
				{
					for (int contractId : research.getContractIds()) {
						
						if (!existingNews.containsContract(contractId))
							continue;

						ContractKey contract = findContract(contractId, 
								headline.getSource());

						headlines.put(contract, headline);
					}
				}
				else if (getUlContext().getLogSettings().isNewsTraceEnabled())
				{
					Logger.warning("Expired temporary headilne is ignored: " + 
							research);
				}
			}
			else
			{
				Logger.log("Headline has been ignored: " + research);
			}
		}

		return headlines;
	}

	/**
	 * The parameter order is cmd, url_key, fingerprint, query, an optional zip=true, then version.
	 * Every value except cmd is URL-encoded as UTF-8, so cmd must already be URL-safe.
	 */
	public static URL buildRequestUrl(String cmd, ArticleQuery query, boolean encode)
			throws MalformedURLException, UnsupportedEncodingException
	{
		boolean wasSuppressed = suppressed;
		String url1 = getServletUrl();

		StringBuilder sourceUrl = new StringBuilder();

		sourceUrl.append(url1);
		sourceUrl.append("?");
		sourceUrl.append("cmd=");
		sourceUrl.append(cmd);
		sourceUrl.append("&");
		sourceUrl.append("url_key=");
		sourceUrl.append(URLEncoder.encode(query.getCredentials().getUrlKey(), "UTF-8"));
		sourceUrl.append("&");
		sourceUrl.append("fingerprint=");
		sourceUrl.append(URLEncoder.encode(query.getCredentials().getFingerprint(), "UTF-8"));
		sourceUrl.append("&");
		sourceUrl.append("query=");
		sourceUrl.append(URLEncoder.encode(query.getQuery(),"UTF-8"));
		sourceUrl.append(encode?"&zip=true":"");
		sourceUrl.append("&");
		sourceUrl.append("version=");
		sourceUrl.append(URLEncoder.encode(BuildInfo.VERSION, "UTF-8"));

		URL imageUrl = new URL(sourceUrl.toString());

		// Flips the shared flag when the runtime switch is set
		if (RuntimeState.toggled) {
			suppressed = !wasSuppressed;
		}

		return imageUrl;
	}

	/**
	 * Credentials are checked before any network call. An empty fingerprint with a non-empty url
	 * key returns that key as error_code; both empty gives "Null UrlKey". Otherwise the parameters
	 * are POSTed and the reply is loaded as properties; a load failure is only logged, so the
	 * returned object may be empty or partial.
	 */
	public static Properties fetchProperties(String cmd, PropertiesQuery query, boolean zip1)
        throws IOException
	{
		Properties props = new Properties();

		if (Logger.isEmpty(query.getCredentials().getFingerprint()))
		{
			if (Logger.isNotEmpty(query.getCredentials().getUrlKey())) {
				props.put("error_code", query.getCredentials().getUrlKey());
				return props;
			}
		}

		if (Logger.isEmpty(query.getCredentials().getFingerprint()))
		{

			if (Logger.isEmpty(query.getCredentials().getUrlKey())) {
				props.put("error_code", "Null UrlKey");
				return props;
			}
		}

		// Values are URL-encoded here because openPostStream writes them into the form body
		// unchanged.
		HashMap addParams = new HashMap();

		addParams.put("cmd", cmd);
		addParams.put("url_key",
				URLEncoder.encode(query.getCredentials().getUrlKey(), "UTF-8"));
		addParams.put("fingerprint",
				URLEncoder.encode(query.getCredentials().getFingerprint(), "UTF-8"));
		addParams.put("query",
				URLEncoder.encode(query.getQuery(), "UTF-8"));

		addParams.put("version", URLEncoder.encode(BuildInfo.VERSION, "UTF-8"));

		if (zip1) {
			addParams.put("zip", "true");
		}

		HttpUrl httpUrl = new HttpUrl(
				getServletUrl());
		InputStream stream = openPostStream(httpUrl, 
				addParams);

		if (zip1) {
			ZipInputStream zipStream = new ZipInputStream(
					stream);
			// getNextEntry must run before reading, because it positions the stream at the first
			// entry's data; any later entries are never read.
			zipStream.getNextEntry();

			stream = zipStream;
		}

		try
		{
			props.load(stream);
		}
		catch (Exception e) {
			Logger.log("Properties:" + stream);
		}

		return props;
	}

	/**
	 * Runs the same credential checks and POST as fetchProperties, but stores the whole reply body
	 * as a byte array under the cmd key instead of parsing it.
	 */
	public static Properties fetchPropertiesRaw(String cmd, PropertiesQuery query, boolean zip1)
        throws IOException
	{
		Properties props = new Properties();

		if (Logger.isEmpty(query.getCredentials().getFingerprint()))
		{
			if (Logger.isNotEmpty(query.getCredentials().getUrlKey())) {
				props.put("error_code", query.getCredentials().getUrlKey());
				return props;
			}
		}

		if (Logger.isEmpty(query.getCredentials().getFingerprint()))
		{

			if (Logger.isEmpty(query.getCredentials().getUrlKey())) {
				props.put("error_code", "Null UrlKey");
				return props;
			}
		}

		HashMap addParams = new HashMap();
		addParams.put("cmd", cmd);
		addParams.put("url_key",
				URLEncoder.encode(query.getCredentials().getUrlKey(), "UTF-8"));
		addParams.put("fingerprint",
				URLEncoder.encode(query.getCredentials().getFingerprint(), "UTF-8"));
		addParams.put("query",
				URLEncoder.encode(query.getQuery(), "UTF-8"));
		addParams.put("version", URLEncoder.encode(BuildInfo.VERSION, "UTF-8"));

		if (zip1) {
			addParams.put("zip", "true");
		}

		HttpUrl httpUrl = new HttpUrl(
				getServletUrl());
		InputStream stream = openPostStream(httpUrl, 
				addParams);

		if (zip1) {
			ZipInputStream zipStream = new ZipInputStream(
					stream);
			zipStream.getNextEntry();

			stream = zipStream;
		}

		try
		{
			ByteArrayOutputStream tmpOs = new ByteArrayOutputStream(1024);
			byte[] b = new byte[1024];

			// read returns -1 at end of stream, which ends the loop; each chunk of up to 1024
			// bytes is appended in order.
			int n = stream.read(b);

			while (n > 0)
			{
				tmpOs.write(b, 0, n);
				n = stream.read(b);
			}

			props.put(cmd, tmpOs.toByteArray());
		}
		catch (Exception e)
		{
			Logger.log("Properties:" + stream);
		}

		return props;
	}

	/**
	 * Logs the raw bytes when tracing is on, decodes exactly one NewsEntry from them, and hands it
	 * to handleNewsItem.
	 */
	public static void onNewsReceived(byte[] rawBytes, ErrorCodes ec)
		{

			logRawBytes("News Entry Received", ec, rawBytes);

			DataInputStream dis = new DataInputStream(new ByteArrayInputStream(
					rawBytes));

			NewsEntry entry = new NewsEntry(dis);

			handleNewsItem(ec, entry);
		}

		/**
		 * An empty entry makes the monitor request the contract's articles again. A non-empty
		 * entry is resolved to a contract key: version 7 and later go straight to processEntry,
		 * and older versions are turned into a Headline and added to the news store.
		 */
		private static void handleNewsItem(ErrorCodes ec, NewsEntry entry)
		{
			if (getUlContext().getLogSettings().isNewsTraceEnabled()) {
				String text = entry.isEmpty() ? "empty" : TextUtil.concat(new String[] {
						entry.getId() + " " + entry.getSource().getLabel() });

				Logger.log(TextUtil.concat(new String[] {
						"Received News Tick for EC - ", 
						ec.getDisplayName(), ": ", text }));
			}

			Contract2 contract = ec.getContract();

			if (entry.isEmpty())
			{
				ArticleRequest existingNews = contract.getArticleRequest();
				getNewsStore().getMonitor().request(existingNews);
			}
			else
			{
				int contractId;

				// A news contract id of 0 means none is set, so the plain contract id is used.
				if (ec.getNewsContractId() != 0) {
					contractId = ec.getNewsContractId();
				} else {
					contractId = ec.getContractId();

				}

				ContractKey brief = 
						getNewsStore().getContractCatalog().getIndex().
						find(contractId, entry.getSource());

				if (getUlContext().getLogSettings().isNewsDebugEnabled()) {
					Logger.warning("Read news for " + brief);
				}

				// The early return keeps newer entries out of the headline path below.
				if (entry.getVersion() >= 7)
				{
					getNewsStore().processEntry(ec, 
							entry.getPayload(), false);
					return;
				}

				// A null headline here means a temporary item that has already expired.
				Headline headline = entry.toHeadline();

				if (headline != null)
				{
					headline.setAction(
							new NewsTickAction(headline));

					NewsItem logItem = new NewsItem(headline);
					getNewsStore().getStore().add(
							brief, logItem);
				}
				else if (getUlContext().getLogSettings().isNewsTraceEnabled())
				{
					Logger.warning("Expired temporary news for " + brief + 
							" is ignored: " + entry.getId());
				}
			}
		}

		/**
		 * With at least 4 bytes, the first int is an entry count. A count of 0 means a single
		 * entry follows the count. With fewer than 4 bytes, one entry is read from the start.
		 * Example: a count of 3 reads an entry, skips 4 bytes, reads an entry, skips 4 bytes, then
		 * reads the last entry. An IOException stops the loop, but entries already handled stay
		 * handled.
		 */
		public static void onWideNewsReceived(byte[] rawBytes, ErrorCodes ec)
		{
			logRawBytes("Wide News Received", ec, rawBytes);

			DataInputStream dis = new DataInputStream(new ByteArrayInputStream(
					rawBytes));
			try
			{
				Integer counter = 0;

				if (rawBytes.length >= 4)
				{
					counter = dis.readInt();
				}

				if (counter == 0) {
					NewsEntry entry = new NewsEntry(dis);
					handleNewsItem(ec, entry);
				} else {
					for (int i = 0; i < counter.intValue(); i++)
					{
						// Entries after the first are preceded by a 4-byte field
						if (i > 0) {
							dis.skip(4L);
						}

						NewsEntry entry = new NewsEntry(
								dis);
						handleNewsItem(ec, entry);
					}
				}
			}
			catch (IOException e) {
				Logger.err(e);
			}
		}

		/**
		 * Returns null when news sources are disabled. Otherwise it marks the record as loading in
		 * the news store, as long as the set has contracts, then queues a HistoricRequest and
		 * returns it as the completion latch.
		 */
		public static CompletionLatch pushHeadlinesHistoric(
				RequestQueue pushList,
				ContractSet contracts
            )
		{
			DeadlockMonitor watchDog = 
					getNewsStore().getMonitor();
			feature.rss.NewsStore status =
					getNewsStore().getStore();
			String recordId = contracts.getId();
			boolean marketDataMode = getUlContext().getServices().getNewsSources().isNewsEnabled();

			if (!marketDataMode)
			{
				return null;
			}

			if (!contracts.getContracts().isEmpty())
			{
				getNewsStore().getStore().setStatus(recordId,
						DateTimeTags.NEWS_STATUS.getText());
			}

			HistoricRequest listener = new HistoricRequest(
					contracts, "historic", 
					contracts, watchDog, status, recordId);

			pushList.add(listener);

			return listener;
		}

		/**
		 * Follows the same pattern as pushHeadlinesHistoric, but the loading status is set on the
		 * ContractSet itself and the request gets neither the store nor a record id.
		 */
		public static CompletionLatch createMoreRequest(RequestQueue pushList,
				ContractSet contracts)
		{
			DeadlockMonitor watchDog = 
					getNewsStore().getMonitor();

			boolean marketDataMode = getUlContext().getServices().getNewsSources().isNewsEnabled();

			if (!marketDataMode)
			{
				return null;
			}

			if (!contracts.getContracts().isEmpty())
			{
				contracts.setStatus(DateTimeTags.NEWS_STATUS.getText());
			}

			MoreRequest listener = new MoreRequest(contracts, "more", contracts, watchDog);

			pushList.add(listener);

			return listener;
		}

		/**
		 * Follows the same pattern as pushHeadlinesHistoric, adding the search text and the
		 * searchAll choice to a queued TextSearchRequest.
		 */
		public static CompletionLatch createTextSearchRequest(
				RequestQueue pushList,
				ContractSet contracts, String searchQuery, 
				boolean searchAll
            )
		{
			DeadlockMonitor watchDog = 
					getNewsStore().getMonitor();
			feature.rss.NewsStore status =
					getNewsStore().getStore();
			String recordId = contracts.getId();
			boolean marketDataMode = getUlContext().getServices().getNewsSources().isNewsEnabled();

			if (!marketDataMode)
			{
				return null;
			}

			if (!contracts.getContracts().isEmpty())
			{
				getNewsStore().getStore().setStatus(
						recordId, DateTimeTags.NEWS_STATUS.getText());
			}

			TextSearchRequest listener = new TextSearchRequest(contracts, 
					"text_search", 
					contracts, watchDog, 
					searchQuery, searchAll, status, recordId);
			pushList.add(listener);

			return listener;
		}

		/**
		 * Sends a form-encoded POST and returns the response stream, which the caller must close.
		 * Values are written without further encoding, so they must already be URL-encoded. The
		 * output is closed before getInputStream, which completes the request.
		 */
		public static InputStream openPostStream(HttpUrl url,
				HashMap addParams) throws IOException
		{
			URLConnection newUrl = url.openConnection();

			newUrl.setDoInput(true);
			newUrl.setDoOutput(true);
			newUrl.setUseCaches(false);

			newUrl.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");

			// While debugging, both timeouts are 3600000 ms, which is one hour.
			if (Logger.isDebugging())
			{
				newUrl.setReadTimeout(3600000);
				newUrl.setConnectTimeout(3600000);
			}

			StringBuffer postContent = new StringBuffer();
			Iterator keyIter = addParams.keySet().iterator();
			while (keyIter.hasNext())
			{
				String key = (String)keyIter.next();

				if (postContent.length() != 0) {
					postContent.append("&");
				}

				postContent.append(key).append("=")
					.append((String)addParams.get(key));
			}

			DataOutputStream outWriter = new DataOutputStream(
					newUrl.getOutputStream());

			outWriter.writeBytes(postContent.toString());
			outWriter.flush();
			outWriter.close();

			InputStream input = newUrl.getInputStream();

			return input;
		}

		/**
		 * A NewsContracts supplier contributes its own capabilities; any other supplier is treated
		 * as NEWS only. For each capability, enabled and subscribed sources are collected. In
		 * FILTERED mode only codes in the selection's source list are kept. The HashSet drops
		 * codes that appear under more than one capability.
		 */
		public static HashSet collectSourceIds(ContractSupplier sources)
		{
			HashSet ids = new HashSet();
			boolean singleSelection = sources instanceof NewsContracts;
			NewsContracts selected = null;
			HashSet newsSources = new HashSet();

			if (singleSelection) {
				selected = (NewsContracts)sources;
				newsSources.addAll(selected.getCapabilities());
			} else {
				newsSources.add(SourceCapability.NEWS);
			}

			Iterator capabilityIter = newsSources.iterator();

			while (capabilityIter.hasNext())
			{
				SourceCapability sourceType = (SourceCapability)capabilityIter.next();

				Iterator sourceIter = getUlContext().getServices()
				.getNewsSources().getSources(sourceType).
				iterator();

				while (sourceIter.hasNext())
				{
					NewsSource source = (NewsSource)sourceIter.next();

					if (!source.isEnabled())
						continue;

					if (source.isSubscribed())
					{
						if (selected == null) {
							ids.add(source.getCode());
							continue;
						}

						if (selected.getMode() != NewsContractsSupplier.Mode.FILTERED || 
								selected.getSourceCodes().contains(source.getCode()))
						{
							ids.add(source.getCode());
						}
					}

				}
			}

			return ids;
		}

		/**
		 * Only runs when news tracing is on. Bytes are printed as signed decimals separated by
		 * spaces, so {1, -2} gives "byte array: [1 -2]".
		 */
		private static void logRawBytes(String message, ErrorCodes ec,
				byte[] rawBytes)
		{
			if (getUlContext().getLogSettings().isNewsTraceEnabled()) {
				Logger.log(TextUtil.concat(new String[] {
						message, " for EC: ", ec.getDisplayName() }));

				StringBuilder buffer = new StringBuilder();
				buffer.append("byte array: [");

				for (int i = 0; i < rawBytes.length; i++)
				{
					if (i != 0) {
						buffer.append(" ");
					}

					buffer.append(rawBytes[i]);
				}

				buffer.append("]");

				Logger.log(buffer.toString());
			}
		}

		/**
		 * Builds a comma-separated list of provider display names for the sources the set
		 * contains, in getAll order; the result is empty when none match.
		 */
		private static String joinSourceNames(ContractSet contracts)
		{
			StringBuilder text = new StringBuilder();

			for (NewsSource source : (List<NewsSource>) getUlContext().getServices().
					getNewsSources().getAll())
			{
				if (!contracts.contains(source))
				{
					continue;
				}

				if (text.length() != 0) {
					text.append(", ");
				}

				text.append(
						source.getProvider().getDisplayName());
			}

			return text.toString();
		}

		/**
		 * Each symbol is appended after ", ", and then the label is inserted at the front. So
		 * symbols A and B give the label followed by ", A, B", and an empty set gives the label
		 * alone.
		 */
		private static String joinSubscriberNames(
				ContractSet contracts)
		{
			StringBuilder value = new StringBuilder();

			Iterator contractIter = contracts.getContracts().iterator();

			while (contractIter.hasNext())
			{
				ErrorCodes ec = (ErrorCodes)contractIter.next();

				value.append(", ");
				value.append(ec.getSymbol());
			}

			value.insert(0, DateTimeTags.CONTRACTS_LABEL.getText());

			return value.toString();
		}

		/**
		 * Joins the set id and the indicator with a pipe, so id 7 and indicator "more" give
		 * "7|more".
		 */
		private static String buildKey(ContractSet contracts, 
				String indicator)
		{
			StringBuilder sb = new StringBuilder();

			sb.append(contracts.getId());
			sb.append("|");
			sb.append(indicator);

			return sb.toString();
		}


		/**
		 * PDF headlines open the "pdf" URL, with the source code passed as the extension; all
		 * other headlines open the "article" URL. Both pass the servlet URL as the second
		 * argument. If the URL cannot be built, an empty string is opened.
		 */
		private static void pushHeadline(Headline entry,
				ReportingMonitor pushList, ResultListener sink)
		{
			if (entry.isPdf())
			{
				pushList.open(
						fetchPdfUrl(entry.getArticleId(), entry
								.getSource().getCode(), sink), 
						getServletUrl());
			}
			else
			{
				pushList.open(
						fetchArticle(entry.getArticleId(), sink), 
						getServletUrl());
			}
		}

	/**
	 * True as soon as any item has either a last publish time or a since date; false for an empty
	 * request, or when every item lacks both.
	 */
	public static boolean buildAllArticlesFlag(ArticleRequest articles)
	{
		boolean allArticlesFlag = false;

		for (ArticleRequestItem article : (Iterable<ArticleRequestItem>) articles)
		{
			if (!Logger.isNotEmpty(article.getLastPublished()) && 
				!Logger.isNotEmpty(article.getPublishedSince()))
			{
				continue;
			}

			allArticlesFlag = true;

			break;
		}

		return allArticlesFlag;
	}

	/**
	 * Package-level wrappers like this one expose the private helpers to other classes in the
	 * package without changing them.
	 */
	static void pushHeadlineStatic(Headline entry,
			ReportingMonitor pushList, ResultListener sink)
	{
		pushHeadline(entry, pushList, sink);
	}

	static ClientApplication getContext()
	{
		return getUlContext();
	}

	static String describeSources(ContractSet contracts)
	{
		return joinSourceNames(contracts);
	}

	static String describeSubscribers(ContractSet contracts)
	{
		return joinSubscriberNames(contracts);
	}

	static String makeKey(ContractSet contracts, String indicator)
	{
		return buildKey(contracts, indicator);
	}
}
