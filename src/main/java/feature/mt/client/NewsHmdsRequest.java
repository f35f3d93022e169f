package feature.mt.client;

import rallero.paced.PacedRequest;

/**
 * A news request sent through the paced HMDS supplier; its parameters are those of the built
 * response.
 */
public class NewsHmdsRequest implements PacedRequest {

    private final NewsResponse params;
    private volatile boolean finished;

    public NewsHmdsRequest(NewsResponse params) {
        this.params = params;
    }

    public NewsResponse getParams() {
        return params;
    }

    public PacedRequest copy() {
        return new NewsHmdsRequest(params);
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public String toString() {
        return "NewsHmdsRequest" + params.getProperties();
    }
}
