/*
 * Parcelable.Creator that rebuilds a Scope from a parcel. It reads the object header to get the
 * end position, then loops over field headers. Field 1 is read as the version int and field 2 as
 * the URI string; any other field is skipped.
 */
package app.scope;

import safeparcel.ParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int scopeVersion = 0;
        String scopeUri = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits give the field id, so header 0x00100002 gives id 2.
            switch (65535 & header) {
                case 1:
                    scopeVersion = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    scopeUri = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new Scope(scopeVersion, scopeUri);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array's elements all start as null.
        return new Scope[size];
    }
}
