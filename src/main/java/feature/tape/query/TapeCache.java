package feature.tape.query;

import com.ib.chart.timesales.TickSink;

import feature.tape.navigation.TapeQuery;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The chunks of ticks a tape's queries loaded, kept per view in time order (adjacent chunks
 * joined). A load replaces the view's chunks when it reloads, else adds to them, and the query's
 * series then hears that its update is complete. A refresh of the market data buttons, a change of
 * permissions or an update of the cache's data drops the chunks, so the next query loads them
 * again.
 */
public class TapeCache {
  private final Map chunksByView = new HashMap();

  /**
   * The chunks held for the view, oldest first; empty when none are loaded.
   */
  public synchronized ChunkList getChunks(ResearchView view) {
    ChunkList chunks = (ChunkList)chunksByView.get(view.getName());
    ChunkList copy = new ChunkList();
    if (chunks != null) {
      copy.addAll(chunks);
    }
    return copy;
  }

  /**
   * The symbol a view of the cache shows: the symbol followed by the view's name.
   */
  String composeSymbol(String symbol, String viewName) {
    if (viewName == null || viewName.length() == 0) {
      return symbol;
    }
    return symbol + " " + viewName;
  }

  private synchronized void clear() {
    chunksByView.clear();
  }

  static void refresh(TapeCache cache) {
    cache.clear();
  }

  static void handlePermissionsChanged(TapeCache cache) {
    cache.clear();
  }

  static void handleCacheUpdate(TapeCache cache) {
    cache.clear();
  }

  static void handleLoaded(TapeCache cache, TapeQuery navigation, boolean reload, ResearchView view, List chunks) {
    synchronized (cache) {
      ChunkList kept = (ChunkList)cache.chunksByView.get(view.getName());
      if (kept == null || reload) {
        kept = new ChunkList();
        cache.chunksByView.put(view.getName(), kept);
      }
      for (Iterator it = chunks.iterator(); it.hasNext();) {
        List ticks = (List)it.next();
        if (ticks != null && !ticks.isEmpty()) {
          ChunkMerger.addChunk(kept, new TapeChunk(ticks));
        }
      }
      ChunkMerger.mergeAdjacent(kept);
    }
    TickSink series = navigation.getTickSeries();
    if (series != null) {
      series.finishUpdates();
    }
  }
}
