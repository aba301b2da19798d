/*
 * A FormActivity whose content is a Pager. onCreate lays out the pages frame, wires the header and
 * adds a PageTitleListener, so every later setCurrentPage retitles the screen. Subclasses fill
 * sections with the panels, which must be views, and then call buildPages.
 */
package com.ixnolin.mb.ui;

import android.os.Bundle;
import android.view.View;

import com.ixnolin.resources.R;
import com.telvavex.ui.LayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen of pages, one per panel added to sections before buildPages. The title is the shown
 * page's.
 */
public class PanoActivity extends FormActivity {

    protected List sections = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pano_pages);
        initHeader();
        getPager().addListener(new PageTitleListener(this));
    }

    /**
     * Puts each panel on a page and shows the first panel. Right to left the pages run from the
     * right, so the first panel is the last page.
     */
    public void buildPages() {
        Pager pager = getPager();
        boolean rightToLeft = getDirection() == LayoutDirection.RightToLeft;
        // Example, right to left with panels A, B, C: the loop adds C, B, A, and page 2, which is
        // panel A, is shown first.
        for (int i = 0; i < sections.size(); i++)
            pager.addView((View) sections.get(rightToLeft ? sections.size() - 1 - i : i));
        pager.setCurrentPage(rightToLeft ? sections.size() - 1 : 0);
    }

    public Pager getPager() {
        return (Pager) findViewById(R.id.pano_pager);
    }
}
