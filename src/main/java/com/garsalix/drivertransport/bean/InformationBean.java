/*
 * Holds a name, an int mark and a magtag string, with constructors that each fill a different
 * subset; any field a constructor does not take keeps its default, null or 0.
 */
package com.garsalix.drivertransport.bean;

public class InformationBean {

    private String name;
    private int mark;
    private String magtag;

    public String getMagtag() {
        return magtag;
    }

    public void setMagtag(String magtag) {
        this.magtag = magtag;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public InformationBean() {
    }

    public InformationBean(String name) {
        this.name = name;
    }

    public InformationBean(String name, int mark) {
        this.name = name;
        this.mark = mark;
    }

    /**
     * With (String, int) and (String, String) overloads, new InformationBean("a", 3) selects the
     * mark constructor and new InformationBean("a", "b") the magtag one; no constructor sets mark
     * and magtag together.
     */
    public InformationBean(String name, String magtag) {
        this.name = name;
        this.magtag = magtag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


}
