package jclient.action;

import feature.ssoserver.SsoAction;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

import javax.swing.JMenuItem;

import jutils.ArString;
import jutils.KeyValue;
import jutils.Logger;
import jutils.TextUtil;

public class LinkMenuBuilder {

    private static final String QUICK_START_GUIDE = "Quick Start Guide";
    private static final String SEPARATOR = "separator";
    private static final String HTTP_PREFIX = "http://";
    private static final String HTTPS_PREFIX = "https://";
    private static final String MAILTO_PREFIX = "mailto:";
    private static final String WWW_PREFIX = "www.";
    private static final String ACCTMGMT_PREFIX = "acctmgmt://";

    /**
     * KeyValueHandler compares its lowercased value against this list and, on a match, skips the
     * line with no item and no warning.
     */
    private static final List KEYWORDS = Arrays.asList(new String[]{
            "enddeprecated",
            "deprecated",
            "emptySeparator",
            "headerSeparator",
            "endsubmenu",
            "submenu"
    });

    protected ArString getItems() {
        return items;
    }

    /**
     * Copies the entries in order; a null array throws NullPointerException at entries.length.
     */
    public LinkMenuBuilder(String[] entries) {
        int i = 0;
        while (i < entries.length) {
            items.add(entries[i]);
            i++;
        }
    }

    /**
     * Splits at the first "=" and trims both sides, so "Help = x=y" gives the key "Help" and the
     * value "x=y". A line without "=" gives the trimmed line as key and an empty value, which
     * KeyValueHandler then skips.
     */
    public static final KeyValue parseEntry(String entry) {
        final int index = entry.indexOf("=");

        if (index < 0)
            return new KeyValue(entry.trim(), "");

        return new KeyValue(entry.substring(0, index).trim(),
                entry.substring(index + 1).trim());
    }

    /**
     * Returns the Quick Start Guide address only when exactly one matching line exists; none or
     * several give null.
     */
    public String getFirstUrl() {
        final ArString results = new ArString();

        getItems().each(new QuickStartCollector(this, results));

        if (results.size() == 1)
            return results.getString(0);

        return null;
    }

    public void addItems(ColumnNode o) {
        items.each(new KeyValueHandler(this, o));
    }

    /**
     * Names the item only in debug mode, replacing each punctuation or whitespace character with
     * "_", so "Quick Start Guide" becomes "Quick_Start_Guide".
     */
    protected static JMenuItem setSafeName(JMenuItem item, String name) {
        if (Logger.isDebug())
            item.setName(name.replaceAll("[\\p{Punct}\\p{Space}]", "_"));

        return item;
    }

    /**
     * value arrives lowercased from KeyValueHandler, so the prefix tests ignore case while kv
     * still carries the original text. The first matching branch wins, and false means no item was
     * added, so the caller goes on to the keyword check.
     */
    protected boolean dispatchLink(String value, ColumnNode o, KeyValue kv) {
        boolean isLink = false;

        if (value.startsWith(HTTP_PREFIX) ||
                value.startsWith(HTTPS_PREFIX)) {
            addLinkItem(o, kv);

            isLink = true;
        }

        else if (value.toLowerCase().startsWith(WWW_PREFIX)) {
            final KeyValue kv2 = new KeyValue(kv.getKey(),
                    HTTP_PREFIX + kv.getValue());

            addLinkItem(o, kv2);

            isLink = true;
        }

        else if (value.startsWith(MAILTO_PREFIX)) {
            // mailto: is the only kind whose query part gets encoded before the item is added.
            addUrlItem(o, kv, true);

            isLink = true;
        }

        else if (value.startsWith(ACCTMGMT_PREFIX)) {
            addAccountItem(o, kv);

            isLink = true;
        }

        else if (SsoAction.isSsoUrl(value)) {
            addEmailItem(o, kv);
            isLink = true;
        }

        return isLink;
    }

    protected void addPlainItem(ColumnNode o, KeyValue kv) {
        final String name = Logger.toDisplayName(kv.getKey());

        o.addLabel(name);
    }

    @SuppressWarnings("restriction")
    protected void addUrlItem(ColumnNode o, KeyValue kv,
                              boolean encodeQuery) {
        // Each value after "=" in the query is URL-encoded as UTF-8, with "+" turned into "%20",
        // while keys are kept as they are. For example "mailto:a?subject=Hi there" becomes
        // "mailto:a?subject=Hi%20there".
        if (encodeQuery) {
            final String url = kv.getValue();
            // indexOf returns -1 when there is no "?", so queryStart is 0 and encoding is skipped.
            final int queryStart = 1 + url.indexOf("?");

            if (queryStart >= 1) {
                final String query = url.substring(queryStart);

                try {
                    final String[] pairs = Logger.split(query, "&");
                    final StringBuilder buffer = new StringBuilder();
                    int i = 0;

                    while (i < pairs.length) {
                        // A pair without "=" makes pair[1] throw; the catch then keeps the
                        // unencoded URL.
                        final String[] pair = Logger.split(pairs[i],
                                "=");

                        if (i > 0)
                            buffer.append("&");

                        buffer.append(pair[0]);
                        buffer.append("=");
                        buffer.append(URLEncoder.encode(pair[1], "UTF-8").replace("+", "%20"));

                        i++;
                    }

                    final String encoded = buffer.toString();

                    // url.substring(0, queryStart) keeps everything up to and including the "?",
                    // and the encoded pairs are appended after it.
                    kv = new KeyValue(kv.getKey(),
                            url.substring(0, queryStart) + encoded
                    );
                }


                catch (Exception ex) {
                    Logger.warn(TextUtil.concat(new String[]{
                            "could not encode url: ",
                            kv.getValue(),
                            " with UTF-8"
                    }), ex);
                }
            }
        }

        addLinkItem(o, kv);
    }

    protected void addLinkItem(ColumnNode o, KeyValue kv) {
        o.add(setSafeName(new CorporateHotkeyEntry(this, Logger.toDisplayName(kv.getKey()), kv).createItem(), kv.getKey()));
    }

    private void addAccountItem(ColumnNode o, KeyValue kv) {
        final String account = kv.getValue().length() > ACCTMGMT_PREFIX.length() ?
                kv.getValue().substring(ACCTMGMT_PREFIX.length()) : "";

        if (Logger.isNotEmpty(account))
            o.add(setSafeName(new AccountMgmtEntry(this, Logger.toDisplayName(kv.getKey()), account).createItem(), kv.getKey()));
    }

    private void addEmailItem(ColumnNode o, KeyValue kv) {
        // The full original value is passed to the entry; an empty value adds nothing.
        final String email = kv.getValue();

        if (Logger.isNotEmpty(email))
            o.add(setSafeName(new ResearchReportPanel(this, Logger.toDisplayName(kv.getKey()), email).createItem(), kv.getKey()));
    }

    static List getKeywords() {
        return KEYWORDS;
    }

    private final ArString items = new ArString();
}
