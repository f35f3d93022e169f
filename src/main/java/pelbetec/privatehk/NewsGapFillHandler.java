/*
 * Answers news history (gap fill) requests with one generated item per requested marker; every
 * other NewsProvider handler here has an empty body and never calls its callback. When
 * PrivateHotkeyAction.guard is 0, handleHistoryRequest also warns if two requests arrive less than
 * 1000 ms apart. It also warns about markers repeated within a request or since the previous
 * request, using the lastRequestTime and seenMarkers state kept between calls. Item ids come from
 * the static requestCounter.
 */
package pelbetec.privatehk;

import feature.news.BatchCallback;
import feature.news.NewsProvider;
import feature.mt.client.rss.ArticleCallback;
import feature.mt.client.rss.HistoryCallback;
import feature.mt.client.rss.MarkerCallback;
import feature.mt.client.rss.ProviderCallback;
import feature.mt.client.rss.SourceCallback;
import feature.mt.client.rss.SubscriptionCallback;
import feature.mt.shared.NewsException;
import feature.mt.shared.RequestTag;
import feature.mt.shared.history.HistoryBatch;
import feature.mt.shared.reuters.ArticleQuery;
import feature.mt.shared.reuters.MarkerRequest;
import feature.mt.shared.reuters.NewsItem;
import feature.mt.shared.reuters.NewsItemList;
import feature.mt.shared.reuters.NewsMarker;
import feature.mt.shared.reuters.ProviderQuery;
import feature.mt.shared.reuters.SourceQuery;

import java.util.Calendar;
import java.util.HashSet;

import jutils.Logger;

public class NewsGapFillHandler extends NewsProvider {
    /**
     * Static, so ids keep rising across requests and across handler instances: the first item
     * built gets id "1111" and the next gets "1112".
     */
    public static int requestCounter = 1111;
    /**
     * Holds time stamp of the last request received
     */
    private Calendar lastRequestTime;
    /**
     * Holds persistent markers to identify request as duplicate
     */
    private final HashSet seenMarkers = new HashSet();

    public NewsGapFillHandler() {
        super();
    }

    @Override
    public void handleArticleQuery(final ArticleQuery req, final ArticleCallback resp) throws NewsException {
    }

    @Override
    public void handleProviderQuery(final ProviderQuery req, final ProviderCallback resp) throws NewsException {
    }

    @Override
    public void handleMarkerRequest(final MarkerRequest req, final MarkerCallback resp) throws NewsException {
    }

    @Override
    public void handleSourceQuery(final SourceQuery req, final SourceCallback resp) {
    }

    @Override
    public void handleSubscriptionRequest(final MarkerRequest req, final SubscriptionCallback resp) throws NewsException {
    }

    @Override
    public void handleHistoryBatch(final HistoryBatch req, final BatchCallback fill) throws NewsException {
    }

    public void handleHistoryRequest(final MarkerRequest req, final HistoryCallback resp) throws NewsException {

        Calendar now = Calendar.getInstance();
        Logger.info("getHistory request received size: " + req.getMarkerCount() + "" + now.getTime() + " for " + req);

        if (PrivateHotkeyAction.guard == 0) {
            if (this.lastRequestTime != null) {
                // Example: a request at 10.000 s that follows one at 9.500 s gives a delta of 500,
                // which is below 1000, so the warning is logged; the request is still answered.
                long delta = now.getTimeInMillis() - this.lastRequestTime.getTimeInMillis();
                if (delta < 1000) {
                    Logger.info("request for News Gap Fill received quicker then 1 sec since last one - this should not happen");
                }
            }

            // Updated on each request, so the gap is measured against the immediately preceding
            // call.
            this.lastRequestTime = now;
        }

        NewsItemList response = new NewsItemList();

        // Holds the markers of this request only; at the end it replaces seenMarkers.
        HashSet addedMarkers = new HashSet();

        for (int j = 0; j < req.getMarkerCount(); ++j) {
            NewsMarker marker = req.getMarker(j);
            if (PrivateHotkeyAction.guard == 0) {
                // Matching relies on NewsMarker equals and hashCode. A duplicate is only logged;
                // the marker still gets its news item below.
                if (this.seenMarkers.contains(marker) ? true : addedMarkers.contains(marker)) {
                    Logger.info("duplicate marker detected - this should not happen");
                    addedMarkers.add(marker);
                }

                addedMarkers.add(marker);
            }


            // one news item per marker, for the marker's source
            response.add(new NewsItem("backfill responce for source: " + marker.getSource() + " since marker time: " + marker.getTime(), NewsItem.formatTime(now.getTime()),
                    Integer.toString(NewsGapFillHandler.requestCounter++), 2, false, marker.getSource(), new int[]{marker.getId()}));
        }

        // Replacing rather than adding keeps only the last request's markers, so a repeat is
        // caught only between consecutive requests. Example: request one has A and B; request two
        // has B, which is logged as a duplicate; request three has A, which is not logged because
        // seenMarkers now holds only B.
        this.seenMarkers.clear();
        this.seenMarkers.addAll(addedMarkers);


        req.addTag(new RequestTag("foo", "bar"));

        resp.onHistory(response);
    }
}
