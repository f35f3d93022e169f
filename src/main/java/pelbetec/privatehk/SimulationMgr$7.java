/*
 * Hotkey action that builds a news headline from a comma-separated label, loads the article body
 * from a file, and opens it through the news manager's window manager. The label gives the link,
 * title, description, content file name and, optionally, colon-separated conids. Parsing problems
 * are logged, and load failures end the action without opening anything.
 */
package pelbetec.privatehk;

import feature.rss.Headline;
import feature.rss.details.NewsreadWindowManager;
import feature.rss.newswire.NewsArticle;

import java.awt.Component;
import java.io.File;
import java.io.FileReader;
import java.util.Date;

import jclient.ClientApplication;

import pelbetec.ActionException;

import jutils.Logger;

class SimulationMgr$7 extends PrivateHotkeyAction {
    final PrivateHotkeyGroup this$0;

    SimulationMgr$7(PrivateHotkeyGroup group, String name) {
        super(name);
        this.this$0 = group;
    }

    @Override
    public void execute(ClientApplication clientApp, Component aComp) throws ActionException {
        String[] lst = null;
        // Short-circuit evaluation keeps lst null only when the label is empty, and that path
        // returns at once. Splitting on commas means a title or description that contains a comma
        // shifts every later field.
        boolean incorrectFormat = (Logger.isEmpty(getLabel()) || (lst = getLabel().split(",")).length < 4);
        if (incorrectFormat) {
            getTarget().log("Format: LINK,NEWS_TITLE,DESCRIPTION,CONTENT_FILE (the news article will be read from file CONTENT_FILE if exists), [optional]conid1:conid2:...");
            return;
        }
        try {
            NewsreadWindowManager m = clientApp.getNewsManager().getWindowManager();
            String link = lst[0];
            String title = lst[1];
            String desc = lst[2];
            String contentFN = lst[3];
            // Entries after the fifth are ignored. Without a fifth entry, the article gets null
            // conids rather than an empty array.
            String cnids = (lst.length > 4) ? lst[4] : null;
            int[] conids = null;
            if (cnids != null) {
                String[] ids = cnids.split(":");
                conids = new int[ids.length];
                // cid counts only the conids that parsed. For 101:abc:102, it logs the failure on
                // abc and ends at 2.
                int cid = 0;
                for (String id : ids) {
                    try {
                        conids[cid] = Integer.parseInt(id);
                        cid++;
                    } catch (Exception e) {
                        getTarget().log("Can not parse conid from " + id);
                    }
                }
                // Drop the unused slots left by conids that failed to parse
                if (cid < conids.length) {
                    int[] newIds = new int[cid];
                    System.arraycopy(conids, 0, newIds, 0, cid);
                    // In that example, the three-slot array is trimmed to [101, 102].
                    conids = newIds;
                }
            }
            getTarget().log("Loading from " + contentFN);
            String content;
            char[] buf;
            FileReader reader;
            try {
                // An existing file is read directly; any other name is handed to
                // Logger.readContent instead.
                if ((new File(contentFN)).exists()) {
                    reader = new FileReader(contentFN);
                    // A single read of at most 20000 characters, so longer text is cut off. trim
                    // then strips the unused zero characters at the end of the buffer along with
                    // surrounding whitespace.
                    buf = new char[20000];
                    reader.read(buf);
                    content = new String(buf).trim();
                } else {
                    content = Logger.readContent(contentFN);
                }
            } catch (Exception e) {
                Logger.logException(e);
                return;
            }
            // Every simulated headline uses this same literal event id and the current time as its
            // publication date.
            String eventId = "eventId";
            Date pubdate = new Date();
            NewsArticle art = new NewsArticle(content, conids);
            Headline head = new Headline(eventId, title, desc, link, pubdate, art);
            m.openHeadline(head, link, aComp);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
