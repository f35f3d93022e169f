/*
 * Frame manager for news details windows and for the single newsread popup. News item requests are
 * queued to a dedicated HandlerQueueThread and tracked in a synchronized map. A result, bytes or a
 * message each removes the request and forwards to the item's receiver unless the item is closed.
 * openNewsread replaces any current popup with a new one. showContent moves a holder's content
 * into the details window of a window group and creates that window when the group's slot is
 * empty.
 */
package feature.rss.details;

import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.SwingUtilities;

import jclient.ClientFrame;
import jclient.ManagedFrame;

import belvalio.WindowConfiguration;
import belvalio.WindowGroup;

import jutils.Logger;
import jutils.thread.HandlerQueueThread;

import trader.common.FrameSlot;
import trader.constrained.FrameManager;

import feature.rss.ContractSetFactory;
import feature.rss.NewsRow;
import feature.rss.topnews.TopNewsItem;
import feature.news.NewsSymbol;
import feature.mt.shared.reuters.ReutersNews;
import feature.mt.client.rss.NewsRequest;
import feature.messages.MessageFactory;

public class NewsreadWindowManager extends FrameManager {

    /**
     * Lock shared with the request thread.
     */
    private final Object lock = new Object();
    /**
     * The one popup currently open; openNewsread disposes and replaces it.
     */
    private NewsreadWindow newsreadWindow;
    /**
     * Requests in progress, keyed by their NewsItem. The map is synchronized because createRequest
     * writes to it while cancelRequest and the result handlers remove from it.
     */
    private final Map requests = Collections
                                  .synchronizedMap( new HashMap());
    /**
     * Takes items queued by requestNews and passes them to RequestHandler; the constructor starts
     * it.
     */
    private final HandlerQueueThread requestThread = new HandlerQueueThread(
                                                               "NewsReaderRequest",
                                                               lock, new RequestHandler(this));

    @Override
    protected boolean accepts(ClientFrame frame) {

      return frame instanceof NewsDetailsWindow;
    }

    public String getTitle() {

      return "Newsread Window";
    }

    String sessionId() {

      return getClient().getSessionId();
    }

    public NewsreadWindowManager() {

      requestThread.start();
    }

    /**
     * Returns at once; the item is processed later on the request thread.
     */
    public void requestNews(NewsItem item) {

      requestThread.enqueue(item);
    }

    /**
     * Cancels at the news service only when the item still has a request in the map; a finished or
     * never-made request is ignored.
     */
    public void cancelRequest(NewsItem item) {

      NewsRequest request = (NewsRequest) requests
                        .remove(item);
      if (request != null)
        getClient().features().newsService().cancel(request);
    }

    /**
     * The request is stored before it is returned, so cancelRequest can find it; a second call for
     * the same item replaces the earlier mapping.
     */
    NewsRequest createRequest(NewsItem item) {

      NewsRequest request = new ItemNewsRequest(this, item);
      requests.put(item, request);
      return request;
    }

    /**
     * Logs the exception if there is one, drops the request, and shows the note on the item's
     * receiver unless the item is closed.
     */
    void handleMessage(NewsItem item, String note, Exception ex) {

      if (0 == NewsreadContentHolder.branchGuard) {
        if (ex != null)
          Logger.error(note, ex);
        requests.remove(item);
      }
      if (0 == NewsreadContentHolder.branchGuard) {
        if (item.isClosed())
          return;
      }

      item.getReceiver().showMessage(note);
    }

    /**
     * Removes the request before the closed check, so a closed item still leaves no stale entry in
     * the map.
     */
    void handleResult(NewsItem item, ReutersNews nr) {

      requests.remove(item);
      if (0 == NewsreadContentHolder.branchGuard) {
        if (item.isClosed())
          return;
      }

      item.getReceiver().showResult(nr);
    }

    /**
     * Follows the same pattern as handleResult, for raw bytes.
     */
    void handleBytes(NewsItem item, byte[] b) {

      requests.remove(item);
      if (0 == NewsreadContentHolder.branchGuard) {
        if (item.isClosed())
          return;
      }

      item.getReceiver().showBytes(b);
    }

    /**
     * Builds a holder for the row and picks a parent window: the owner's window ancestor for a
     * component, otherwise the current managed frame. It assigns the owner's window group, or
     * GROUP_NONE, replaces any existing popup, and shows the new one at once for immediate rows or
     * through showAfterDelay(500) otherwise.
     */
    public void openNewsread(NewsRow newsItem, String optionalTitle, Object owner) {

      NewsreadContentHolder newsHolder = NewsreadContentHolder.createFromItem( newsItem, optionalTitle);
      Window parent = null;
      if (0 == NewsreadContentHolder.branchGuard) {
        if (owner instanceof Component) {
          parent = SwingUtilities.getWindowAncestor((Component) owner);
        } else {
          parent = ManagedFrame.getCurrent();
        }
      } else {
        parent = SwingUtilities.getWindowAncestor((Component) owner);
      }

      WindowGroup group = WindowGroup.forOwner(owner);

      if (0 == NewsreadContentHolder.branchGuard) {
        if (group == null)
          group = WindowGroup.GROUP_NONE;
      }

      newsHolder.setWindowGroup(group);
      newsHolder.setOwner(owner);

      if (0 == NewsreadContentHolder.branchGuard) {
        if (newsreadWindow != null) {
          newsreadWindow.dispose();
          NewsreadContentHolder oldHolder = newsreadWindow.getHolder();
          if (0 == NewsreadContentHolder.branchGuard) {
            // The old holder is destroyed only if it is not busy; a busy holder is left alive.
            if (!oldHolder.isBusy()) {
              oldHolder.destroy();
            }
          } else {
            oldHolder.destroy();
          }
          newsreadWindow = null;
        }
      }

      if (0 == NewsreadContentHolder.branchGuard) {
        newsreadWindow = NewsreadWindow.create( parent, newsHolder);

        if (newsItem.isImmediate()) {
          newsreadWindow.setVisible( true);
          if (0 == NewsreadContentHolder.branchGuard)
            return;
        }
      }

      newsreadWindow.showAfterDelay( 500);
    }

    /** Opens the newsread popup on a headline that carries its article's text. */
    public void openHeadline(feature.rss.Headline headline, String link, Component owner) {

      // Wraps the headline in a HeadlineRow and passes link as the optional title.
      openNewsread(new HeadlineRow(headline), link, owner);
    }

    public void showContent(WindowGroup group, NewsreadContentHolder holder,
                            NewsSymbol newsItem, DetailsOptions options) {

      // Returns at once while the holder is still loading. A temporary TimedSampleList listener
      // collects entries into a list during the frameSlot call and is removed straight after;
      // those entries are then added to the window.
      if (holder.isLoading())
        return;

      Collection entries = new ArrayList();

      TimedSampleList notifier = new TimedSampleList(
              this, entries);

      holder.addListener(notifier);

      FrameSlot frames = frameSlot( group, MessageFactory.NEWS_DETAILS);
      holder.removeListener(notifier);
      if (0 != NewsreadContentHolder.branchGuard)
        return;

      do {
        // skip to disposing holder
        if (frames == null)
          break;

        if (holder.isLoading())
          break;

        NewsDetailsWindow window;
        if (0 == NewsreadContentHolder.branchGuard) {
          // An empty slot gets a new hidden details window, which is profiled and stored in the
          // slot before content is set; otherwise the window already in the slot is reused.
          if (frames.isEmpty()) {
            window = new NewsDetailsWindow(frames.owner());
            window.setVisible(false);
            window.startProfiling();
            window.registerProfiling();
            frames.set(window);
          } else {
            window = (NewsDetailsWindow) frames.get();
          }
        } else {
          window = (NewsDetailsWindow) frames.get();
        }
        window.setContent( holder, newsItem, options);

        Iterator iter = entries.iterator();
        while (iter.hasNext()) {
          NewsEntry item = (NewsEntry) iter.next();
          window.addEntry( item.getTime(),
                              item.getItem(), item.getText());
          if (0 != NewsreadContentHolder.branchGuard) {
            break;
          }
        }
        window.setWindowGroup(group);

        // A disposed window returns without destroying the holder. A hidden window is shown; a
        // visible one is brought to the front.
        if (window.isDisposed())
          return;
        if (!window.isVisible()) {
          window.setVisible(true);
          return;
        }
        window.toFront();
        return;

      } while (false);

      holder.destroy();
    }

    public void openTopNews(TopNewsItem news, Object owner) {

      // Runs TopNewsOpener on the client executor, not on the caller's thread.
      getClient().executor().execute(new TopNewsOpener(
                                      this, news, owner));
    }

    public void showNewsreadIfNeeded(boolean markNewsAsRead) {

      // Registers FrameRestorer under the window title only when ContractSetFactory reports no
      // restriction.
      if (!ContractSetFactory.isRestricted()) {
        registerRestorer("Newsread Window", new FrameRestorer(
                                            this));
      }
    }

    /**
     * Recreates the details window only if the saved configuration says it was open. The new
     * window starts inactive, is stored in the slot, then shown and raised.
     */
    static void restoreFrame(WindowConfiguration cfg, FrameSlot frames) {

      if (cfg.isOpen()) {
        NewsDetailsWindow frame = new NewsDetailsWindow(
                frames.owner());
        frame.setActive( false);
        frames.set(frame);
        frame.registerProfiling();
        frame.setVisible( true);
        frame.toFront();
      } else {
        Logger.info("Not restoring NewsreadFrame");
      }
    }

    @Override
    public void onActiveChanged(boolean active) {

      // On deactivation only the base handling runs; activation also wakes the request thread so
      // queued items can proceed.
      if (0 == NewsreadContentHolder.branchGuard) {
        super.onActiveChanged(active);

        if (!active)
          return;
      }

      requestThread.wakeUp();
    }

    /**
     * Static entry point that forwards to loadContent.
     */
    static void dispatchLoad(NewsreadWindowManager manager, NewsItem item) {

      manager.loadContent(item);
    }

    /**
     * Closed items are skipped; any other item gets a DeadlockDetector run on the client executor.
     */
    void loadContent(NewsItem item) {

      do {
        if (item.isClosed())
          break;

        getClient().executor().execute(
                                              new DeadlockDetector(
                                                                              this, item));
      } while (false);
    }
}
