/*
 * Carries seven string fields for one hero and moves them through an Android Parcel. writeToParcel
 * writes the fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. A Parcel carries no field names, so the write order and the read
 * order must match exactly.
 */
package com.games.dota.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Per-hero row kept in TianTiUserData's list. It is Parcelable so it can travel inside that list.
 */
public class TianTiHeroData implements Parcelable {
    /**
     * The Parcelable mechanism looks up this field by name, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<TianTiHeroData> CREATOR = new Creator<TianTiHeroData>() {
        @Override
        public TianTiHeroData createFromParcel(Parcel source) {
            return new TianTiHeroData(source);
        }

        @Override
        public TianTiHeroData[] newArray(int size) {
            // Allocates an array of nulls of the requested size, which the platform then fills.
            return new TianTiHeroData[size];
        }
    };
    private String heroname;
    private String total;
    private String win;
    private String lost;
    private String offline;
    private String score;
    private String r_win;

    /**
     * The reads must follow writeToParcel's order exactly. For example, reading score before
     * offline would swap those two values after a round trip.
     */
    TianTiHeroData(Parcel source) {
        heroname = source.readString();
        total = source.readString();
        win = source.readString();
        lost = source.readString();
        offline = source.readString();
        score = source.readString();
        r_win = source.readString();
    }

    /**
     * Used when building a row by hand, and it leaves every field null.
     */
    public TianTiHeroData() {
        super();
    }

    public String getHeroname() {
        return heroname;
    }

    public String getLost() {
        return lost;
    }

    public String getOffline() {
        return offline;
    }

    public String getR_win() {
        return r_win;
    }

    public String getScore() {
        return score;
    }

    public String getTotal() {
        return total;
    }

    public String getWin() {
        return win;
    }

    public void setHeroname(String heroname) {
        this.heroname = heroname;
    }

    public void setLost(String lost) {
        this.lost = lost;
    }

    public void setOffline(String offline) {
        this.offline = offline;
    }

    public void setR_win(String r_win) {
        this.r_win = r_win;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setWin(String win) {
        this.win = win;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(heroname);
        dest.writeString(total);
        dest.writeString(win);
        dest.writeString(lost);
        dest.writeString(offline);
        dest.writeString(score);
        dest.writeString(r_win);
    }
}
