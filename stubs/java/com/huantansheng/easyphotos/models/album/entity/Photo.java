/* Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry here serves: one picked
 * or taken picture, passed back in the result intent. Only uri and path are kept: the app reads
 * nothing else of a Photo. */
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class Photo implements Parcelable {

    public Uri uri;
    public String path;

    public Photo(String name, Uri uri, String path, long time, int width, int height, int orientation,
                 long size, long duration, String type) {
        this.uri = uri;
        this.path = path;
    }

    protected Photo(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader());
        path = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
