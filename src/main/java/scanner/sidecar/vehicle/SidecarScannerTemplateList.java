/*
 * Untyped ArrayList of templates with one shared INSTANCE, which the XML list mechanism fills with
 * SidecarScannerTemplate items. findById scans in list order and returns the first template whose
 * id equals the argument, or null.
 */
package scanner.sidecar.vehicle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import jxmlable.ListOfXmlables;

public class SidecarScannerTemplateList extends ArrayList
    implements ListOfXmlables
{
  public static final SidecarScannerTemplateList INSTANCE = new SidecarScannerTemplateList();

  public Class getItemClass()
  {
    return SidecarScannerTemplate.class;
  }

  public java.lang.String getSearchKey()
  {
    return null;
  }

  public SidecarScannerTemplate find(java.lang.Integer id)
  {
    return findById(id);
  }

  public SidecarScannerTemplate findById(java.lang.Integer integer)
  {
    SidecarScannerTemplate template;
    for (Iterator iterator = iterator(); iterator.hasNext();)
    {
      template = (SidecarScannerTemplate)iterator.next();
      // Objects.equals lets a null argument match the first template whose id is null.
      if (Objects.equals(template.getId(), integer))
      {
        return template;
      }
    }

    return null;
  }
}
