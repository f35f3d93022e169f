package jutils.health;

import java.lang.management.ThreadInfo;
import java.util.HashSet;

/**
 * Filter that picks the thread holding the lock lockInfo waits on. waiterIds holds boxed Long ids,
 * matched through Long.valueOf.
 */
class LockOwnerFilter
		 implements ThreadFilter {
	final ThreadInfo lockInfo;
	final HashSet waiterIds;
	final AwtSampler outer;

	LockOwnerFilter(AwtSampler owner, ThreadInfo lockInfo,
			HashSet waiterIds) {
		outer = owner;
		this.lockInfo = lockInfo;
		this.waiterIds = waiterIds;
	}

	// accepts the lock owner unless it is one of the known waiters
	@Override
	public boolean accept(Thread thread) {
		return ((thread.getId() == this.lockInfo.getLockOwnerId()) && !(this.waiterIds)
				.contains(Long.valueOf(thread.getId())));
	}
}
