/*
 * Handles one configured menu line per call. It parses "key=value" and skips entries with an empty
 * key or value, and it adds a plain label for "separator". It then lets
 * LinkMenuBuilder.dispatchLink add a link-type item, and logs a warning for values that are
 * neither links nor listed keywords.
 */
package jclient.action;

import jutils.KeyValue;
import jutils.Logger;

import obtator.jutils.LineCallback;

class KeyValueHandler implements LineCallback {
    public void accept(String line) {
        final KeyValue kv = LinkMenuBuilder.parseEntry(line);

        if (!Logger.isNotEmpty(kv.getKey()))
            return;

        if (!Logger.isNotEmpty(kv.getValue()))
            return;

        // The lowercased copy is used only for matching; kv keeps the original text that ends up
        // in the added items.
        final String value = kv.getValue().toLowerCase();

        if ("separator".equals(value)) {
            owner.addPlainItem(o, kv);
            return;
        }

        if (owner.dispatchLink(value, o, kv))
            return;

        if (LinkMenuBuilder.getKeywords().contains(value)) // per se
            // supported
            // keywords
            return;

        Logger.logWarning("Uknown keyValue combination:" + kv);
    }

    final ColumnNode o;

    final LinkMenuBuilder owner;

    KeyValueHandler(LinkMenuBuilder owner, ColumnNode o) {
        this.owner = owner;
        this.o = o;
    }
}
