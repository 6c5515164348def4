package com.shop.mdy.ui.widget.expandtabview;

/**
 * A tab's drop-down content in {@link ExpandTabView}: told when its panel opens and closes.
 */
public interface ViewBaseAction {

    /** The panel has opened. */
    void show();

    /** The panel has closed. */
    void hide();
}
