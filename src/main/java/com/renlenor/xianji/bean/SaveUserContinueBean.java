/*
 * Holds one reply whose body carries nextPage, an int that reads as 0 until it is filled.
 */
package com.renlenor.xianji.bean;

// Reply of the next-info-page call.
public class SaveUserContinueBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private int nextPage;

        public int getNextPage() { return nextPage; }
    }
}
