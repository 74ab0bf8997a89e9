/* Stand-in for the Tencent place-search SDK (lbssearch): the outside place service is not reachable, so every call fails. */
package com.tencent.lbssearch.object.param;

public class SearchParam {
    private String keyword;
    private Region boundary;

    public SearchParam keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SearchParam boundary(Region boundary) {
        this.boundary = boundary;
        return this;
    }

    public String getKeyword() {
        return keyword;
    }

    public static class Region {
        final String city;

        public Region(String city) {
            this.city = city;
        }
    }
}
