/*
 * Parcel-backed ParcelHelper that stores fields as blocks with an 8-byte header, size then id,
 * where size counts from the header's start. Writing opens a field with startField and
 * back-patches its size in closeField. Reading scans forward from start toward end with hasField.
 * Each stream covers one range of the parcel, and createSubWriter makes a nested one.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

public class ParcelStream extends ParcelHelper {

    public final Parcel parcel;
    /**
     * start and end bound the range that hasField scans; end is exclusive.
     */
    public final int start;
    public final int end;
    public final String prefix;
    public final SparseIntArray positionMap = new SparseIntArray();
    /**
     * -1 means no field is open, so the first closeField writes nothing.
     */
    public int currentField = -1;
    /**
     * Cursor for the next header; it only moves forward. Fields must be looked up in written
     * order: if id 1 was written before id 2, asking for 2 and then 1 returns false for 1.
     */
    public int nextFieldPos = 0;

    public ParcelStream(Parcel parcel, int start, int end, String prefix) {
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.nextFieldPos = start;
        this.prefix = prefix;
    }

    // Walks the (size, id) field headers until the requested id is found
    @Override
    public boolean hasField(int field) {
        int dataPosition = -1;
        while (this.nextFieldPos < this.end) {
            this.parcel.setDataPosition(this.nextFieldPos);
            int size = this.parcel.readInt();
            int fieldId = this.parcel.readInt();
            // For example, a header at 40 with size 16 moves the cursor to 56 whether or not the
            // id matches.
            this.nextFieldPos = size + this.nextFieldPos;
            if (fieldId == field) {
                dataPosition = this.parcel.dataPosition();
                break;
            }
        }
        if (dataPosition == -1) {
            return false;
        }
        // On a match, the parcel sits just after the header, at the field's value.
        this.parcel.setDataPosition(dataPosition);
        return true;
    }

    @Override
    public void startField(int field) {
        closeField();
        this.currentField = field;
        this.positionMap.put(this.currentField, this.parcel.dataPosition());
        // Placeholder size, replaced when the field is closed.
        this.parcel.writeInt(0);
        this.parcel.writeInt(field);
    }

    // Writes the size of the open field into its header
    @Override
    public void closeField() {
        if (this.currentField >= 0) {
            int startField = this.positionMap.get(this.currentField);
            int dataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(startField);
            // For example, a header at 100 followed by one int value ends at 112, so size 12 is
            // written, covering both header and value.
            this.parcel.writeInt(dataPosition - startField);
            // Restores the write position so later writes continue after the field.
            this.parcel.setDataPosition(dataPosition);
        }
    }

    @Override
    public ParcelHelper createSubWriter() {
        Parcel parcel = this.parcel;
        int dataPosition = this.parcel.dataPosition();
        int i = this.nextFieldPos;
        // If no header has been scanned yet, the sub-stream may run to this stream's end;
        // otherwise it stops at the next header.
        if (i == this.start) {
            i = this.end;
        }
        return new ParcelStream(parcel, dataPosition, i, this.prefix + "  ");
    }

    @Override
    public String readString() {
        return this.parcel.readString();
    }
}
