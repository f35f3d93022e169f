package com.ib.chart.action;

import com.ib.chart.TsAwareChart;

/**
 * The annotation tools of a chart: each item adds an annotation of its type through the handler.
 */
class StatsSummary extends ToolbarActionGroup {

    interface Handler {
        void addAnnotation(TsAwareChart chart, int type);
    }

    private final TsAwareChart chart;
    private final Handler handler;
    private final String[] names;
    private int lastType;
    // the tools go through this one: the last annotation added becomes the group's shown tool
    private final Handler recorder = new Handler() {
        public void addAnnotation(TsAwareChart target, int type) {
            lastType = type;
            handler.addAnnotation(target, type);
            refreshItemAt(type);
        }
    };

    StatsSummary(TsAwareChart chart, Handler handler, String[] names) {
        this.chart = chart;
        this.handler = handler;
        this.names = names;
    }

    @Override
    protected void buildItems() {
        for (int i = 0; i < names.length; i++) {
            addItem(new AnnotationItemAction(this, i, i));
        }
    }

    @Override
    protected String getKey() {
        return "Annotations";
    }

    @Override
    protected String getTitle() {
        return ji18n.Language.translate(getKey());
    }

    @Override
    protected int getDefaultIndex() {
        return lastType;
    }

    static String getName(StatsSummary group, int type) {
        return group.names[type];
    }

    static Handler getHandler(StatsSummary group) {
        return group.recorder;
    }

    static TsAwareChart getChart(StatsSummary group) {
        return group.chart;
    }
}
