/*
 * Holds a discount's description and float amount, decoded by Moshi and passed between Android
 * components as a Parcelable. writeToParcel and OrderDiscountCreator must keep the same field
 * order.
 */
package com.mobile.potbelly.data.network.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class OrderDiscount implements Parcelable {

  public final String description;
  public final float amount;

  public static final Parcelable.Creator<OrderDiscount> CREATOR = new OrderDiscountCreator();

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The description is written before the amount, and the creator reads them in this same order;
    // reordering only one side would misread the values.
    parcel.writeString(this.description);
    parcel.writeFloat(this.amount);
  }

  public OrderDiscount(String description, float amount) {
    this.description = description;
    this.amount = amount;
  }

  public static final class OrderDiscountCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so readString runs before readFloat, matching the
      // write order.
      return new OrderDiscount(in.readString(), in.readFloat());
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
      return new OrderDiscount[size];
    }
  }
}
