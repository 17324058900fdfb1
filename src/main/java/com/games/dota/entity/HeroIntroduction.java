/*
 * Carries one hero introduction entry between Android components by implementing Parcelable.
 * writeToParcel writes the eleven fields in a fixed order, and the Parcel constructor reads them
 * back in that same order. The Parcel holds no field names, so both lists must change together or
 * values land in the wrong fields. Android calls CREATOR to rebuild instances and arrays from a
 * Parcel.
 */
package com.games.dota.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HeroIntroduction implements Parcelable{
	
	private int id;

	private int heroId;

	private String author;

	private int comefrom;

	private String title;

	private int type;

	private String url;

	private String abstracts;

	private String description;

	private String publish_time;

	private int status;
	
	public HeroIntroduction(){}
	
	/**
	 * Package-private and reached through CREATOR. Reading an int where a String was written, or
	 * the reverse, misaligns every field that follows.
	 */
	HeroIntroduction(Parcel in){
		this.id = in.readInt();
		this.heroId = in.readInt();
		this.author = in.readString();
		this.comefrom = in.readInt();
		this.title = in.readString();
		this.type = in.readInt();
		this.url = in.readString();
		this.abstracts = in.readString();
		this.description = in.readString();
		this.publish_time = in.readString();
		this.status = in.readInt();
	}
	
	/**
	 * Returns 0 because no field is a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public String getAbstracts() {
		return abstracts;
	}

	public String getAuthor() {
		return author;
	}

	public int getComefrom() {
		return comefrom;
	}

	public String getDescription() {
		return description;
	}

	public int getHeroId() {
		return heroId;
	}

	public int getId() {
		return id;
	}

	public String getPublish_time() {
		return publish_time;
	}

	public int getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public void setAbstracts(String abstracts) {
		this.abstracts = abstracts;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setComefrom(int comefrom) {
		this.comefrom = comefrom;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setHeroId(int heroId) {
		this.heroId = heroId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPublish_time(String publish_time) {
		this.publish_time = publish_time;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * This order is the contract the Parcel constructor mirrors: int id, int heroId, author,
	 * comefrom, title, type, url, abstracts, description, publish_time, status. Null Strings are
	 * written and read back as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		dest.writeInt(this.heroId);
		dest.writeString(this.author);
		dest.writeInt(this.comefrom);
		dest.writeString(this.title);
		dest.writeInt(this.type);
		dest.writeString(this.url);
		dest.writeString(this.abstracts);
		dest.writeString(this.description);
		dest.writeString(this.publish_time);
		dest.writeInt(this.status);
	}
	
	public static final Parcelable.Creator<HeroIntroduction> CREATOR = new Parcelable.Creator<HeroIntroduction>() {
		public HeroIntroduction createFromParcel(Parcel in) {
			return new HeroIntroduction(in);
		}

		public HeroIntroduction[] newArray(int size) {
			return new HeroIntroduction[size];
		}

	};
}
