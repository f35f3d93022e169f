package feature.rss.details;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import java.nio.charset.StandardCharsets;

import jclient.ClientApplication;

import jutils.Logger;

import feature.mt.client.rss.ArticleListener;
import feature.mt.shared.reuters.ArticleRequest;
import feature.mt.shared.reuters.NewsArticle;
import feature.mt.shared.reuters.ReutersArticle;
import feature.news.NewsSession;
import feature.rss.ContractSetFactory;

import trader.common.factory.ApplicationFactory;

/**
 * Loads the content of news holders. Paid news asks the session's news requests for the article
 * text by its event id; an RSS item already carries its text in its description.
 */
public class NewsreadContentMgr {

    public static final NewsreadContentMgr PAID_NEWS = new NewsreadContentMgr("PAID_NEWS", true);
    public static final NewsreadContentMgr RSS = new NewsreadContentMgr("RSS", false);

    private final String code;
    private final boolean paid;
    private final Set contents = Collections.synchronizedSet(new HashSet());

    private NewsreadContentMgr(String code, boolean paid) {
        this.code = code;
        this.paid = paid;
    }

    public String code() {
        return code;
    }

    /** The manager of a code; an unknown code is RSS. */
    public static NewsreadContentMgr getContentMgr(String code) {
        return PAID_NEWS.code.equals(code) ? PAID_NEWS : RSS;
    }

    /** The holders whose content is loading or shown. */
    public int getContentCount() {
        return contents.size();
    }

    /** Loads the holder's content. */
    public void updateContent(NewsreadContentHolder holder) {
        contents.add(holder);
        if (paid) {
            request(holder, holder.getEventId());
            return;
        }
        String text = holder.getDescription() == null ? "" : holder.getDescription();
        NewsreadContentHolder.deliver(holder, new NewsArticle(holder.getTitle(),
                ContractSetFactory.formatDate(holder.getPublishDate(), false), holder.getEventId(), 0, null,
                text.getBytes(StandardCharsets.UTF_8)));
    }

    public void contentDestroyed(NewsreadContentHolder holder) {
        contents.remove(holder);
    }

    /**
     * Asks for the article of the event id (the holder's own, or a page of it) and hands the answer
     * to the holder; a failure goes to the holder, which retries.
     */
    void request(final NewsreadContentHolder holder, final String eventId) {
        if (!paid) {
            updateContent(holder);
            return;
        }
        ApplicationFactory factory = ClientApplication.getInstance().service(ApplicationFactory.class);
        NewsSession session = factory == null ? null : factory.getMtSession();
        if (session == null) {
            NewsreadContentHolder.failLoad(holder, "no news session");
            return;
        }
        try {
            session.requestArticle(new ArticleRequest(eventId, null, holder.getSource(), "en"), new ArticleListener() {
                public void onArticle(ReutersArticle result) {
                    byte[] body = result.getBody() == null ? new byte[0] : result.getBody().getBytes(StandardCharsets.UTF_8);
                    ContractSetFactory.decodeBody(eventId, body);
                    String title = Logger.hasText(result.getHeadline()) ? result.getHeadline() : holder.getTitle();
                    NewsreadContentHolder.deliver(holder, new NewsArticle(title,
                            ContractSetFactory.formatDate(holder.getPublishDate(), false), eventId, 0, null, body));
                }

                public void onError(String message) {
                    NewsreadContentHolder.failLoad(holder, message);
                }
            });
        } catch (Exception e) {
            NewsreadContentHolder.failLoad(holder, String.valueOf(e.getMessage()));
        }
    }
}
