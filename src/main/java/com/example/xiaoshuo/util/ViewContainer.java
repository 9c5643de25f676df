/*
 * Keeps a static list of views, each with a night and a day resource id, and applies one set of
 * ids to all of them when setModel is called. Views are registered with addView and removed only
 * all together by clearView. Only COLOR items change anything: a TextView gets its text colour and
 * a LinearLayout its background, while DRAWABLE and STYLE items and other view kinds are left as
 * they are.
 */
package com.example.xiaoshuo.util;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ViewContainer {
    /**
     * Kept in the order views were added, with no duplicate check, so a view added twice is
     * updated twice.
     */
    private static List<ViewItem> children = new ArrayList<>();

    public enum ResourceType {
        COLOR,
        DRAWABLE,
        STYLE
    }

    /**
     * Last mode accepted by setModel, starting at 1; it stays unchanged while night mode is
     * disabled.
     */
    public static int mode = 1;


    /**
     * For a TextView the ids must resolve through getColor, while for a LinearLayout they go to
     * setBackgroundResource, so any background resource works there.
     */
    public static void addView(View view, int night, int day, ResourceType resourceType) {
        children.add(new ViewItem(view, night, day, resourceType));

    }

    public static void clearView() {
        children.clear();
    }

    public static void setModel(int m) {
        // With night mode turned off the call is ignored entirely, so neither mode nor any view
        // changes.
        if(!BookReaderSetting.enableNightModel) {
            return;
        }
        mode = m;
        // 2 表示夜间模式，其余为日间模式
        if(m == 2) {
            for (ViewItem viewItem : children) {
                //noinspection SwitchStatementWithoutDefaultBranch
                switch (viewItem.getResourceType()) {
                    case COLOR:
                        if(viewItem.getView() instanceof TextView) {
                            ((TextView)viewItem.getView()).setTextColor(viewItem.getView().getResources().getColor(viewItem.getNight()));
                        } else if(viewItem.getView() instanceof LinearLayout) {
                            viewItem.getView().setBackgroundResource(viewItem.getNight());
                        }
                        break;
                }
            }
        } else {
            for (ViewItem viewItem : children) {
                //noinspection SwitchStatementWithoutDefaultBranch
                switch (viewItem.getResourceType()) {
                    case COLOR:
                        if(viewItem.getView() instanceof TextView) {
                            ((TextView)viewItem.getView()).setTextColor(viewItem.getView().getResources().getColor(viewItem.getDay()));
                        } else if(viewItem.getView() instanceof LinearLayout) {
                            viewItem.getView().setBackgroundResource(viewItem.getDay());
                        }
                        break;
                }
            }
        }
    }

    public static class ViewItem {
        private View view;
        private int night;
        private int day;
        private ResourceType resourceType;

        public ViewItem(View view, int night, int day, ResourceType resourceType) {
            this.view = view;
            this.night = night;
            this.day = day;
            this.resourceType = resourceType;
        }

        public View getView() {
            return view;
        }

        public void setView(View view) {
            this.view = view;
        }

        public int getNight() {
            return night;
        }

        public void setNight(int night) {
            this.night = night;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public ResourceType getResourceType() {
            return resourceType;
        }

        public void setResourceType(ResourceType resourceType) {
            this.resourceType = resourceType;
        }
    }
}
