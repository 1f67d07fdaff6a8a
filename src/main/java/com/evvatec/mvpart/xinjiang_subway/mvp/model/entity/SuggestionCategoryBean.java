/*
 * Serializable suggestion category with an id and a name, plus a select flag. The flag is the only
 * mutable field, so a list can track which categories are checked; it starts false.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class SuggestionCategoryBean implements Serializable {

    private String id;       //类别ID
    private String name;     //名称
    private boolean select;  //是否选中

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
