/*
 * Holds a news list whose entries each carry a title, an image address and a summary, all as
 * private fields behind plain getters and setters. The outer object only wraps the list, which
 * stays null until it is set.
 */
package bean;

import java.util.ArrayList;

/**
 * A news list, the one reply UtilIOSer caches in its database.
 */
public class NewsBean {
    private ArrayList<Newslist> newslist;

    public ArrayList<Newslist> getNewslist() {
        return newslist;
    }

    public void setNewslist(ArrayList<Newslist> newslist) {
        this.newslist = newslist;
    }

    /**
     * This is a non-static inner class, so each entry is tied to an enclosing NewsBean instance.
     */
    public class Newslist {
        private String title;
        private String imgurl;
        private String summary;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }
}
