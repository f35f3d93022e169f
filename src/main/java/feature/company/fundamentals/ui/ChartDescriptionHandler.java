/*
 * Acts as the description renderer for a company description panel. Text for any named area is
 * looked up through the panel. Painting happens only for the area named exactly "chart", which the
 * panel's chart draws within the given bounds; any other area name paints nothing here.
 */
package feature.company.fundamentals.ui;

import java.awt.Graphics;

import feature.description.DescriptionRenderer;

/**
 * Handles providing descriptions and painting the chart area
 */
class ChartDescriptionHandler implements DescriptionRenderer {
    final CompanyDescriptionPanel owner;

    ChartDescriptionHandler(CompanyDescriptionPanel owner) {
        this.owner=owner;
    }

    @Override
    public String getText(String areaName) {
        return CompanyDescriptionPanel.getAreaText(owner,areaName);
    }

    @Override
    public void paintArea(String areaName,
                             Graphics graphics,
                             int x,
                             int y,
                             int width,
                             int height) {
        // The match is case-sensitive, so an area named "Chart" is left unpainted.
        if("chart".equals(areaName)) {
            CompanyDescriptionPanel.getChart(owner).paintChart(graphics,
                                                           x,
                                                           y,
                                                           width,
                                                           height);
        }
    }
}
