/*
 * Holds one record of twenty-two string fields. Each field is filled by its own setter and read
 * back by its own getter, with no logic in between. No constructor is declared, so the default
 * no-argument one is the only way to build an instance, and every field starts as null. The
 * accessors do not depend on each other, so they may be called in any order.
 */
package com.games.dota.entity;

/**
 * Plain holder that keeps every value as a String, counts and ratings included. Nothing here
 * parses or checks them, so callers must convert the text and handle null or non-numeric values.
 * Unlike TianTiUserData, this class is not Parcelable.
 */
public class TianTiData {
    /**
     * None of these fields has an initializer, so each getter returns null until the matching
     * setter has run.
     */
    private String jun;
    private String zhu;
    private String fu;
    private String bu;
    private String po;
    private String hun;
    /**
     * yy_result_p1 to p3 share a naming pattern with yy2_result_p1 to p3 below, but the class
     * stores the two triples separately and keeps no link between them.
     */
    private String yy_result_p1;
    private String yy_result_p2;
    private String yy_result_p3;
    /**
     * jianding1 to jianding5 are five separate slots with no array or count behind them, so adding
     * a sixth means a new field, getter and setter.
     */
    private String jianding1;
    private String jianding2;
    private String jianding3;
    private String jianding4;
    private String jianding5;
    private String jushu;
    private String mvp;
    private String p_win;

    /**
     * win is a separate field from p_win, and setting one leaves the other unchanged.
     */
    private String win;
    private String yy2_result_p1;
    private String yy2_result_p2;
    private String yy2_result_p3;
    /**
     * Its getter and setter are each written on one line further down but behave like the rest.
     */
    private String ladderRating;
    public String getWin() {
        return win;
    }

    public String getJun() {
        return jun;
    }

    public String getZhu() {
        return zhu;
    }

    public String getFu() {
        return fu;
    }

    public String getBu() {
        return bu;
    }

    public String getPo() {
        return po;
    }

    public String getHun() {
        return hun;
    }

    public String getYy_result_p1() {
        return yy_result_p1;
    }

    public String getYy_result_p2() {
        return yy_result_p2;
    }

    public String getYy_result_p3() {
        return yy_result_p3;
    }

    public String getJianding1() {
        return jianding1;
    }

    public String getJianding2() {
        return jianding2;
    }

    public String getJianding3() {
        return jianding3;
    }

    public String getJianding4() {
        return jianding4;
    }

    public String getJianding5() {
        return jianding5;
    }

    public String getJushu() {
        return jushu;
    }

    public String getMvp() {
        return mvp;
    }

    public String getP_win() {
        return p_win;
    }

    public String getYy2_result_p1() {
        return yy2_result_p1;
    }

    public String getYy2_result_p2() {
        return yy2_result_p2;
    }

    public String getYy2_result_p3() {
        return yy2_result_p3;
    }

    public String getLadderRating(){return ladderRating;}

    /**
     * Each setter stores the passed reference as given, with no trimming or null check, so passing
     * null resets the field to its initial state.
     */
    public void setJun(String jun) {
        this.jun = jun;
    }

    public void setZhu(String zhu) {
        this.zhu = zhu;
    }

    public void setFu(String fu) {
        this.fu = fu;
    }

    public void setBu(String bu) {
        this.bu = bu;
    }

    public void setPo(String po) {
        this.po = po;
    }

    public void setHun(String hun) {
        this.hun = hun;
    }

    public void setYy_result_p1(String yy_result_p1) {
        this.yy_result_p1 = yy_result_p1;
    }

    public void setYy_result_p2(String yy_result_p2) {
        this.yy_result_p2 = yy_result_p2;
    }

    public void setYy_result_p3(String yy_result_p3) {
        this.yy_result_p3 = yy_result_p3;
    }

    public void setJianding1(String jianding1) {
        this.jianding1 = jianding1;
    }

    public void setJianding2(String jianding2) {
        this.jianding2 = jianding2;
    }

    public void setJianding3(String jianding3) {
        this.jianding3 = jianding3;
    }

    public void setJianding4(String jianding4) {
        this.jianding4 = jianding4;
    }

    public void setJianding5(String jianding5) {
        this.jianding5 = jianding5;
    }

    public void setJushu(String jushu) {
        this.jushu = jushu;
    }

    public void setMvp(String mvp) {
        this.mvp = mvp;
    }

    public void setP_win(String p_win) {
        this.p_win = p_win;
    }

    public void setYy2_result_p1(String yy2_result_p1) {
        this.yy2_result_p1 = yy2_result_p1;
    }

    public void setYy2_result_p2(String yy2_result_p2) {
        this.yy2_result_p2 = yy2_result_p2;
    }

    public void setYy2_result_p3(String yy2_result_p3) {
        this.yy2_result_p3 = yy2_result_p3;
    }

    public void setWin(String win) {
        this.win = win;
    }

    /**
     * The argument l is stored unchanged, so a null argument clears the rating.
     */
    public void setLadderRating(String l) {this.ladderRating = l;}

}
