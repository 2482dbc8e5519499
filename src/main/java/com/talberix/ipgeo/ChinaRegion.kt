package com.talberix.ipgeo

/**
 * A three-level tree: provinces hold cities, cities hold district names, and every list starts
 * empty.
 */
class ChinaRegion {

    /**
     * 省
     *
     * @property name 省名称
     * @property cities 省下的城市
     */
    class Province {
        /**
         * 省名称
         */
        var name = ""

        /**
         * 省下的城市
         */
        var cities = listOf<City>()
    }

    /**
     * 城市
     *
     * @property name 城市名称
     * @property districts 城市下的区列表
     */
    class City {
        /**
         * 城市名称
         */
        var name = ""

        /**
         * 城市下的区列表
         */
        var districts = listOf<String>()
    }

    /**
     * 中国所有省
     */
    var provinces = listOf<Province>()
}
