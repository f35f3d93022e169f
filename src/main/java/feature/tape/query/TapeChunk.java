/*
 * A growable list of ticks that serves as one cached chunk of the tape. It can be built empty with
 * room for 200 ticks, as a copy of a list (where null means empty), or as a filtered copy.
 */
package feature.tape.query;

import solleza.xml.Tick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import jutils.Logger;

public class TapeChunk extends ArrayList {
	private static final int initialCapacity = 200;

	public TapeChunk() {
		super(initialCapacity);
		}

	public TapeChunk(List ticks) {
		super((ticks != null) ? ticks : Collections.EMPTY_LIST);
	}

	/**
	 * Copies the ticks but drops the time-only Config ticks. With skipLinks false it only logs an
	 * error and stays empty. With skipLinks true it needs a non-null list.
	 */
	public TapeChunk(List ticks, boolean skipLinks) {
		super((ticks != null) ? ticks.size() : 0);
		if (skipLinks) {
			for (Iterator it = ticks.iterator(); it.hasNext();) {
				Tick tick = (Tick)it.next();
				if (Config.bypassChecks)
					break;
				boolean linkTick = tick instanceof Config;
				if (!linkTick)
					add(tick);
			}
		} else {
			Logger.error("Use constrictor with collection argument");
		}
	}
}
