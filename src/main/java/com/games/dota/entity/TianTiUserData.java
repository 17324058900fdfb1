/*
 * Carries one user's summary as eight strings plus a list of TianTiHeroData rows, and moves the
 * whole structure through an Android Parcel. writeToParcel writes the strings in a fixed order and
 * then the list. The Parcel constructor, reached through CREATOR, reads them back in the same
 * order into a fresh ArrayList. writeList sends each hero row through the row's own Parcelable
 * code.
 */
package com.games.dota.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TianTiUserData implements Parcelable {

    public static final Parcelable.Creator<TianTiUserData> CREATOR = new Parcelable.Creator<TianTiUserData>() {
        @Override
        public TianTiUserData createFromParcel(Parcel source) {
            return new TianTiUserData(source);
        }

        @Override
        public TianTiUserData[] newArray(int size) {
            return new TianTiUserData[size];
        }
    };


    private String user_name;
    private String rating;
    private String total;
    private String win;
    private String lost;
    private String offline;
    private String r_Win;
    private String offlineFormat;
    /**
     * Stays null on objects built with the no-argument constructor until setHero_tt_list runs,
     * whereas objects rebuilt from a Parcel get a new ArrayList.
     */
    private List<TianTiHeroData> hero_tt_list;

    TianTiUserData(Parcel source) {
        user_name = source.readString();
        rating = source.readString();
        total = source.readString();
        win = source.readString();
        lost = source.readString();
        offline = source.readString();
        r_Win = source.readString();
        offlineFormat = source.readString();
        // readList adds into an existing list rather than creating one, so the list must exist
        // before the call.
        hero_tt_list = new ArrayList<>();
        // The TianTiHeroData class loader lets the Parcel find that class's CREATOR for each row.
        // The list is read last because writeToParcel writes it last.
        source.readList(hero_tt_list,TianTiHeroData.class.getClassLoader());
    }

    public TianTiUserData() {
        super();
    }

    /**
     * Returns the stored list itself, not a copy, so any change the caller makes shows up in this
     * object.
     */
    public List<TianTiHeroData> getHero_tt_list() {
        return hero_tt_list;
    }

    public String getLost() {
        return lost;
    }

    public String getOffline() {
        return offline;
    }

    public String getOfflineFormat() {
        return offlineFormat;
    }

    public String getR_Win() {
        return r_Win;
    }

    public String getRating() {
        return rating;
    }

    public String getTotal() {
        return total;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getWin() {
        return win;
    }

    /**
     * Keeps the passed reference, so later changes to that list are visible here.
     */
    public void setHero_tt_list(List<TianTiHeroData> hero_tt_list) {
        this.hero_tt_list = hero_tt_list;
    }

    public void setLost(String lost) {
        this.lost = lost;
    }

    public void setOffline(String offline) {
        this.offline = offline;
    }

    public void setOfflineFormat(String offlineFormat) {
        this.offlineFormat = offlineFormat;
    }

    public void setR_Win(String r_Win) {
        this.r_Win = r_Win;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setWin(String win) {
        this.win = win;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_name);
        dest.writeString(rating);
        dest.writeString(total);
        dest.writeString(win);
        dest.writeString(lost);
        dest.writeString(offline);
        dest.writeString(r_Win);
        dest.writeString(offlineFormat);
        // Must remain the last write so that it lines up with readList in the Parcel constructor.
        dest.writeList(hero_tt_list);
    }
}
