package feature.rss.research;

import jtable.basic.TableScrollPane;

import trader.common.ui.ProfilableJtsTable;

/**
 * The scroll pane of a research report list.
 */
class ColumnEntry extends TableScrollPane {
  final ResearchTableBuilder builder;

  ColumnEntry(ResearchTableBuilder builder, ProfilableJtsTable table) {
    super(table);
    this.builder = builder;
  }
}
