package feature.mt.client.news;

import solleza.xml.QueryResponse;

/**
 * The XML header of a news answer.
 */
public class NewsResponse extends QueryResponse {
}
