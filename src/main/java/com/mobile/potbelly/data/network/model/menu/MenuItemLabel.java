/*
 * Holds a menu label's code and its list of OloImage entries. A Moshi-generated adapter builds it
 * from JSON, and it crosses Android component boundaries as a Parcelable. writeToParcel writes the
 * code, then the image count, then each image, and MenuItemLabelCreator reads them back in that
 * same order, so the two sides must change together. equals, hashCode and toString work on both
 * fields by value.
 */
package com.mobile.potbelly.data.network.model.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.mobile.potbelly.data.network.model.OloImage;

import com.squareup.moshi.JsonClass;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class MenuItemLabel implements Parcelable {

  public final String code;
  public final List<OloImage> images;

  public static final Parcelable.Creator<MenuItemLabel> CREATOR = new MenuItemLabelCreator();

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.code);
    List<OloImage> images = this.images;
    // The count goes before the images so the creator knows how many OloImage records follow.
    // images must be non-null here, because size() is called on it.
    parcel.writeInt(images.size());
    Iterator<OloImage> it = images.iterator();
    while (it.hasNext()) {
      OloImage next = it.next();
      next.writeToParcel(parcel, 0);
    }
  }

  public MenuItemLabel(String code, List<OloImage> images) {
    this.code = code;
    this.images = images;
  }

  public static final class MenuItemLabelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel in) {
      String code = in.readString();
      int readInt = in.readInt();
      ArrayList<OloImage> images = new ArrayList<>(readInt);
      // Counts down from the stored size, so a count of 0 gives an empty list and a count of 2
      // reads exactly two images.
      while (0 != readInt) {
        images.add(OloImage.CREATOR.createFromParcel(in));
        readInt--;
      }
      return new MenuItemLabel(code, images);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
      return new MenuItemLabel[size];
    }
  }

  public boolean equals(Object object) {
    if (this != object) {
      if (object instanceof MenuItemLabel) {
        MenuItemLabel other = (MenuItemLabel) object;
        if (Intrinsics.areEqual(this.code, other.code) && Intrinsics.areEqual(this.images, other.images)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public int hashCode() {
    // The code's hash is multiplied by 31 before the images' hash is added; code hash 1 and images
    // hash 5 give 31 + 5 = 36. A null field contributes 0.
    int result = this.code != null ? this.code.hashCode() * 31 : 0;
    return result + (this.images != null ? this.images.hashCode() : 0);
  }

  public String toString() {
    StringBuilder builder = new StringBuilder("MenuItemLabel(code=");
    builder.append(this.code);
    builder.append(", images=");
    builder.append(this.images);
    builder.append(")");
    return builder.toString();
  }
}
