/*
 * Holds a comment-list response: code, status and message plus a list of Comment entries. Each
 * Comment carries its id, production_id, user_id and re_id numbers, text, cookc_zannum count,
 * floor, add time, Commentator, nickname, picture and a ladder list of ladderBean entries. A
 * ladderBean repeats the comment fields except add time, picture and a ladder list of its own, so
 * nesting stops one level down. Only storage and accessors are present; no value is checked.
 */
package com.dorsavik.chudachu.discovery.bean;

import java.util.List;

/**食材评论
 */

public class ProdictionCommentBean {

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list, not a copy; it is null until setData is called or the field is
     * filled some other way.
     */
    public List<Comment> getData() {
        return data;
    }

    public void setData(List<Comment> data) {
        this.data = data;
    }

    /**
     * The fields come after their accessors; because they are package-private, code in this
     * package can set them without the setters.
     */
    int code;
    int status ;
    String message;
    List<Comment> data;


    /**
     * Comment is an inner class, so each instance is tied to an enclosing ProdictionCommentBean;
     * in the same way each ladderBean needs an enclosing Comment.
     */
    public class Comment{
        int cookc_id;

        public int getCookc_id() {
            return cookc_id;
        }

        public void setCookc_id(int cookc_id) {
            this.cookc_id = cookc_id;
        }

        public int getProduction_id() {
            return production_id;
        }

        public void setProduction_id(int production_id) {
            this.production_id = production_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getRe_id() {
            return re_id;
        }

        public void setRe_id(int re_id) {
            this.re_id = re_id;
        }

        public String getCookc_content() {
            return cookc_content;
        }

        public void setCookc_content(String cookc_content) {
            this.cookc_content = cookc_content;
        }

        public int getCookc_zannum() {
            return cookc_zannum;
        }

        public void setCookc_zannum(int cookc_zannum) {
            this.cookc_zannum = cookc_zannum;
        }

        public int getFloor() {
            return floor;
        }

        public void setFloor(int floor) {
            this.floor = floor;
        }

        public String getCookc_addtime() {
            return cookc_addtime;
        }

        public void setCookc_addtime(String cookc_addtime) {
            this.cookc_addtime = cookc_addtime;
        }

        public String getCommentator() {
            return Commentator;
        }

        /**
         * The field is Commentator with a capital C, so the parameter commentator does not shadow
         * it and the assignment needs no this.
         */
        public void setCommentator(String commentator) {
            Commentator = commentator;
        }

        public String getUser_nick() {
            return user_nick;
        }

        public void setUser_nick(String user_nick) {
            this.user_nick = user_nick;
        }

        public String getUser_pic() {
            return user_pic;
        }

        public void setUser_pic(String user_pic) {
            this.user_pic = user_pic;
        }

        /**
         * Returns the stored ladder list itself; changes made through it affect this Comment.
         */
        public List<ladderBean> getLadder() {
            return ladder;
        }

        public void setLadder(List<ladderBean> ladder) {
            this.ladder = ladder;
        }

        int production_id;




        int user_id;
        int re_id;
        String cookc_content;
        int cookc_zannum;
        int floor;
        String cookc_addtime;
        String Commentator;
        String user_nick;
        String user_pic;
        List<ladderBean> ladder;

        /**
         * Entries of the ladder list. They share field names with Comment, cookc_id included, but
         * are a separate type, so a ladderBean cannot be used where a Comment is expected.
         */
        public class ladderBean{
            int cookc_id;

            public int getCookc_id() {
                return cookc_id;
            }

            public void setCookc_id(int cookc_id) {
                this.cookc_id = cookc_id;
            }

            public int getProduction_id() {
                return production_id;
            }

            public void setProduction_id(int production_id) {
                this.production_id = production_id;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public int getRe_id() {
                return re_id;
            }

            public void setRe_id(int re_id) {
                this.re_id = re_id;
            }

            public String getCookc_content() {
                return cookc_content;
            }

            public void setCookc_content(String cookc_content) {
                this.cookc_content = cookc_content;
            }

            public int getCookc_zannum() {
                return cookc_zannum;
            }

            public void setCookc_zannum(int cookc_zannum) {
                this.cookc_zannum = cookc_zannum;
            }

            public int getFloor() {
                return floor;
            }

            public void setFloor(int floor) {
                this.floor = floor;
            }

            public String getCommentator() {
                return Commentator;
            }

            /**
             * Same capital-C field naming as in Comment, so the assignment works without this.
             */
            public void setCommentator(String commentator) {
                Commentator = commentator;
            }

            public String getUser_nick() {
                return user_nick;
            }

            public void setUser_nick(String user_nick) {
                this.user_nick = user_nick;
            }

            /**
             * Unlike Comment, this class has no cookc_addtime, user_pic or ladder fields, so those
             * values cannot be read from a ladderBean.
             */
            int production_id;
            int user_id;
            int re_id;
            String cookc_content;
            int cookc_zannum;
            int floor;
            String Commentator;
            String user_nick;

        }
    }
}
