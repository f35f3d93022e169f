package feature.rss.research;

import java.util.Collection;

/**
 * What a research report list is about: its contracts.
 */
interface ReportView {

  Collection getContracts();
}
