/*
 * Robolectric tests for library helpers. A ParcelStream writes numbered fields to a Parcel, and a
 * second stream over the same bytes reads them back. ParcelHelper finds a parcelizer class for a
 * Parcelizable. PackageQueryHolder answers package queries through the application context.
 * ScopeCreator parses a Scope from a parcel built by hand, with field headers whose size comes
 * either in the header or just after it.
 */
package bodyshape.retouch.weightloss.bodyworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcel;

import app.parcel.ParcelHelper;
import app.parcel.ParcelStream;
import app.parcel.Parcelizable;
import app.pkg.PackageQuery;
import app.pkg.PackageQueryHolder;
import app.scope.ScopeCreator;

import com.google.android.gms.common.api.Scope;

import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    static final String PACKAGE = "bodyshape.retouch.weightloss.bodyworkout";

    /**
     * Has SampleParcelizer in the same package, so the lookup is expected to find it.
     */
    static class Sample implements Parcelizable {
    }

    /**
     * Has no parcelizer class, so the lookup is expected to throw ClassNotFoundException.
     */
    static class Unparcelized implements Parcelizable {
    }

    @Test
    public void parcelStreamReadsFieldsBackInTheOrderWritten() {
        Parcel parcel = Parcel.obtain();
        ParcelStream writer = new ParcelStream(parcel, 0, 0, "");
        writer.writeInt(10, 1);
        writer.writeInt(20, 2);
        // The sub-writer is expected to start where the parcel stands after fields 1 and 2.
        ParcelStream sub = (ParcelStream) writer.createSubWriter();
        assertEquals(parcel.dataPosition(), sub.start);
        writer.writeInt(40, 4);
        writer.closeField();

        // Reads from the start to the end of what was written.
        ParcelStream reader = new ParcelStream(parcel, 0, parcel.dataPosition(), "");
        assertEquals(10, reader.readInt(-1, 1));
        assertEquals(20, reader.readInt(-1, 2));
        assertEquals(40, reader.readInt(-1, 4));
        // Field 3 was never written, so the default -1 comes back. Asking for field 1 after field
        // 4 also gives -1, because reading only moves forward.
        assertEquals(-1, reader.readInt(-1, 3));
        assertEquals(-1, reader.readInt(-1, 1));
        Bundle absent = new Bundle();
        // An absent field id returns the very default object passed in.
        assertSame(absent, new ParcelStream(parcel, 0, parcel.dataPosition(), "").readParcelable(absent, 9));
    }

    @Test
    public void parcelizerClassIsFoundBesideTheClassOrNotAtAll() throws Exception {
        assertSame(SampleParcelizer.class, ParcelHelper.getParcelizerClass(Sample.class));
        assertThrows(ClassNotFoundException.class, () -> ParcelHelper.getParcelizerClass(Unparcelized.class));
    }

    @Test
    public void packageQueryAnswersForThisAppOnTheApplicationContext() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // The helper from an activity and the one from the application are expected to be the same
        // object, holding the application context.
        PackageQuery query = PackageQueryHolder.getHelper(activity);
        assertSame(query, PackageQueryHolder.getHelper(RuntimeEnvironment.getApplication()));
        assertSame(RuntimeEnvironment.getApplication(), query.context);
        assertEquals(PACKAGE, query.getApplicationInfo(PACKAGE, 0).packageName);
        assertEquals(PACKAGE, query.getPackageInfo(PACKAGE, 0).packageName);
        assertThrows(PackageManager.NameNotFoundException.class, () -> query.getPackageInfo("no.such.app", 0));
        assertFalse(query.isCallerInstantApp());
    }

    /** Writes a field header in the long form (size after the header), runs write, then fills in the size. */
    static void field(Parcel parcel, int id, Runnable write) {
        // The long form: the top 16 bits are all ones and the low 16 bits hold the id, so id 3
        // gives 0xFFFF0003. An int after it holds the size.
        parcel.writeInt(0xFFFF0000 | id);
        int sizeAt = parcel.dataPosition();
        parcel.writeInt(0);
        write.run();
        int end = parcel.dataPosition();
        parcel.setDataPosition(sizeAt);
        // Back-patches the size as the bytes written after the size int. For example, a write that
        // ends 12 bytes past sizeAt gives 8.
        parcel.writeInt(end - sizeAt - 4);
        // Returns to the end so that later writes append.
        parcel.setDataPosition(end);
    }

    /** Reads a Scope from an object whose header states its size off by sizeError bytes. */
    static Scope readScope(int sizeError, Consumer<Parcel> fields) {
        Parcel parcel = Parcel.obtain();
        field(parcel, 20293, () -> fields.accept(parcel));
        // Overwrites the outer size at offset 4 with the total minus the 8 header bytes, shifted
        // by sizeError.
        parcel.setDataPosition(4);
        parcel.writeInt(parcel.dataSize() - 8 + sizeError);
        // Reading starts from the outer header.
        parcel.setDataPosition(0);
        return (Scope) new ScopeCreator().createFromParcel(parcel);
    }

    @Test
    public void scopeCreatorReadsKnownFieldsSkipsOthersAndChecksTheEnd() {
        Consumer<Parcel> fields = parcel -> {
            // The short form: size 4 in the high 16 bits and id 1 in the low 16 bits, that is
            // 0x00040001, followed by the value 7.
            parcel.writeInt((4 << 16) | 1);
            parcel.writeInt(7);
            // Id 3 is expected to be skipped by its stated size. Id 2 carries the uri.
            field(parcel, 3, () -> parcel.writeString("unknown"));
            field(parcel, 2, () -> parcel.writeString("https://scope.example/email"));
        };
        Scope scope = readScope(0, fields);
        assertEquals(7, scope.version);
        assertEquals("https://scope.example/email", scope.uri);
        // An object with no fields is expected to give version 0 and a null uri.
        Scope empty = readScope(0, parcel -> { });
        assertEquals(0, empty.version);
        assertNull(empty.uri);
        // A stated size 4 bytes short of what the fields use makes the creator throw
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> readScope(-4, fields));
    }
}

/**
 * The class that the lookup is expected to return for Sample.
 */
class SampleParcelizer {
}
