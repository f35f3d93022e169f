/*
 * Line callback used by LinkMenuBuilder.getFirstUrl that collects the value of each "Quick Start
 * Guide" entry.
 */
package jclient.action;

import jutils.ArString;
import jutils.KeyValue;

import obtator.jutils.LineCallback;

class QuickStartCollector implements LineCallback {
    public void accept(String line) {
        final KeyValue kv = LinkMenuBuilder.parseEntry(line);

        if ("Quick Start Guide".equalsIgnoreCase(kv.getKey()))
            if (kv.getValue().toLowerCase().startsWith("http://"))
                results.add(kv.getValue());
    }

    QuickStartCollector(LinkMenuBuilder owner, ArString results) {
        owner_ = owner;
        this.results = results;
    }

    final LinkMenuBuilder owner_;
    final ArString results;
}
