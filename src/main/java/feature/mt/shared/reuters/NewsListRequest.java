package feature.mt.shared.reuters;

import java.util.Properties;

public class NewsListRequest extends HeadlineQuery {

    public NewsListRequest() {
    }

    public NewsListRequest(Properties params) {
        super(params);
    }
}
