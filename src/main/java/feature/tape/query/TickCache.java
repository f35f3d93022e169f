/*
 * A cache of tape data for one Settings value. It holds ticks grouped into chunk lists under a
 * tag, and, for each tag, a time-sorted list of StatsSummary entries that carry volume and VWAP.
 * Volume and VWAP arrive in separate calls and are merged into one summary for each exact time.
 * getVwapAt answers a time from an exact summary, or else carries the nearest summary across the
 * gap by walking the ticks of a chunk, so setLotSize must be called before any query. Every public
 * method except the constructor and getLotSize is synchronized on the instance.
 */
package feature.tape.query;

import com.ib.chart.timesales.TimeSalesRange;

import solleza.settings.Settings;
import solleza.settings.SubscriptionType;
import solleza.xml.Tick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import veldaren.plaf.buttons.NavigationDirection;

import jutils.Logger;
import jutils.MarketCalendar;
import jutils.SortedTreeList;

import obtator.jutils.Dumper;
import obtator.jutils.ErrorLog;
import obtator.jutils.MessageLog;

public class TickCache {
	/**
	 * The comparator given to each per-tag SortedTreeList; it compares StatsSummary times.
	 */
	private static final Comparator timeComparator = new TickTimeComparator();

	private final Settings settings;
	private final Map chunksByDay = new HashMap();
	/**
	 * Integer.MAX_VALUE means the lot size is not yet set, and getVwapAt returns null until
	 * setLotSize replaces it.
	 */
	private int lotSize = Integer.MAX_VALUE;
	/**
	 * Maps a tag to its StatsSummary list. The first addVolume or addVwap creates the map, so it
	 * may be null before then.
	 */
	private Map vwapByKey;
	
	public int getLotSize() {
		return lotSize;
	}

	public TickCache(Settings settings) {
		this.settings = settings;
	}

	/**
	 * Logs the settings and, for a subscription, the lot size and the VWAP lists. It then logs
	 * each tag's chunks in sorted key order, with their size and first and last tick times. Every
	 * chunk is read at index 0, so chunks must be non-empty.
	 */
	public synchronized void dump(MessageLog log) {
		StringBuilder sb = new StringBuilder();
		String p = "CacheTicks ";
		if (!Config.bypassChecks) {
			sb.append(p).append(settings);
			// p is reused as the suffix: the lot size for a subscription, otherwise an empty
			// string.
			p = isSubscriptionMatch() ? (" lotSize:" + lotSize) : "";
		}
		log.log(sb.append(p).toString());
		if (Config.bypassChecks || isSubscriptionMatch()) {
			Map m = this.vwapByKey;
			Dumper.dump(m, "VolumeVwap", log);
		}
		List keys = new ArrayList(this.chunksByDay.keySet());
		// The keys are sorted because HashMap iteration order is unspecified.
		Collections.sort(keys);
		for (Iterator it = keys.iterator(); it.hasNext();) {
			String key = (String)it.next();
			List chunks = (List)this.chunksByDay.get(key);
			log.log("TradingDay:" + key + " Chunks:" + chunks.size());
			for (int i = 0; i < chunks.size();) {
				TapeChunk chunk = (TapeChunk)chunks.get(i);
				log.log("Chunk:" + i + " " +
					"size:" + chunk.size() + " " +
					"start:" + new MarketCalendar(((Tick)chunk.get(0)).getTime()).format() + " " +
					"end:" + new MarketCalendar(((Tick)chunk.get(chunk.size() - 1)).getTime()).format() + "\n" +
					chunks.get(i));
				if (Config.bypassChecks)
					break;
				i++;
			}
			if (Config.bypassChecks)
				break;
		}
	}

	private boolean isSubscriptionMatch() {
		// A reference comparison: settings must be the SUBSCRIPTION constant itself.
		return settings == SubscriptionType.SUBSCRIPTION;
	}

	public synchronized void setLotSize(int n) {
		// Replacing a defined lot size with a different one is logged but still allowed. Setting
		// the same value again is silent.
		if ((this.lotSize != Integer.MAX_VALUE) && (this.lotSize != n))
			ErrorLog.log("Lot size override:" + this.lotSize + " with " + n);
		this.lotSize = n;
	}

	/**
	 * Stores the volume at time t under the key's tag. If a summary for exactly t exists, its
	 * volume is overwritten in place; otherwise a new summary is added. A subscription mismatch is
	 * logged, but the data is still stored.
	 */
	public synchronized void addVolume(TapeKey token, long t, long volume) {
		if (!isSubscriptionMatch()) {
			Logger.error("Subquery mismatch - received volume for:"
				+ this.settings);
		}
		if (this.vwapByKey == null) {
			this.vwapByKey = new HashMap();
		}
		SortedTreeList list = (SortedTreeList)this.vwapByKey.get(token.getTag());
		if (list == null) {
			list = new SortedTreeList(timeComparator);
			this.vwapByKey.put(token.getTag(), list);
		}
		StatsSummary sts = new StatsSummary();
		sts.setTime(t);
		// findIndex looks for an exact time match, so an addVolume call and an addVwap call with
		// the same t fill in one summary.
		int p = findIndex(list, t);
		if (p >= 0) {
			sts = (StatsSummary)list.get(p);
			sts.setVolume(volume);
			return;
		}
		sts.setVolume(volume);
		list.add(sts);
	}
	
	/**
	 * Works like addVolume but sets the VWAP field, with the same logged-but-accepted subscription
	 * mismatch.
	 */
	public synchronized void addVwap(TapeKey token, long t, double vwap) {
		if (!isSubscriptionMatch()) {
			Logger.error("Subquery mismatch - received volume for:"
				+ this.settings);
		}
		if (this.vwapByKey == null) {
			this.vwapByKey = new HashMap();
		}
		SortedTreeList list = (SortedTreeList)this.vwapByKey.get(token.getTag());
		if (list == null) {
			list = new SortedTreeList(timeComparator);
			this.vwapByKey.put(token.getTag(), list);
		}
		StatsSummary sts = new StatsSummary();
		sts.setTime(t);
		int p = findIndex(list, t);
		if (p >= 0) {
			sts = (StatsSummary)list.get(p);
			sts.setVwap(vwap);
			return;
		}
		sts.setVwap(vwap);
		list.add(sts);
	}

	/**
	 * Returns a copy of the summary for the key's tag at time t. It returns null when the lot size
	 * is unset or no summary list exists for the tag. An exact time match is returned directly;
	 * otherwise the nearest summary is carried to t through a chunk that spans the gap.
	 */
	public synchronized StatsSummary getVwapAt(TapeKey key, long t) {
		if (this.lotSize == Integer.MAX_VALUE) {
			ErrorLog.log("Lot size not defined when query volumeVwap for:"
				+ key);
			return null;
		}
		StatsSummary vwap = null;
		SortedTreeList list = (this.vwapByKey == null) ? null
			: ((SortedTreeList)this.vwapByKey.get(key.getTag()));
		if (list != null) {
			StatsSummary dummy = new StatsSummary();
			dummy.setTime(t);
			int p = findIndex(list, t);
			if (p < 0) {
				StatsSummary before = null, after = null;
				int s = list.size();
				// Finds the last summary before t, or takes the first summary as after when it is
				// already later than t. With summaries at 100 and 300: t=200 gives before=100,
				// t=50 gives after=100, and t=400 gives before=300.
				for (int i = 0; i < s; i++) {
					StatsSummary item = (StatsSummary)list.get(i);
					StatsSummary next = (i < (s - 1)) ? ((StatsSummary)list
						.get(i + 1)) : null;
					if (item.getTime() < t) {
						// last summary before t
						if ((next == null) || (next.getTime() > t)) {
							before = item;
							break;
						}
					} else if ((i == 0) && (item.getTime() > t)) {
						// every summary lies after t
						after = item;
						break;
					}
				}
				// Both stay null only when the list is empty.
				if ((before == null) && (after == null)) {
					return null;
				}
				
				// Chunks are looked up under the same tag as the summaries. With no chunks, the
				// nearest summary is returned unadjusted.
				List chunks = (List)this.chunksByDay.get(key.getTag());
				if (chunks == null)
					return ((before != null) ? before : after).copy();
				int chunkCount = chunks.size();
				for (int i = 0; i < chunkCount; i++) {
					TapeChunk chunk = (TapeChunk)chunks.get(i);
					long first = ((Tick)chunk.get(0)).getTime();
					long last = ((Tick)chunk.get(chunk.size() - 1))
						.getTime();
					// A chunk qualifies if it starts at or before the earlier summary and ends no
					// more than 1000 before t, and the first match wins. For example, with before
					// at 100 and t=5000, a chunk spanning 50..4200 qualifies because 4200 >= 4000.
					if ((before != null)
							&& (first <= before.getTime())
							&& (last >= t - 1000)) {
						vwap = vwapBefore(chunk, t, before);
						break;
					}
					// For a later summary, the chunk must start at or before t and end at least
					// 1000 past that summary's time.
					if ((after != null)
							&& (first <= t)
							&& (last >= after.getTime() + 1000)) {
						vwap = vwapAfter(chunk, t, after);
						break;
					}
				}
				// no chunk covers the gap, fall back to the nearest summary
				if (vwap == null) {
					vwap = (before != null) ? before : after;
				}
			} else {
				vwap = (StatsSummary)list.get(p);
			}
		}
		return (vwap == null) ? null : vwap.copy();
	}

	// walks back from the end of the chunk, taking out the ticks between t and the later summary
	private StatsSummary vwapAfter(TapeChunk chunk, long t, StatsSummary start) {
		// Starts from the later summary's totals and removes each tick with t <= time < start
		// time. With 10 lots at 5.0 and a tick of 2 at 8.0, the sum is 50-16=34 over 8 lots, which
		// gives 4.25.
		long lots = start.getVolume();
		double vwap = start.getVwap();
		boolean logged = false;
		int s = chunk.size();
		for (int i = s - 1; i >= 0; i--) {
			Tick next = (Tick)chunk.get(i);
			// The flag latches: ticks at or after the summary time are skipped, and once an
			// earlier tick appears, every earlier tick is taken until one falls before t.
			if (!logged && (next.getTime() < start.getTime())) {
				logged = true;
			}
			if (!logged)
				continue;
			if (next.getTime() < t)
				break;
			// Time-only ticks, and ticks whose price or size still hold the MAX_VALUE markers,
			// carry no trade, so they are left out of the totals.
			if (next instanceof Config)
				continue;
			if ((next.getPrice() == Double.MAX_VALUE)
					|| (next.getSize() == Integer.MAX_VALUE)
					|| (next.getSize() == Long.MAX_VALUE)) {
				Logger.warn("Tick detected with no price-size set:" + next);
				continue;
			}
			vwap = lots * vwap
				- (next.getPrice() * next.getSize());
			lots -= next.getSize();
			// A non-positive remainder gives 0 instead of a negative or undefined average.
			vwap = ((vwap > 0) && (lots > 0)) ? vwap / lots
				: 0;
			// Removing at least as many lots as the summary held flags the result with MAX_VALUE
			// volume and VWAP and stops the walk.
			if (lots <= 0) {
				ErrorLog.log("Warning, invalid volume calculated for " + t + "from vw-after:" + start);
				lots = Long.MAX_VALUE;
				vwap = Double.MAX_VALUE;
				break;
			}
		}
		StatsSummary vwapTick = new StatsSummary();
		vwapTick.setTime(t);
		vwapTick.setVolume(lots);
		vwapTick.setVwap(vwap);
		return vwapTick;
	}

	// walks forward through the chunk, adding the ticks between the earlier summary and t
	private StatsSummary vwapBefore(TapeChunk chunk, long t, StatsSummary start) {
		// Adds each tick with start time <= time < t to the earlier summary's totals. With 10 lots
		// at 5.0 plus a tick of 2 at 8.0, the result is (50+16)/12 = 5.5.
		long lots = start.getVolume();
		double vwap = start.getVwap();
		boolean logged = false;
		int s = chunk.size();
		for (int i = 0; i < s; i++) {
			Tick next = (Tick)chunk.get(i);
			if (!logged && (next.getTime() >= start.getTime())) {
				logged = true;
			}
			if (!logged)
				continue;
			if (next.getTime() >= t)
				break;
			if (next instanceof Config)
				continue;
			if ((next.getPrice() == Double.MAX_VALUE)
					|| (next.getSize() == Integer.MAX_VALUE)
					|| (next.getSize() == Long.MAX_VALUE)) {
				Logger.warn("Tick detected with no price-size set:"
					+ next);
				continue;
			}
			vwap = lots * vwap + (next.getPrice() * next.getSize());
			lots += next.getSize();
			vwap = (lots > 0) ? vwap / lots : 0;
			// Uses the same guard as vwapAfter: a non-positive total flags the result with
			// MAX_VALUE volume and VWAP.
			if (lots <= 0) {
				ErrorLog.log("Warning, invalid volume calculated for " + t
					+ " from vw-before:" + start);
				lots = Long.MAX_VALUE;
				vwap = Double.MAX_VALUE;
				break;
			}
		}
		StatsSummary vwapTick = new StatsSummary();
		vwapTick.setTime(t);
		vwapTick.setVolume(lots);
		vwapTick.setVwap(vwap);
		return vwapTick;
	}

	/**
	 * Wraps the ticks in a TapeChunk, where null becomes empty, and hands it with the tag map to a
	 * TapeRangeLoader for the from and to range. The lock is held for the whole load.
	 */
	public synchronized void loadChunks(TapeKey token, String from, String to,
		List ticks) {
		new TapeRangeLoader(token, from, to, new TapeChunk(ticks),
			this.chunksByDay).load();
	}

	/**
	 * Returns the window unchanged when the tag has no chunks or the direction is neither BACKWARD
	 * nor FORWARD. BACKWARD clamps the window and FORWARD extends it through ChunkNavigator.
	 */
	public synchronized TimeSalesRange navigateChart(TapeKey token,
		NavigationDirection request, TimeSalesRange window, PriceBound foundation) {
		TimeSalesRange result = window;
		ChunkList chunks = (ChunkList)this.chunksByDay.get(token.getTag());
		if (chunks != null) {
			switch (request) {
			case BACKWARD :
				result = ChunkNavigator.clampWindow(window, chunks, foundation);
				// With bypassChecks set there is no break, so BACKWARD falls through and result is
				// replaced by extendWindow on the original window.
				if (Config.bypassChecks) {
				} else
					break;
			case FORWARD :
				result = ChunkNavigator.extendWindow(window, chunks, foundation);
				break;
			default :
				break;
			}
		}
		return result;
	}

	/**
	 * Returns null when the tag has no chunk list or the direction is neither BACKWARD nor
	 * FORWARD. BACKWARD uses tailAt and FORWARD uses sliceAfter, and each gets modelTime and the
	 * chunk count.
	 */
	public synchronized TapeChunk navigateChunks(TapeKey key,
		NavigationDirection direction, long modelTime, int chunks) {
		TapeChunk part = null;
		ChunkList chunkList = (ChunkList)this.chunksByDay.get(key.getTag());
		if (chunkList != null) {
			switch (direction) {
			case BACKWARD :
				part = ChunkNavigator.tailAt(chunkList, modelTime, chunks);
				break;
			case FORWARD :
				part = ChunkNavigator.sliceAfter(chunkList, modelTime, chunks);
				break;
			default :
				break;
			}
		}
		return part;
	}

	/**
	 * A linear scan that returns the first position whose time equals t, or -1 if there is none.
	 */
	private int findIndex(SortedTreeList list, long t) {
		for (int i = 0; i < list.size(); i++) {
			StatsSummary sts = (StatsSummary)list.get(i);
			if (sts.getTime() == t) {
				return i;
			}
		}
		return -1;
	}
}
