package feature.mt.shared.reuters;

import java.util.Properties;

public class TextRequest extends TextQuery {

    public TextRequest() {
    }

    public TextRequest(Properties params) {
        super(params);
    }
}
