/*
 * One item of a test array: a name plus a nested list of entries that each hold only a title.
 */
package com.renlenor.xianji.bean;

import java.util.List;

// Test reply item of an array.
public class TestBean {
    private String name;
    private List<ListBean> list;

    public String getName() { return name; }
    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private String title;

        public String getTitle() { return title; }
    }
}
