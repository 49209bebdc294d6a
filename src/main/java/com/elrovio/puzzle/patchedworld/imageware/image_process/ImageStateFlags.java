/*
 * Holds per-image edit flags and a label, and serializes them through Android's Parcelable.
 * writeToParcel writes the seven booleans as one byte each, plus the label string. The Parcel
 * constructor reads them back in the same order, so the two must change together. CREATOR rebuilds
 * instances through that constructor.
 */
package com.elrovio.puzzle.patchedworld.imageware.image_process;

import android.os.Parcel;
import android.os.Parcelable;

import com.res.ANRTrace;

class ImageStateFlags
  implements Parcelable
{
  public static final Parcelable.Creator<ImageStateFlags> CREATOR;
  public boolean changed = false;
  public boolean cropped = false;
  public boolean flipped = false;
  public String label = "";
  public boolean mirrored = false;
  public boolean saved = false;
  /**
   * A new instance starts valid and visible, with every other flag false and an empty label.
   */
  public boolean valid = true;
  public boolean visible = true;
  
  static
  {
    ANRTrace.e(17192);
    CREATOR = new Parcelable.Creator<ImageStateFlags>()
    {
      public ImageStateFlags fromParcel(Parcel paramAnonymousParcel)
      {
        ANRTrace.e(11443);
        ImageStateFlags localImageStateFlags = new ImageStateFlags(paramAnonymousParcel);
        ANRTrace.a(11443);
        return localImageStateFlags;
      }
      
      public ImageStateFlags[] newArrayOf(int paramAnonymousInt)
      {
        ANRTrace.e(11444);
        ImageStateFlags[] arrayOfImageStateFlags = new ImageStateFlags[paramAnonymousInt];
        ANRTrace.a(11444);
        return arrayOfImageStateFlags;
      }
      
      // createFromParcel and newArray forward to the two helper methods above, which do the work.
      @Override
      public ImageStateFlags createFromParcel(Parcel paramAnonymousParcel)
      {
        ANRTrace.e(11445);
        ImageStateFlags localImageStateFlags = fromParcel(paramAnonymousParcel);
        ANRTrace.a(11445);
        return localImageStateFlags;
      }
      
      @Override
      public ImageStateFlags[] newArray(int paramAnonymousInt)
      {
        ANRTrace.e(11445);
        ImageStateFlags[] arrayOfImageStateFlags = newArrayOf(paramAnonymousInt);
        ANRTrace.a(11445);
        return arrayOfImageStateFlags;
      }
    };
    ANRTrace.a(17192);
  }
  
  public ImageStateFlags()
  {
  }
  
  protected ImageStateFlags(Parcel paramParcel)
  {
    // Any nonzero byte reads as true; reading out of step with writeToParcel would shift every
    // later field.
    this.flipped = paramParcel.readByte() != 0;
    this.mirrored = paramParcel.readByte() != 0;
    this.visible = paramParcel.readByte() != 0;
    this.cropped = paramParcel.readByte() != 0;
    this.valid = paramParcel.readByte() != 0;
    // A null label written by writeString comes back as null, as after ImageProcessProcedure.reset
    // sets it to null.
    this.label = paramParcel.readString();
    this.changed = paramParcel.readByte() != 0;
    this.saved = paramParcel.readByte() != 0;
  }
  
  public int describeContents()
  {
    ANRTrace.e(17190);
    ANRTrace.a(17190);
    // Zero means the parcel carries no file descriptors.
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    ANRTrace.e(17191);
    paramParcel.writeByte((byte) (this.flipped ? 1 : 0));
    paramParcel.writeByte((byte) (this.mirrored ? 1 : 0));
    paramParcel.writeByte((byte) (this.visible ? 1 : 0));
    paramParcel.writeByte((byte) (this.cropped ? 1 : 0));
    paramParcel.writeByte((byte) (this.valid ? 1 : 0));
    paramParcel.writeString(this.label);
    paramParcel.writeByte((byte) (this.changed ? 1 : 0));
    paramParcel.writeByte((byte) (this.saved ? 1 : 0));
    ANRTrace.a(17191);
  }
}
