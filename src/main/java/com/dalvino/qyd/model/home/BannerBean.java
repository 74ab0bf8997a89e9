/*
 * Holds a display item with a local image resource or an image URL, plus a title and view type,
 * and supplies sample items and random hex color strings.
 */
package com.dalvino.qyd.model.home;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BannerBean {

    public Integer imageRes;
    public String imageUrl;
    public String title;
    public int viewType;

    /**
     * Sets imageRes and leaves imageUrl null; the String constructor does the reverse, so after
     * construction only one image field is set unless null is passed in.
     */
    public BannerBean(Integer imageRes, String title, int viewType) {
        this.imageRes = imageRes;
        this.title = title;
        this.viewType = viewType;
    }

    public BannerBean(String imageRes, String title, int viewType) {
        this.imageUrl = imageRes;
        this.title = title;
        this.viewType = viewType;
    }

    /**
     * Returns a new mutable list of five URL-based items, each with viewType 1.
     */
    public static List<BannerBean> getTestData3() {
        List<BannerBean> list = new ArrayList<>();
        list.add(new BannerBean("https://img.zcool.cn/community/013de756fb63036ac7257948747896.jpg", "1111111",1));
        list.add(new BannerBean("https://img.zcool.cn/community/01639a56fb62ff6ac725794891960d.jpg", "2222222",1));
        list.add(new BannerBean("https://img.zcool.cn/community/01270156fb62fd6ac72579485aa893.jpg", "3333333",1));
        list.add(new BannerBean("https://img.zcool.cn/community/01233056fb62fe32f875a9447400e1.jpg", "4444444",1));
        list.add(new BannerBean("https://img.zcool.cn/community/016a2256fb63006ac7257948f83349.jpg", "5555555",1));
        return list;
    }

    /**
     * Returns count random colors, one getRandColor call each; a count of zero or less gives an
     * empty list.
     */
    public static List<String> getColors(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(getRandColor());
        }
        return list;
    }

    /**
     * Each channel is a random value from 0 to 255 written as upper-case hex and left-padded to
     * two digits, so 10 becomes 0A and the result is always seven characters, for example #0AFF3C.
     * A new Random is created on every call.
     */
    public static String getRandColor() {
        Random random = new Random();
        String r, g, b;
        r = Integer.toHexString(random.nextInt(256)).toUpperCase();
        g = Integer.toHexString(random.nextInt(256)).toUpperCase();
        b = Integer.toHexString(random.nextInt(256)).toUpperCase();
        r = r.length() == 1 ? "0" + r : r;
        g = g.length() == 1 ? "0" + g : g;
        b = b.length() == 1 ? "0" + b : b;
        return "#" + r + g + b;
    }

    @Override
    public String toString() {
        return "BannerBean{" +
                "imageRes=" + imageRes +
                ", imageUrl='" + imageUrl + '\'' +
                ", title='" + title + '\'' +
                ", viewType=" + viewType +
                '}';
    }
}
