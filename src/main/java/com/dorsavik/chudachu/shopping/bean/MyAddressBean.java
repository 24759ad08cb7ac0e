/*
 * Carries the parsed address list: an envelope with a result code and a list of address rows. Each
 * row exposes every key through a getter and has no setters, so the objects are only read as
 * delivered.
 */
package com.dorsavik.chudachu.shopping.bean;

import java.util.List;

/**
 * Address list reply of 2001 (api/v2/UserAddress): {code, message, data: [{address_id, consignee,
 * mobile, position, address, longitude, latitude, is_default, province, city, district, province_id,
 * city_id, district_id}]}.
 */
public class MyAddressBean {
    private int code;
    /**
     * Null if the reply omits data, so callers check it before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int address_id;
        private String consignee;
        private String mobile;
        private String position;
        private String address;
        /**
         * Coordinates stay strings as sent; any use of them as numbers must parse them and cope
         * with a null or blank value.
         */
        private String longitude;
        private String latitude;
        /**
         * is_default is an int rather than a boolean, so callers compare it to a number.
         */
        private int is_default;
        private String province;
        private String city;
        private String district;
        /**
         * The region ids sit beside the region names; an id stays 0 and a name null if its key is
         * absent.
         */
        private int province_id;
        private int city_id;
        private int district_id;

        public int getAddress_id() {
            return address_id;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPosition() {
            return position;
        }

        public String getAddress() {
            return address;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public int getIs_default() {
            return is_default;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public int getProvince_id() {
            return province_id;
        }

        public int getCity_id() {
            return city_id;
        }

        public int getDistrict_id() {
            return district_id;
        }
    }
}
