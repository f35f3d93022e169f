package feature.tape.query;

import solleza.xml.TimedRecord;

import jutils.Logger;

/**
 * Helper utility responsible for chunk merging (extending existing chunks)
 *
 */
class ChunkMerger {

  public static final int NO_INDEX = -1;

  private ChunkMerger() {
    // Static utility class, no instantiation needed
  }

  /**
   * Finds an existing chunk that can be extended to cover the given range.
   * A chunk is an extension candidate if:
   * - It contains the start time (can extend right)
   * - It contains the end time (can extend left)
   *
   * @param chunks the list of existing chunks
   * @param startTime the start time
   * @param endTime the end time
   * @return an ExtendCandidate describing the found chunk, or null if no candidate found
   */
  public static ExtendCandidate findExtendCandidate(ChunkList chunks, long startTime, long endTime) {
    // The first chunk that qualifies wins, and a start-time match is checked before an end-time
    // match for each chunk. For example, a chunk holding both times yields EXTEND_RIGHT.
    int cur = 0;
    while (cur < chunks.size()) {
      TapeChunk c = (TapeChunk) chunks.get(cur);
      CacheChunkSearchResult.ExtendType eType = null;
      if (chunkContainsTime(c, startTime)) {
        eType = CacheChunkSearchResult.ExtendType.EXTEND_RIGHT;
      } else if (chunkContainsTime(c, endTime)) {
        eType = CacheChunkSearchResult.ExtendType.EXTEND_LEFT;
      }
      if (eType != null) {
		return new ExtendCandidate(c, eType, cur);
	}
      cur++;
    }
    return null;
  }

  /**
   * Checks whether a chunk contains the given time.
   */
  private static boolean chunkContainsTime(TapeChunk c, long time) {
    // Only an exact time match counts. A time that falls between two items of a chunk is not
    // treated as contained.
    for (int i = 0; i < c.size(); i++) {
      if (time == ((TimedRecord) c.get(i)).getTime()) {
		return true;
	}
    }
    return false;
  }

  /**
   * Adds a chunk to the list, maintaining chronological order by first item's time.
   */
  public static void addChunk(ChunkList chunks, TapeChunk chunk) {
    // Requires a non-empty chunk, since its first item supplies the sort key.
    int insertIdx = findInsertIndex(chunks, ((TimedRecord) chunk.get(0)).getTime());
    chunks.add(insertIdx, chunk);
  }

  /**
   * Finds the index where a new chunk should be inserted (maintaining chronological order).
   */
  private static int findInsertIndex(ChunkList chunks, long arrivalTime) {
    // Scanning from the end places the chunk after every chunk with an earlier start. Equal start
    // times go before the existing chunks, because only a strictly smaller time stops the scan.
    for (int i = chunks.size() - 1; i >= 0; i--) {
      TapeChunk c = (TapeChunk) chunks.get(i);
      long cTime = ((TimedRecord) c.get(0)).getTime();
      if (cTime < arrivalTime) {
		return i + 1;
	}
    }
    return 0;
  }

  /**
   * Merges each chunk with the following one when they can be joined.
   */
  public static void mergeAdjacent(ChunkList chunks) {
    // With fewer than two chunks there is no neighbour to merge with.
    if (chunks.isEmpty() || chunks.size() == 1) {
      return;
    }

    int cur = 0;
    while (cur < chunks.size()) {
      TapeChunk c = (TapeChunk) chunks.get(cur);
      // The last chunk has no successor, and canMerge returns false for null, so the loop ends
      // cleanly.
      TapeChunk c2 = cur + 1 < chunks.size() ? (TapeChunk) chunks.get(cur + 1) : null;
      if (canMerge(c, c2)) {
        appendChunk(c, c2);
        chunks.remove(cur + 1);
        // Staying on the same index lets the grown chunk be tested again against its new
        // neighbour. For example, chunks A, B and C may all fold into A in one pass.
        cur--;
      }
      cur++;
    }
  }

  /**
   * Checks if two chunks can be merged (an item of the first lies 1000 before the start of the second).
   */
  private static boolean canMerge(TapeChunk c1, TapeChunk c2) {
    if (Logger.isNullOrEmpty(c1) || Logger.isNullOrEmpty(c2)) {
      return false;
    }
    long c2Start = ((TimedRecord) c2.get(0)).getTime();
    for (int i = c1.size() - 1; i >= 0; i--) {
      // Joinable means some item of c1 lies exactly 1000 before c2's first item. For example, an
      // item at 5000 matches a c2 starting at 6000. A gap of any other size never merges.
      long ctime = ((TimedRecord) c1.get(i)).getTime() + 1000;
      if (ctime == c2Start) {
		return true;
	}
    }
    return false;
  }

  /**
   * Appends items from c2 to c1, skipping overlapping items.
   */
  private static void appendChunk(TapeChunk c1, TapeChunk c2) {
    int startPos = findOverlapStart(c1, c2);
    for (int i = startPos; i < c2.size(); i++) {
      c1.add(c2.get(i));
    }
  }

  /**
   * Finds the position in c2 where appending should start (after overlapping items).
   */
  private static int findOverlapStart(TapeChunk c1, TapeChunk c2) {
    // Items of c2 up to the last one whose time equals c1's final time are skipped. If none match,
    // the whole of c2 is appended.
    long endTime = ((TimedRecord) c1.get(c1.size() - 1)).getTime();
    for (int i = c2.size() - 1; i >= 0; i--) {
      long ltime = ((TimedRecord) c2.get(i)).getTime();
      if (ltime == endTime) {
		return i + 1;
	}
    }
    return 0;
  }

  /**
   * Applies the extend operation determined by a previous findExtendCandidate call.
   */
  public static void applyExtend(
      ExtendCandidate extendData,
      TapeChunk chunk,
      long startTime,
      long endTime) {
    // Expects a candidate from findExtendCandidate, whose type matches which of startTime or
    // endTime the chunk contains.
    if (extendData.getExtendType() == CacheChunkSearchResult.ExtendType.EXTEND_RIGHT) {
      // candidate contains startTime - append chunk to it starting from startTime
      mergeChunkAt(extendData.getChunk(), chunk, startTime);
    } else if (extendData.getExtendType() == CacheChunkSearchResult.ExtendType.EXTEND_LEFT) {
      // candidate contains endTime - prepend chunk to it up to endTime
      prependChunk(extendData.getChunk(), chunk, endTime);
    } else {
      Logger.error("Unexpected extend command: " + extendData.getExtendType());
    }
  }

  /**
   * Merges source chunk into target chunk starting at start time.
   */
  private static void mergeChunkAt(TapeChunk target, TapeChunk source, long startTime) {
    // Both helpers return the first index of the last run of equal times, not its last index. They
    // return -1 when the time is absent, which makes the get calls below fail.
    int fromIdx = lastIndexOfTime(source, startTime);
    int toIdx = lastIndexOfTimeExact(target, startTime);

    // Skips source items that repeat the target item for item, so duplicates are not appended; a
    // marker of the target repeats no tick.
    while (fromIdx < source.size() && toIdx < target.size()) {
      long ltime = ((TimedRecord) target.get(toIdx)).getTime();
      long itime = ((TimedRecord) source.get(fromIdx)).getTime();
      if (ltime == itime && !(target.get(toIdx) instanceof ChunkEndMarker)) {
        fromIdx++;
        toIdx++;
      } else {
        break;
      }
    }

    // If the first new source item is earlier than the target's last item, nothing is appended, so
    // the target stays in time order (a later trade of the same second is appended).
    if (fromIdx < source.size()) {
      long ltime = ((TimedRecord) target.get(target.size() - 1)).getTime();
      long itime = ((TimedRecord) source.get(fromIdx)).getTime();
      if (ltime > itime) {
		return;
	}
    }

    // a trailing end marker of the target is replaced by the appended items
    if (toIdx == target.size() - 1 && fromIdx < source.size()) {
      long ltime = ((TimedRecord) target.get(toIdx)).getTime();
      long itime = ((TimedRecord) source.get(fromIdx)).getTime();
      // The marker is dropped only when it is the target's last item and not later than the first
      // appended item.
      if (ltime <= itime && target.get(toIdx) instanceof ChunkEndMarker) {
        target.remove(toIdx);
      }
    }

    for (int i = fromIdx; i < source.size(); i++) {
      target.add(source.get(i));
    }
  }

  private static int lastIndexOfTime(TapeChunk c, long time) {
    int position = -1;
    for (int i = c.size() - 1; i >= 0; i--) {
      long ltime = ((TimedRecord) c.get(i)).getTime();
      if (ltime == time) {
        position = i;
      } else if (position != -1) {
        break;
      }
    }
    return position;
  }

  private static int lastIndexOfTimeExact(TapeChunk c, long time) {
    int position = -1;
    for (int i = c.size() - 1; i >= 0; i--) {
      long ltime = ((TimedRecord) c.get(i)).getTime();
      if (ltime == time) {
        position = i;
      } else if (position != -1) {
        break;
      }
    }
    return position;
  }

  /**
   * Prepends source chunk data to target chunk up to time.
   */
  public static void prependChunk(TapeChunk target, TapeChunk source, long startTime) {
    // Both indexes point at the first item with the given time, or -1 when absent. The walk back
    // then drops source items already present in the target; a marker of the target is no tick,
    // so the source's tick at its time stays.
    int fromIdx = firstIndexAtOrAfter(source, startTime);
    int toIdx = firstIndexFrom(target, startTime);

    while (fromIdx >= 0 && toIdx >= 0) {
      long itime = ((TimedRecord) source.get(fromIdx)).getTime();
      long itime2 = ((TimedRecord) target.get(toIdx)).getTime();
      if (itime == itime2 && !(target.get(toIdx) instanceof ChunkEndMarker)) {
        fromIdx--;
        toIdx--;
      } else {
        break;
      }
    }

    // Inserting at position 0 in reverse order keeps the source's original order at the target's
    // head.
    for (int i = fromIdx; i >= 0; i--) {
      target.add(0, source.get(i));
    }
  }

  private static int firstIndexAtOrAfter(TapeChunk c, long time) {
    for (int i = 0; i < c.size(); i++) {
      long ltime = ((TimedRecord) c.get(i)).getTime();
      if (ltime == time) {
        return i;
      }
    }
    return -1;
  }

  private static int firstIndexFrom(TapeChunk c, long time) {
    for (int i = 0; i < c.size(); i++) {
      long ltime = ((TimedRecord) c.get(i)).getTime();
      if (ltime == time) {
        return i;
      }
    }
    return -1;
  }
}
