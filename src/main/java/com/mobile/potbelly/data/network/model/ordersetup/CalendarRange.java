/*
 * Describes a time range as start and end LocalDateTime values plus a weekday string, and parcels
 * them for passing between Android components. writeToParcel and CalendarRangeCreator use the same
 * order: start, end, weekday. The nested CalendarRangeJson holds the same three fields as plain
 * strings, so the string form and the typed form are kept apart.
 */
package com.mobile.potbelly.data.network.model.ordersetup;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonClass;

import java.time.LocalDateTime;

@JsonClass(generateAdapter = true)
public final class CalendarRange implements Parcelable {

  public final LocalDateTime start;
  public final LocalDateTime end;
  public final String weekday;

  public static final Parcelable.Creator<CalendarRange> CREATOR = new CalendarRangeCreator();

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Parcel has no method for LocalDateTime, so both times go through Java serialization; the
    // creator casts them back in the same order.
    parcel.writeSerializable(this.start);
    parcel.writeSerializable(this.end);
    parcel.writeString(this.weekday);
  }

  public CalendarRange(
      LocalDateTime start, LocalDateTime end, String weekday) {
    this.start = start;
    this.end = end;
    this.weekday = weekday;
  }

  public static final class CalendarRangeCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel in) {
      // The casts rely on writeToParcel having written start, then end, as LocalDateTime objects
      // at these positions.
      LocalDateTime start = (LocalDateTime) in.readSerializable();
      LocalDateTime end = (LocalDateTime) in.readSerializable();
      return new CalendarRange(start, end, in.readString());
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
      return new CalendarRange[size];
    }
  }

  /**
   * Same three fields as CalendarRange, but start and end are raw strings rather than
   * LocalDateTime values.
   */
  @JsonClass(generateAdapter = true)
  public static final class CalendarRangeJson {

    public final String start;
    public final String end;
    public final String weekday;

    public CalendarRangeJson(
        String start, String end, String weekday) {
      this.start = start;
      this.end = end;
      this.weekday = weekday;
    }
  }
}
