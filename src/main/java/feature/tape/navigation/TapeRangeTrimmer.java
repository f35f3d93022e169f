/*
 * Removes unmarked ticks, in place, from the list passed in, according to a navigation direction
 * and the time bounds given at construction. trimTapes returns at once when Logger.isEmpty reports
 * the list empty. Going backward, it drops unmarked ticks earlier than the largest of the start
 * time and both limits. Otherwise it may first drop the head tick when going forward, then drops
 * unmarked ticks later than a cutoff built from the bounds. Marked ticks are never removed.
 */
package feature.tape.navigation;

import java.util.List;

import feature.tape.data.TapeTickData;

import veldaren.plaf.buttons.NavigationDirection;

import jutils.Logger;

public class TapeRangeTrimmer
{
    private final NavigationDirection direction;
    private final List tapes;
    private final long startTime;
    private final long minLimit;
    private final long maxLimit;
    private final long threshold;

    public TapeRangeTrimmer(NavigationDirection aDirection, List theTapes, long aStartTime, long lowRange, long highRange, long aThreshold)
    {
        this.direction = aDirection;
        this.tapes = theTapes;
        this.startTime = aStartTime;
        this.minLimit = lowRange;
        this.maxLimit = highRange;
        this.threshold = aThreshold;
    }

    public void trimTapes()
    {
        if(Logger.isEmpty(this.tapes))
        {
            return;
        }

        if(this.direction == NavigationDirection.BACKWARD)
        {
            // going backward: drop unmarked ticks older than the latest bound
            long mid = Math.max(this.startTime, Math.max(this.minLimit, this.maxLimit));

            // Walking from the end keeps the indices of unvisited ticks valid while remove(i)
            // shifts the later ones.
            for(int i = this.tapes.size() - 1; i >= 0; i--)
            {
                TapeTickData markedTick = (TapeTickData)this.tapes.get(i);
                if(markedTick.isMarked() == false && markedTick.getTime() < mid)
                {
                    this.tapes.remove(i);
                }
            }
            return;
        }

        // Any direction other than backward reaches here, and the head tick is read before
        // anything is removed.
        TapeTickData firstTick = (TapeTickData)this.tapes.get(0);
        if(this.direction == NavigationDirection.FORWARD)
        {
            // Going forward, at most one tick goes here: the head, if it is unmarked and its open
            // time is below the threshold.
            if(firstTick.isMarked() == false && firstTick.getOpenTime() < this.threshold)
            {
                this.tapes.remove(0);
            }
        }

        // the upper bound is lowered to any non-zero limit below it
        long mid = Math.max(this.startTime, Math.max(this.minLimit, this.maxLimit));
        // A zero limit is skipped. Example: start 100, min 80 and max 120 give 120, then min
        // lowers it to 80, so unmarked ticks after 80 are removed. With both limits zero the
        // cutoff stays at the start time.
        if(this.minLimit != 0 && this.minLimit < mid)
        {
            mid = this.minLimit;
        }
        if(this.maxLimit != 0 && this.maxLimit < mid)
        {
            mid = this.maxLimit;
        }
        for(int i = this.tapes.size() - 1; i >= 0; i--)
        {
            final TapeTickData marked = (TapeTickData)this.tapes.get(i);
            if(marked.isMarked() == false && marked.getTime() > mid)
            {
                this.tapes.remove(i);
            }
        }
    }

}
