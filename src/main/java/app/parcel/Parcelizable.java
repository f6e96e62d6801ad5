package app.parcel;

/**
 * Marks a class whose parcelizer ParcelHelper.getParcelizerClass looks up.
 */
public interface Parcelizable {
}
