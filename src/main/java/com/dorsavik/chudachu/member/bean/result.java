/*
 * Carries one user's account profile as plain fields: point and invite figures, order tallies and
 * counters in two nested holders, personal details, linked-account ids, money and team data. Every
 * accessor just reads or writes its field with no validation or conversion. Until a setter runs,
 * numbers are 0, booleans false and objects null. The two nested holders are reached only through
 * getOrder_count() and getCount().
 */
package com.dorsavik.chudachu.member.bean;

import java.util.List;

public class result {

    /**
     * Kept as a float, so fractional values round to single precision; for example 0.1 is stored
     * as about 0.100000001.
     */
    float bonus;

    public float getBonus() {
        return bonus;
    }

    public void setBonus(float bonus) {
        this.bonus = bonus;
    }

    /**
     * The field shares its name with the nested class. Java reads order_count as the class where a
     * type is expected and as this field in expressions, so both can coexist.
     */
    order_count order_count;

    public order_count getOrder_count() {
        return order_count;
    }

    public void setOrder_count(order_count order_count) {
        this.order_count = order_count;
    }

    /**
     * Non-static inner class holding four order tallies, so instances need an enclosing result and
     * are created from outside as outer.new order_count(). Nothing enforces a relation among the
     * counts, such as all_order equalling the sum of the others.
     */
    public class order_count {
        int all_order;
        int completed;
        int non_payment;
        int received;

        public int getAll_order() {
            return all_order;
        }

        public void setAll_order(int all_order) {
            this.all_order = all_order;
        }

        public int getCompleted() {
            return completed;
        }

        public void setCompleted(int completed) {
            this.completed = completed;
        }

        public int getNon_payment() {
            return non_payment;
        }

        public void setNon_payment(int non_payment) {
            this.non_payment = non_payment;
        }

        public int getReceived() {
            return received;
        }

        public void setReceived(int received) {
            this.received = received;
        }
    }


    /**
     * The invite fields are independent values, and nothing here ties invite_points to
     * invite_count or checks that the code and URL match.
     */
    String invite_code;

    int invite_count;

    int invite_points;

    String invite_url;

    int user_id;

    int sign_points;

    int points;

    /**
     * Like order_count, this field and its nested class share a name, and the holder stays null
     * until setCount is called.
     */
    count count;

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public int getInvite_count() {
        return invite_count;
    }

    public void setInvite_count(int invite_count) {
        this.invite_count = invite_count;
    }

    public int getInvite_points() {
        return invite_points;
    }

    public void setInvite_points(int invite_points) {
        this.invite_points = invite_points;
    }

    public String getInvite_url() {
        return invite_url;
    }

    public void setInvite_url(String invite_url) {
        this.invite_url = invite_url;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getSign_points() {
        return sign_points;
    }

    public void setSign_points(int sign_points) {
        this.sign_points = sign_points;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public count getCount() {
        return count;
    }

    public void setCount(count count) {
        this.count = count;
    }

    /**
     * Non-static inner class with three int counters, each 0 until set; constructing one requires
     * an enclosing result instance.
     */
    public class count {
        int coupon_count;
        int fans_count;
        int focus_count;

        public int getCoupon_count() {
            return coupon_count;
        }

        public void setCoupon_count(int coupon_count) {
            this.coupon_count = coupon_count;
        }

        public int getFans_count() {
            return fans_count;
        }

        public void setFans_count(int fans_count) {
            this.fans_count = fans_count;
        }

        public int getFocus_count() {
            return focus_count;
        }

        public void setFocus_count(int focus_count) {
            this.focus_count = focus_count;
        }
    }

    // 用户头像
    String user_pic;

    public String getUser_pic() {
        return user_pic;
    }

    public void setUser_pic(String user_pic) {
        this.user_pic = user_pic;
    }

    // 手机号码
    String user_mobile;

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    // 用户简介
    String user_signature;

    public String getUser_signature() {
        return user_signature;
    }

    public void setUser_signature(String user_signature) {
        this.user_signature = user_signature;
    }

    // 用户昵称
    String user_nick;

    public String getUser_nick() {
        return user_nick;
    }

    public void setUser_nick(String user_nick) {
        this.user_nick = user_nick;
    }

    // 生日
    String user_birthday;

    public String getUser_birthday() {
        return user_birthday;

    }

    public void setUser_birthday(String user_birthday) {
        this.user_birthday = user_birthday;
    }

    // 性别
    String user_sex;

    public String getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    // 身高
    String user_height;

    public String getUser_height() {
        return user_height;
    }

    public void setUser_height(String user_height) {
        this.user_height = user_height;
    }

    // 体重
    String user_weight;

    public String getUser_weight() {
        return user_weight;
    }

    public void setUser_weight(String user_weight) {
        this.user_weight = user_weight;
    }

    // 职业
    String user_occupation;

    public String getUser_occupation() {
        return user_occupation;
    }

    public void setUser_occupation(String user_occupation) {
        this.user_occupation = user_occupation;
    }

    // 家乡
    String user_hometown;

    public String getUser_hometown() {
        return user_hometown;
    }

    public void setUser_hometown(String user_hometown) {
        this.user_hometown = user_hometown;
    }

    // 当前城市
    String user_location;

    public String getUser_location() {
        return user_location;
    }

    public void setUser_location(String user_location) {
        this.user_location = user_location;
    }

    // 用户口味
    String user_flavor;

    public String getUser_flavor() {
        return user_flavor;
    }

    public void setUser_flavor(String user_flavor) {
        this.user_flavor = user_flavor;
    }

    // 用户标签
    String user_lable;

    public String getUser_lable() {
        return user_lable;
    }

    public void setUser_lable(String user_lable) {
        this.user_lable = user_lable;
    }

    /**
     * Login mode is free text, and the class does not relate it to which of the wechat_id, qq_id
     * or weibo_id fields is filled.
     */
    String login_mode;

    public String getLogin_mode() {
        return login_mode;
    }

    public void setLogin_mode(String login_mode) {
        this.login_mode = login_mode;
    }

    String wechat_id;

    public String getWechat_id() {
        return wechat_id;
    }

    public void setWechat_id(String wechat_id) {
        this.wechat_id = wechat_id;
    }

    String qq_id;

    public String getQq_id() {
        return qq_id;
    }

    public void setQq_id(String qq_id) {
        this.qq_id = qq_id;
    }

    String weibo_id;

    public String getWeibo_id() {
        return weibo_id;
    }

    public void setWeibo_id(String weibo_id) {
        this.weibo_id = weibo_id;
    }

    /**
     * The money amount is held as a string while its status is an int, so any arithmetic needs
     * parsing by the caller. The two values are also set independently of each other.
     */
    String user_money;

    int user_money_status;

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public int getUser_money_status() {
        return user_money_status;
    }

    public void setUser_money_status(int user_money_status) {
        this.user_money_status = user_money_status;
    }

    /**
     * Declared private, unlike most fields here, which are package-private and so can also be read
     * or written directly by other classes in this package.
     */
    private String recruit_team_leader_url;

    private int team_id;

    public int getTeam_id() {
        return team_id;
    }

    public void setTeam_id(int team_id) {
        this.team_id = team_id;
    }

    public String getRecruit_team_leader_url() {
        return recruit_team_leader_url;
    }

    public void setRecruit_team_leader_url(String recruit_team_leader_url) {
        this.recruit_team_leader_url = recruit_team_leader_url;
    }

    /**
     * The getter returns the stored list itself, so edits made through it alter this object; it is
     * null until setInvite_rule is called.
     */
    private List<String> invite_rule;
    public List<String> getInvite_rule() {
        return invite_rule;
    }

    public void setInvite_rule(List<String> invite_rule) {
        this.invite_rule = invite_rule;
    }

    String team_memo;

    public String getTeam_memo() {
        return team_memo;
    }

    public void setTeam_memo(String team_memo) {
        this.team_memo = team_memo;
    }

    /**
     * Held as text, so a numeric rate must be parsed by the caller; no format is checked.
     */
    String team_rate;

    public String getTeam_rate() {
        return team_rate;
    }

    public void setTeam_rate(String team_rate) {
        this.team_rate = team_rate;
    }

    boolean is_team_leader;

    /**
     * The field name already starts with is_, so the boolean getter, which follows the is-prefix
     * convention, becomes isIs_team_leader.
     */
    public boolean isIs_team_leader() {
        return is_team_leader;
    }

    public void setIs_team_leader(boolean is_team_leader) {
        this.is_team_leader = is_team_leader;
    }

    /**
     * Another float with the same single-precision rounding as bonus, so sums of many
     * contributions can drift by small fractions.
     */
    float total_contribute;

    public float getTotal_contribute() {
        return total_contribute;
    }

    public void setTotal_contribute(float total_contribute) {
        this.total_contribute = total_contribute;
    }
}
