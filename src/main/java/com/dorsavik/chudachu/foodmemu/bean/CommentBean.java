/*
 * Holds one comment-list response: three header values, a count and a list of Comment entries.
 * Each Comment may carry its own list of ladderBean entries one level below it. The classes only
 * store what the setters put in. No method computes one field from another, and nothing checks
 * that count matches the size of data. Comment and ladderBean are non-static inner classes, so a
 * Comment is created through an existing CommentBean (outer.new Comment()), and a ladderBean
 * through an existing Comment. Until a setter runs, ints read 0, and strings and lists read null.
 */
package com.dorsavik.chudachu.foodmemu.bean;

import java.util.List;

public class CommentBean {
    /**
     * 解析评论信息
     */
     int code;
     String message;
     int status;
     /**
      * count is kept apart from data, so after setData(list) it keeps its old value unless
      * setCount is also called. For example, setData with a 3-element list on a fresh bean still
      * leaves getCount() at 0.
      */
     int count;
     public int getCount() {
          return count;
     }
     public void setCount(int count) {
        this.count = count;
     }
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
      * data has no initializer, so getData returns null on a fresh bean rather than an empty list,
      * and loops over it need a null check. setData stores the list reference itself, so later
      * changes the caller makes to that list show through here.
      */
     List <Comment> data;
     public  List <Comment> getData() {
          return data;
     }
     public void setData(List <Comment> data) {
          this.data = data;
     }
     /**
      * One entry of data. As an inner class it keeps a hidden reference to its enclosing
      * CommentBean and cannot be created without one.
      */
     public class Comment{

          int cookc_id;
          int cook_id;
          int user_id;
          int re_id;
          String cookc_content;
          int cookc_zannum;
          int floor;
          String cookc_addtime;
          String Commentator;
          String user_nick;
          String user_pic;

          /**
           * ladder is null until setLadder is called. Its ladderBean elements have no ladder field
           * of their own, so replies nest only one level deep.
           */
          List<ladderBean>ladder;

          public int getCookc_id() {
               return cookc_id;
          }
          public void   setCookc_id(int cookc_id) {
               this.cookc_id = cookc_id;
          }
          public int getCook_id() {
               return cook_id;
          }
          public void setCook_id(int cook_id) {
               this.cook_id = cook_id;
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
           * The field is spelled with a capital C, so the lowercase parameter does not shadow it
           * and the plain assignment writes the field.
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
          public List<ladderBean> getLadder() {
               return ladder;
          }
          public void setLadder(List<ladderBean> ladder) {
               this.ladder = ladder;
          }


          /**
           * Has the same fields as Comment minus cookc_addtime, user_pic and ladder; creating one
           * needs an enclosing Comment instance.
           */
          public class ladderBean{
               int cookc_id;
               int cook_id;
               int user_id;
               int re_id;
               String cookc_content;
               int cookc_zannum;
               int floor;
               String Commentator;
               String user_nick;
               public int getCookc_id() {
                    return cookc_id;
               }
               public void   setCookc_id(int cookc_id) {
                    this.cookc_id = cookc_id;
               }
               public int getCook_id() {
                    return cook_id;
               }
               public void setCook_id(int cook_id) {
                    this.cook_id = cook_id;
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
                * The same capital-C field spelling as in Comment lets this assignment work without
                * this.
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
          }
     }
}
