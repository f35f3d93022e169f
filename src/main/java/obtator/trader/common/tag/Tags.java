package obtator.trader.common.tag;

import obtator.ji18n.Messages;

public enum Tags {
    LOGIN_INFO("Login_info");

    private final String key;

    Tags(String key) {
        this.key = key;
    }

    public String getHtml() {
        return "<html>" + Messages.get(key) + "</html>";
    }
}
