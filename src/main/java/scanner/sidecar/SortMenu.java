/*
 * Submenu offering ascending, descending and both-direction sorts for one scanner column. refresh
 * must run before an item is chosen: it records the panel, template, column and the column's
 * available sorts, and decides whether the menu and each item are visible. applySort then clears
 * all sort lists in a copy of the template's columns, sets the chosen sorts on this column, and
 * applies the template to the recorded panel.
 */
package scanner.sidecar;

import javax.swing.JMenu;

import jclient.ClientApplication;

import jcolumn.Column;

import scanner.Columns;
import scanner.sidecar.vehicle.ScannerSortList;
import scanner.sidecar.vehicle.SidecarScannerTemplate;
import scanner.sidecar.vehicle.SortType;

import trader.common.tag.DateTimeTags;

public class SortMenu extends JMenu
{
  private final SortMenuItem ascItem = new SortMenuItem(this, SortType.ASC);
  private final SortMenuItem descItem = new SortMenuItem(this, SortType.DESC);
  private final SortMenuItem bothItem = new SortMenuItem(this, SortType.BOTH);
  private SidecarScannerTemplate template;
  private ScannerSortList sortList;
  private Column column;
  private SidecarScannerPanel owner;

  public SortMenu()
  {
    super(DateTimeTags.SORT_MENU.getText());
    this.add(this.ascItem);
    this.add(this.descItem);
    this.add(this.bothItem);
  }

  public void refresh(SidecarScannerPanel model, SidecarScannerTable table, Column col)
  {
    // A missing panel, table or column, or an inactive flag, hides the whole menu and leaves the
    // earlier state in place.
    if ((model == null) || (table == null) || (col == null))
    {
      setVisible(false);
      return;
    }

    if (!Flags.isActive())
    {
      setVisible(false);
      return;
    }
    int colId = col.getColumnId();

    this.owner = model;
    this.template = model.getOwner().getSidecarSettings().getTemplate();
    this.column = col;

    // Sorts the provider offers for this column; an empty list hides the menu.
    this.sortList = ClientApplication.instance().getScannerManager().getSortProvider().getAvailableSorts(this.template, col);
    // The template's current sorts, used only to hide a direction that is already applied.
    ScannerSortList sorts = this.template.getSortList();

    boolean hasSorts = !this.sortList.isEmpty();

    setVisible(hasSorts);
    setText(new StringBuilder(DateTimeTags.SORT_BY.getText()).append(" ").append(this.column.getDisplayName()).toString());

    if (isVisible())
    {
      boolean hasAsc = this.sortList.hasType(SortType.ASC);
      boolean hasDesc = this.sortList.hasType(SortType.DESC);
      boolean hasBoth = hasAsc && hasDesc;

      // hide a direction that is already the template's only sort for this column
      boolean singleAsc = hasAsc && (sorts.size() != 1 || !sorts.isSortedBy(colId, SortType.ASC));
      this.ascItem.setVisible(singleAsc);

      // E.g. if the template's single sort is this column descending, desc is hidden while asc
      // stays; with two or more template sorts both directions stay visible.
      boolean singleDesc = hasDesc && (sorts.size() != 1 || !sorts.isSortedBy(colId, SortType.DESC));
      this.descItem.setVisible(singleDesc);

      this.bothItem.setVisible(hasBoth);
    }
    else
    {
      this.ascItem.setVisible(false);
      this.descItem.setVisible(false);
      this.bothItem.setVisible(false);
    }

    // The menu itself is hidden when every item ended up hidden, e.g. only ASC is offered and it
    // is already the sole sort.
    if (this.ascItem.isVisible())
      return;
    if (this.descItem.isVisible())
      return;
    if (this.bothItem.isVisible())
      return;
    setVisible(false);
  }

  private void applySort(SortType type)
  {
    // A non-editable template ignores the choice.
    if (!this.template.isEditable())
    {
      return;
    }
    // Works on a copy and clears every column's sorts, so the chosen column ends up the only
    // sorted one.
    Columns cols = this.template.getColumns().copy();
    cols.clearSortLists();

    ScannerSortList scannerSortList = new ScannerSortList();
    boolean bothSort = SortType.BOTH.equals(type);
    if (!bothSort)
    {
      scannerSortList.add(this.sortList.getByType(type));
    }
    else
    {
      scannerSortList.addAll(this.sortList);
    }

    cols.findByColId(this.column.getColumnId()).setSortList(scannerSortList);
    this.template.setColumns(cols);

    // The template's reverse flag is toggled when more than one sort was added, as BOTH can do.
    if (scannerSortList.size() > 1)
    {
      this.template.setSortReversed(!this.template.isSortReversed());
    }
    SidecarScannerActions.applyTemplate(this.owner, this.template);
  }

  /**
   * Static entry point for the package's listeners to apply a sort.
   */
  static void applySort(SortMenu menu, SortType type)
  {
    menu.applySort(type);
  }
}
