package obtator.trader.common.tag;

import obtator.ji18n.Messages;

public class MessageTag {
    private final String key;

    public MessageTag(String key) {
        this.key = key;
    }

    public String format(String[] args) {
        return Messages.format(key, args);
    }
}
