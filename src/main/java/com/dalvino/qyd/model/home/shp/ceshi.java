/*
 * Models a location lookup reply: an envelope with status, message and request_id, and a Result
 * holding one point, its address in several forms, area codes, a set of named reference points and
 * a list of nearby places. Each reference point, the area info, each place and Result itself
 * declare their own nested Location class, so there are ten lat/lng types here that cannot be
 * assigned to one another. The classes have no methods and no shared supertype, and values arrive
 * only by filling their public fields. Distances are doubles and ids are Strings throughout.
 */
package com.dalvino.qyd.model.home.shp;

import java.util.List;

/**
 * Top-level envelope; its four fields mirror the reply's keys one for one, snake_case included, so
 * renaming a field would stop it matching its key.
 */
public class ceshi {
    /**
     * status : 0
     * message : 检索成功
     * request_id : 1511445306241853591
     * result : {"address_reference":{"street_number":{"title":"赛虹桥街道西城大夏","location":{"lat":30.476589,"lng":114.320298},"_distance":0,"_dir_desc":"","id":"2719463038320602154"},"famous_area":{"title":"武汉市","location":{"lat":30.597443,"lng":114.30467},"_distance":0,"_dir_desc":"","id":"156420100"},"town":{"title":"青鱼嘴","location":{"lat":30.465445,"lng":114.313034},"_distance":1904,"_dir_desc":"南","id":"420102008"},"business_area":{"title":"积玉桥","location":{"lat":30.479984,"lng":114.310059},"_distance":653,"_dir_desc":"东北","id":"4201026"},"street":{"title":"金桥大道","location":{"lat":30.478009,"lng":114.317581},"_distance":121.6,"_dir_desc":"东南","id":"420102001354"},"crossroad":{"title":"金桥大道/文河路(路口)","location":{"lat":30.477853,"lng":114.322433},"_distance":0,"_dir_desc":"","id":"420102000034"},"landmark_l2":{"title":"万摩尔城","location":{"lat":30.477764,"lng":114.323509},"_distance":64,"_dir_desc":"北","id":"12717351106720515096"}},"address_component":{"nation":"中国","city":"武汉市","street":"","province":"湖北省","district":"江岸区","street_number":""},"formatted_addresses":{"recommend":"中国湖北省武汉市江岸区金桥大道劲爆谷附近","rough":"中国湖北省武汉市江岸区金桥大道劲爆谷附近"},"address":"湖北省武汉市江岸区新恒大摩尔城19层(库区18-18)","ad_info":{"nation_code":"156","adcode":"420102","city_code":"156420100","name":"CN.Hubei.Wuhan.Jiangan","location":{"lat":30.465805,"lng":114.31057},"nation":"中国","province":"湖北省","city":"武汉市","district":"江岸区"},"location":{"lat":30.477928,"lng":114.322903},"pois":[{"id":"11645861027290388539","title":"新恒大摩尔城19层(库区18-18)","address":"金桥大道2号","category":"房地产:深圳恒大","location":{"lat":30.477764,"lng":114.323509},"ad_info":{"adcode":"420102","city":"武汉市","district":"江岸区","province":"湖北省"},"_distance":69.8,"_dir_desc":"北"},{"id":"1708693867299416139","title":"穹顶之下","address":"湖北省武汉市江岸区金桥大道999号恒大摩尔城19层","category":"休闲娱乐:KTV","location":{"lat":30.477864,"lng":114.323355},"ad_info":{"adcode":"420102","city":"武汉市","district":"江岸区","province":"湖北省"},"_distance":57.2,"_dir_desc":"北"},{"id":"3406669827235157522","title":"Joker服饰-新恒大摩尔城旗舰30号","address":"湖北省武汉市江岸区金桥大道新恒大摩尔城商业广场1层019-024号商铺","category":"生活服务:鞋帽箱包店","location":{"lat":30.477844,"lng":114.323533},"ad_info":{"adcode":"420102","city":"武汉市","district":"江岸区","province":"湖北省"},"_distance":68.2,"_dir_desc":"北"},{"id":"5650036342293758489","title":"EVEN上河居","address":"湖北省武汉市江岸区金桥大道999号恒大摩尔城5层004-G-H号","category":"旅游景点:其他","location":{"lat":30.477825,"lng":114.322632},"ad_info":{"adcode":"420102","city":"武汉市","district":"江岸区","province":"湖北省"},"_distance":58.9,"_dir_desc":"西北"},{"id":"8552362850890101288","title":"江源纸业","address":"金桥大道诚利恒大摩尔城","category":"生活服务:婚庆服务","location":{"lat":30.477764,"lng":114.323509},"ad_info":{"adcode":"420102","city":"武汉市","district":"江岸区","province":"湖北省"},"_distance":69.8,"_dir_desc":"北"},{"id":"9676172165412480624","title":"金桥大道999号(恒大摩尔城商业广场)","address":"金桥大道999号(恒大摩尔城商业广场)","category":"旅游景点:其他","location":{"lat":30.477718,"lng":114.322463},"ad_info":{"adcode":"420102","city":"武汉市","district":"江岸区","province":"湖北省"},"_distance":83.9,"_dir_desc":"西北"},{"id":"12717351106720515096","title":"万摩尔城","address":"湖北省武汉市江岸区金桥大道2号恒大摩尔城19层","category":"休闲娱乐:KTV","location":{"lat":30.477764,"lng":114.323509},"ad_info":{"adcode":"420102","city":"武汉市","district":"江岸区","province":"湖北省"},"_distance":69.8,"_dir_desc":"北"}],"poi_count":7}
     */

    public int status;
    /**
     * Free text that goes with status; status is the int to branch on, and this text is for
     * display or logs.
     */
    public String message;
    /**
     * Kept as a String because the sample id has 19 digits, more than a double holds exactly, so
     * reading it as a number could change it.
     */
    public String request_id;
    /**
     * Null until set; all address, area and place data sits inside it, so check it before reading
     * anything deeper.
     */
    public Result result;

    /**
     * Gathers one lookup result: the point, its address in several forms, the area codes, and
     * nearby places with a distance and a direction for each.
     */
    public static class Result {
        /**
         * address_reference : {"street_number":{"title":"赛虹桥街道西城大夏","location":{"lat":30.476589,"lng":114.320298},"_distance":0,"_dir_desc":"","id":"2719463038320602154"},"famous_area":{"title":"武汉市","location":{"lat":30.597443,"lng":114.30467},"_distance":0,"_dir_desc":"","id":"156420100"},"town":{"title":"青鱼嘴","location":{"lat":30.465445,"lng":114.313034},"_distance":1904,"_dir_desc":"南","id":"420102008"},"business_area":{"title":"积玉桥","location":{"lat":30.479984,"lng":114.310059},"_distance":653,"_dir_desc":"东北","id":"4201026"},"street":{"title":"金桥大道","location":{"lat":30.478009,"lng":114.317581},"_distance":121.6,"_dir_desc":"东南","id":"420102001354"},"crossroad":{"title":"金桥大道/文河路(路口)","location":{"lat":30.477853,"lng":114.322433},"_distance":0,"_dir_desc":"","id":"420102000034"},"landmark_l2":{"title":"万摩尔城","location":{"lat":30.477764,"lng":114.323509},"_distance":64,"_dir_desc":"北","id":"12717351106720515096"}}
         * address_component : {"nation":"中国","city":"武汉市","street":"","province":"湖北省","district":"江岸区","street_number":""}
         * formatted_addresses : {"recommend":"中国湖北省武汉市江岸区金桥大道劲爆谷附近","rough":"中国湖北省武汉市江岸区金桥大道劲爆谷附近"}
         * address : 湖北省武汉市江岸区新恒大摩尔城19层(库区18-18)
         * ad_info : {"nation_code":"156","adcode":"420102","city_code":"156420100","name":"CN.Hubei.Wuhan.Jiangan","location":{"lat":30.465805,"lng":114.31057},"nation":"中国","province":"湖北省","city":"武汉市","district":"江岸区"}
         * location : {"lat":30.477928,"lng":114.322903}
         * pois : [{"id":"11645861027290388539","title":"新恒大摩尔城19层(库区18-18)","address":"金桥大道2号","category":"房地产:深圳恒大","location":{"lat":30.477764,"lng":114.323509},"ad_info":{"adcode":"420102","city":"武汉市","district":"江岸区","province":"湖北省"},"_distance":69.8,"_dir_desc":"北"},{"id":"1708693867299416139","title":"穹顶之下","address":"湖北省武汉市江岸区金桥大道999号恒大摩尔城19层","category":"休闲娱乐:KTV","location":{"lat":30.477864,"lng":114.323355},"ad_info":{"adcode":"420102","city":"武汉市","district":"江岸区","province":"湖北省"},"_distance":57.2,"_dir_desc":"北"},{"id":"3406669827235157522","title":"Joker服饰-新恒大摩尔城旗舰30号","address":"湖北省武汉市江岸区金桥大道新恒大摩尔城商业广场1层019-024号商铺","category":"生活服务:鞋帽箱包店","location":{"lat":30.477844,"lng":114.323533},"ad_info":{"adcode":"420102","city":"武汉市","district":"江岸区","province":"湖北省"},"_distance":68.2,"_dir_desc":"北"},{"id":"5650036342293758489","title":"EVEN上河居","address":"湖北省武汉市江岸区金桥大道999号恒大摩尔城5层004-G-H号","category":"旅游景点:其他","location":{"lat":30.477825,"lng":114.322632},"ad_info":{"adcode":"420102","city":"武汉市","district":"江岸区","province":"湖北省"},"_distance":58.9,"_dir_desc":"西北"},{"id":"8552362850890101288","title":"江源纸业","address":"金桥大道诚利恒大摩尔城","category":"生活服务:婚庆服务","location":{"lat":30.477764,"lng":114.323509},"ad_info":{"adcode":"420102","city":"武汉市","district":"江岸区","province":"湖北省"},"_distance":69.8,"_dir_desc":"北"},{"id":"9676172165412480624","title":"金桥大道999号(恒大摩尔城商业广场)","address":"金桥大道999号(恒大摩尔城商业广场)","category":"旅游景点:其他","location":{"lat":30.477718,"lng":114.322463},"ad_info":{"adcode":"420102","city":"武汉市","district":"江岸区","province":"湖北省"},"_distance":83.9,"_dir_desc":"西北"},{"id":"12717351106720515096","title":"万摩尔城","address":"湖北省武汉市江岸区金桥大道2号恒大摩尔城19层","category":"休闲娱乐:KTV","location":{"lat":30.477764,"lng":114.323509},"ad_info":{"adcode":"420102","city":"武汉市","district":"江岸区","province":"湖北省"},"_distance":69.8,"_dir_desc":"北"}]
         * poi_count : 7
         */

        public AddressReference address_reference;
        /**
         * Address parts as Strings; in the sample street and street_number are empty, so test for
         * empty text as well as null.
         */
        public AddressComponent address_component;
        /**
         * Two ready-made address lines, recommend and rough; they are equal in the sample, but
         * nothing here requires that.
         */
        public FormattedAddresses formatted_addresses;
        /**
         * A single full address line, kept apart from the formatted_addresses variants.
         */
        public String address;
        /**
         * Typed Result.AdInfo, with codes, a name and its own Location; this is a different type
         * from Pois.AdInfo and from map.AdInfo.
         */
        public AdInfo ad_info;
        /**
         * The result's own point; in the sample it differs from ad_info.location, so one cannot
         * stand in for the other.
         */
        public Location location;
        /**
         * A count sent with the reply; the sample has 7 and 7 pois, but nothing keeps the two in
         * step, so loop over pois itself.
         */
        public int poi_count;
        /**
         * Nearby places, each with its own distance and direction; the list can be empty, so check
         * its size before reading index 0.
         */
        public List<Pois> pois;

        /**
         * Every reference point has its own class with its own nested Location, even though they
         * share the same fields. _distance is a double in every one, so a reply with a fraction
         * such as 121.6 fits any of them.
         */
        public static class AddressReference {
            /**
             * street_number : {"title":"赛虹桥街道西城大夏","location":{"lat":30.476589,"lng":114.320298},"_distance":0,"_dir_desc":"","id":"2719463038320602154"}
             * famous_area : {"title":"武汉市","location":{"lat":30.597443,"lng":114.30467},"_distance":0,"_dir_desc":"","id":"156420100"}
             * town : {"title":"青鱼嘴","location":{"lat":30.465445,"lng":114.313034},"_distance":1904,"_dir_desc":"南","id":"420102008"}
             * business_area : {"title":"积玉桥","location":{"lat":30.479984,"lng":114.310059},"_distance":653,"_dir_desc":"东北","id":"4201026"}
             * street : {"title":"金桥大道","location":{"lat":30.478009,"lng":114.317581},"_distance":121.6,"_dir_desc":"东南","id":"420102001354"}
             * crossroad : {"title":"金桥大道/文河路(路口)","location":{"lat":30.477853,"lng":114.322433},"_distance":0,"_dir_desc":"","id":"420102000034"}
             * landmark_l2 : {"title":"万摩尔城","location":{"lat":30.477764,"lng":114.323509},"_distance":64,"_dir_desc":"北","id":"12717351106720515096"}
             */

            public StreetNumber street_number;
            /**
             * Each of these seven fields has its own class with no common supertype, so logic that
             * handles several reference points must be repeated for each type.
             */
            public FamousArea famous_area;
            public Town town;
            public BusinessArea business_area;
            public Street street;
            public Crossroad crossroad;
            public LandmarkL2 landmark_l2;

            /**
             * With _distance 0 the sample gives an empty _dir_desc, so code that shows a direction
             * must handle empty text.
             */
            public static class StreetNumber {
                /**
                 * title : 赛虹桥街道西城大夏
                 * location : {"lat":30.476589,"lng":114.320298}
                 * _distance : 0
                 * _dir_desc :
                 * id : 2719463038320602154
                 */
                public String title;
                /**
                 * Typed StreetNumber.Location, which cannot be assigned to Result.Location or any
                 * other Location here; copy lat and lng across instead.
                 */
                public Location location;
                public double _distance;
                public String _dir_desc;
                public String id;

                /**
                 * Coordinate pair for this reference point; lat is the north-south value and lng
                 * the east-west one, so swapping them moves the point far away.
                 */
                public static class Location {
                    /**
                     * lat : 30.476589
                     * lng : 114.320298
                     */

                    public double lat;
                    public double lng;
                }
            }

            /**
             * Another reference point with the same field shape; as with StreetNumber, a distance
             * of 0 comes with an empty direction in the sample.
             */
            public static class FamousArea {
                /**
                 * title : 武汉市
                 * location : {"lat":30.597443,"lng":114.30467}
                 * _distance : 0
                 * _dir_desc :
                 * id : 156420100
                 */

                public String title;
                /**
                 * FamousArea.Location, again a type of its own despite having the same lat and lng
                 * fields.
                 */
                public Location location;
                /**
                 * A double, as in StreetNumber, so a fractional distance in a reply fits here too.
                 */
                public double _distance;
                public String _dir_desc;
                public String id;

                /**
                 * Its lat and lng can be copied into any other Location class here, field by
                 * field.
                 */
                public static class Location {
                    /**
                     * lat : 30.597443
                     * lng : 114.30467
                     */

                    public double lat;
                    public double lng;
                }
            }

            /**
             * Unlike StreetNumber and FamousArea, the sample Town has a non-zero distance, and its
             * _dir_desc is filled in.
             */
            public static class Town {
                /**
                 * title : 青鱼嘴
                 * location : {"lat":30.465445,"lng":114.313034}
                 * _distance : 1904
                 * _dir_desc : 南
                 * id : 420102008
                 */

                public String title;
                public Location location;
                /**
                 * A double; it holds the sample value 1904 and a fractional value alike.
                 */
                public double _distance;
                /**
                 * In the sample, direction text is present in every reference point whose
                 * _distance is above 0, and empty where it is 0.
                 */
                public String _dir_desc;
                public String id;

                /**
                 * Town.Location; to work out a distance locally use these lat and lng values,
                 * since _distance only arrives from the reply.
                 */
                public static class Location {
                    /**
                     * lat : 30.465445
                     * lng : 114.313034
                     */

                    public double lat;
                    public double lng;
                }
            }

            /**
             * Same shape once more; a helper meant for all reference points has to take the plain
             * fields, because these classes share no base type.
             */
            public static class BusinessArea {
                /**
                 * title : 积玉桥
                 * location : {"lat":30.479984,"lng":114.310059}
                 * _distance : 653
                 * _dir_desc : 东北
                 * id : 4201026
                 */

                public String title;
                public Location location;
                /**
                 * A double holding the sample value 653.
                 */
                public double _distance;
                public String _dir_desc;
                public String id;

                /**
                 * BusinessArea.Location; having no common base with the other Location classes, it
                 * can be passed to a shared helper only as two plain doubles.
                 */
                public static class Location {
                    /**
                     * lat : 30.479984
                     * lng : 114.310059
                     */

                    public double lat;
                    public double lng;
                }
            }

            /**
             * Street reference; compare _distance values to find the nearest point, for example
             * 121.6 is farther than the landmark's 64 but nearer than the business area's 653.
             */
            public static class Street {
                /**
                 * title : 金桥大道
                 * location : {"lat":30.478009,"lng":114.317581}
                 * _distance : 121.6
                 * _dir_desc : 东南
                 * id : 420102001354
                 */

                public String title;
                public Location location;
                public double _distance;
                public String _dir_desc;
                public String id;

                /**
                 * Street.Location, another separate copy of the lat and lng pair.
                 */
                public static class Location {
                    /**
                     * lat : 30.478009
                     * lng : 114.317581
                     */

                    public double lat;
                    public double lng;
                }
            }

            /**
             * Crossroad reference; like StreetNumber, the sample gives distance 0 and an empty
             * direction.
             */
            public static class Crossroad {
                /**
                 * title : 金桥大道/文河路(路口)
                 * location : {"lat":30.477853,"lng":114.322433}
                 * _distance : 0
                 * _dir_desc :
                 * id : 420102000034
                 */

                public String title;
                public Location location;
                public double _distance;
                public String _dir_desc;
                public String id;

                /**
                 * Crossroad.Location, not interchangeable with the other Location types.
                 */
                public static class Location {
                    /**
                     * lat : 30.477853
                     * lng : 114.322433
                     */

                    public double lat;
                    public double lng;
                }
            }

            /**
             * Landmark reference; in the sample its id and coordinates equal those of one pois
             * entry, so this reference and the places list can name the same place.
             */
            public static class LandmarkL2 {
                /**
                 * title : 万摩尔城
                 * location : {"lat":30.477764,"lng":114.323509}
                 * _distance : 64
                 * _dir_desc : 北
                 * id : 12717351106720515096
                 */

                public String title;
                public Location location;
                /**
                 * A double holding the sample value 64.
                 */
                public double _distance;
                public String _dir_desc;
                /**
                 * Ids stay Strings because one sample id has 20 digits, beyond Long.MAX_VALUE of
                 * 9223372036854775807, so Long.parseLong would throw on it.
                 */
                public String id;

                /**
                 * LandmarkL2.Location, holding the same lat and lng as the matching pois entry in
                 * the sample.
                 */
                public static class Location {
                    /**
                     * lat : 30.477764
                     * lng : 114.323509
                     */

                    public double lat;
                    public double lng;
                }
            }
        }

        /**
         * The address split into named parts, all text and no codes; the area codes live in
         * ad_info instead.
         */
        public static class AddressComponent {
            /**
             * nation : 中国
             * city : 武汉市
             * street :
             * province : 湖北省
             * district : 江岸区
             * street_number :
             */

            public String nation;
            public String city;
            /**
             * Empty in the sample while address_reference.street has a title, so the two sources
             * can disagree.
             */
            public String street;
            public String province;
            public String district;
            public String street_number;
        }

        /**
         * Two display lines of the address as plain Strings.
         */
        public static class FormattedAddresses {
            /**
             * recommend : 中国湖北省武汉市江岸区金桥大道劲爆谷附近
             * rough : 中国湖北省武汉市江岸区金桥大道劲爆谷附近
             */

            public String recommend;
            public String rough;
        }

        /**
         * Area codes are kept as Strings here, while map.AdInfo holds adcode as an int; moving a
         * value across needs Integer.parseInt, which throws NumberFormatException on non-digit
         * text.
         */
        public static class AdInfo {
            /**
             * nation_code : 156
             * adcode : 420102
             * city_code : 156420100
             * name : CN.Hubei.Wuhan.Jiangan
             * location : {"lat":30.465805,"lng":114.31057}
             * nation : 中国
             * province : 湖北省
             * city : 武汉市
             * district : 江岸区
             */

            public String nation_code;
            public String adcode;
            public String city_code;
            /**
             * A dotted Latin-script name, separate from the province, city and district text
             * fields.
             */
            public String name;
            /**
             * AdInfo.Location; in the sample it differs from Result.location, so do not use it as
             * the result's position.
             */
            public Location location;
            public String nation;
            public String province;
            public String city;
            public String district;

            public static class Location {
                /**
                 * lat : 30.465805
                 * lng : 114.31057
                 */

                public double lat;
                public double lng;
            }
        }

        /**
         * The result's own coordinate type, distinct from every nested Location above and from
         * map.Location.
         */
        public static class Location {
            /**
             * lat : 30.477928
             * lng : 114.322903
             */

            public double lat;
            public double lng;
        }

        /**
         * A place entry of this reply; it lacks the type and tel fields of map.Pois and nests its
         * own Location and AdInfo.
         */
        public static class Pois {
            /**
             * id : 11645861027290388539
             * title : 新恒大摩尔城19层(库区18-18)
             * address : 金桥大道2号
             * category : 房地产:深圳恒大
             * location : {"lat":30.477764,"lng":114.323509}
             * ad_info : {"adcode":"420102","city":"武汉市","district":"江岸区","province":"湖北省"}
             * _distance : 69.8
             * _dir_desc : 北
             */

            public String id;
            public String title;
            public String address;
            public String category;
            /**
             * Pois.Location, a separate type from map.Location even though both hold lat and lng
             * doubles.
             */
            public Location location;
            /**
             * A reduced Pois.AdInfo with four String fields, not Result.AdInfo.
             */
            public AdInfo ad_info;
            /**
             * In the sample these run from 57.2 to 83.9 in no order, so sort by this value when
             * nearest-first order matters.
             */
            public double _distance;
            public String _dir_desc;

            public static class Location {
                /**
                 * lat : 30.477764
                 * lng : 114.323509
                 */

                public double lat;
                public double lng;
            }

            /**
             * A subset of Result.AdInfo holding adcode, city, district and province, with adcode
             * as a String.
             */
            public static class AdInfo {
                /**
                 * adcode : 420102
                 * city : 武汉市
                 * district : 江岸区
                 * province : 湖北省
                 */

                public String adcode;
                public String city;
                public String district;
                public String province;
            }
        }
    }
}
