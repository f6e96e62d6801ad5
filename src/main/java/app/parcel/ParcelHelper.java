/*
 * Base for a field-tagged parcel reader and writer. Subclasses supply field headers through
 * startField, closeField and hasField. The shared read and write helpers cast this to
 * ParcelStream, so they work only on ParcelStream instances.
 */
package app.parcel;

import android.os.Parcelable;

public abstract class ParcelHelper {

    public static Class getParcelizerClass(Class<? extends Parcelizable> cls) throws ClassNotFoundException {
        // Looks up a class named after cls in the same package, so a.b.Foo gives
        // a.b.FooParcelizer. It loads through cls's loader without initializing it and throws
        // ClassNotFoundException if absent.
        return Class.forName(String.format("%s.%sParcelizer", new Object[]{cls.getPackage().getName(), cls.getSimpleName()}), false, cls.getClassLoader());
    }

    public <T extends Parcelable> T readParcelable(T t, int field) {
        // Returns the default t when the field is absent; otherwise it reads at the position
        // hasField left.
        return (!hasField(field))?t:((ParcelStream) this).parcel.<T>readParcelable(ParcelStream.class.getClassLoader());
    }

    public abstract void startField(int field);

    public abstract ParcelHelper createSubWriter();

    public abstract boolean hasField(int field);

    public int readInt(int i, int field) {
        return (!hasField(field))?i:((ParcelStream) this).parcel.readInt();
    }

    public void writeInt(int i, int field) {
        startField(field);
        ((ParcelStream) this).parcel.writeInt(i);
    }

    public void setSerializationFlags(boolean deprecatedIds, boolean allowUnparcelizedData) {
    }

    public abstract void closeField();

    public abstract String readString();

}
