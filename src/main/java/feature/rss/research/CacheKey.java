/*
 * Combines a research provider and a report filter into a key whose hashCode and equals let it
 * index a hash-based cache, the one PaidResearchListener empties. While ResearchMode.state is
 * zero, either field may be null: the filter is compared by object identity and the provider
 * through Logger.areEqual.
 */
package feature.rss.research;

import jutils.Logger;

/**
 * Key for cache entries, made of a provider and a filter.
 */
class CacheKey {
    private final ResearchReportFilter filter;
    private final ResearchProvider provider;

    /**
     * Only the package constructor below calls this; it stores both parts as given.
     */
    private CacheKey(ResearchProvider providerPointer, ResearchReportFilter targetFilter) {
        provider = providerPointer;
        filter = targetFilter;
    }

    @Override
    public int hashCode() {
        // A null filter or provider adds 0, and the result is 31 * (31 + filterHash) +
        // providerHash; for example, filter hash 2 and provider hash 5 give 31 * 33 + 5 = 1028.
        int hash = ResearchMode.state;
        int identity = 31 * (31 + ((hash == 0) ? ((filter == null) ? 0 : filter.hashCode()) : filter.hashCode()));
        return identity + ((hash == 0) ? ((provider == null) ? 0 : provider.hashCode()) : provider.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if ((ResearchMode.state == 0) && (this == other)) {
            return true;
        }

        if ((ResearchMode.state == 0) && (!(other instanceof CacheKey))) {
            return false;
        }

        CacheKey compare = (CacheKey)other;

        // Filters match only when both keys hold the same object, so two distinct filter instances
        // never form equal keys.
        if ((ResearchMode.state == 0) && (filter != compare.filter)) {
            return false;
        }

        boolean approved = Logger.areEqual(provider, compare.provider);
        if ((ResearchMode.state == 0) && (approved)) {
            return true;
        }
        return approved;
    }

    CacheKey(ResearchProvider providerPointer, ResearchReportFilter targetFilter, PaidResearchListener marker) {
        this(providerPointer, targetFilter);
    }
}
